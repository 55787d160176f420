/*
 * Unwraps each argument to its MediaItem, then applies the order that kind selects. Descending
 * orders are made by swapping the arguments, not by negating a result.
 */
package comparators;

import java.util.Comparator;

import app.imagelist.MediaItemState;

import media.MediaItem;

/**
 * Orders media-store items; kind picks the order. 7: media-store id, oldest first (the stable
 * order random picks are drawn from). 8: name A to Z. 9: name Z to A. 10: date added, newest
 * first. 11: date added, oldest first. 12: size, largest first. 13: size, smallest first.
 * It orders media-store items and the swipe screen's item states (by their media item) alike.
 */
public final class MediaComparator implements Comparator<Object> {
    public final int kind;

    public MediaComparator(int kind) {
        this.kind = kind;
    }

    @Override
    public final int compare(Object first, Object second) {
        // Anything that is not a MediaItemState is cast to MediaItem, so any other type throws
        // ClassCastException. A MediaItemState and a bare MediaItem can be compared with each
        // other.
        MediaItem a = first instanceof MediaItemState ? ((MediaItemState) first).mediaItem : (MediaItem) first;
        MediaItem b = second instanceof MediaItemState ? ((MediaItemState) second).mediaItem : (MediaItem) second;
        switch (kind) {
            case 7:
                // Long.compare avoids the overflow that subtracting two long ids could cause.
                return Long.compare(a.id, b.id);
            case 8:
                return compareNames(a, b);
            case 9:
                return compareNames(b, a);
            case 10:
                // The arguments are swapped to put the newest first: if a was added after b,
                // b.compareTo(a) is negative and a sorts ahead.
                return b.dateAdded.compareTo(a.dateAdded);
            case 11:
                return a.dateAdded.compareTo(b.dateAdded);
            case 12:
                return Long.compare(b.size, a.size);
            case 13:
                return Long.compare(a.size, b.size);
            default:
                // A kind outside 7 to 13 is accepted by the constructor and only fails on the
                // first comparison.
                throw new AssertionError(kind);
        }
    }

    /**
     * Case-insensitive; an item without a name sorts first.
     */
    private static int compareNames(MediaItem a, MediaItem b) {
        // A null name becomes the empty string, which sorts before every non-empty name, so with
        // kind 9 nameless items come last.
        String first = a.displayName == null ? "" : a.displayName;
        String second = b.displayName == null ? "" : b.displayName;
        return String.CASE_INSENSITIVE_ORDER.compare(first, second);
    }
}
