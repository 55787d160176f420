/*
 * Both arguments are cast to the type that kind expects, so sorting a list of the wrong type fails
 * with ClassCastException.
 */
package sorting;

import java.util.Comparator;

import media.MediaItem;
import session.PendingSession;

/**
 * Comparators of the home screen, told apart by kind. 13: MediaStore items by id, ascending.
 * 14: sessions by their last change, most recent first (the home screen lists the first two).
 */
public final class OrderComparator implements Comparator<Object> {
    public final int kind;

    public OrderComparator(int kind) {
        this.kind = kind;
    }

    @Override
    public final int compare(Object a, Object b) {
        switch (this.kind) {
            case 13:
                return Long.compare(((MediaItem) a).id, ((MediaItem) b).id);
            default:
                // The arguments are swapped to give newest first: if a changed at 5 and b at 9,
                // b.compareTo(a) is positive, so a sorts after b. Every kind except 13 lands here.
                return ((PendingSession) b).getUpdatedAt().compareTo(((PendingSession) a).getUpdatedAt());
        }
    }
}
