/*
 * Wraps a media.MediaItem with a mutable selected flag for the trash grid's selection mode;
 * equality and hash code depend only on the wrapped item.
 */
package app.trash.ui;

import kotlin.jvm.internal.Intrinsics;

public final class MediaItem {
    /**
     * Flipped by the click and long-click listeners and read when collecting selected items; it is
     * not part of equals, so selected and unselected wrappers of one item compare equal.
     */
    public boolean selected;
    public final media.MediaItem mediaStoreItem;

    public MediaItem(media.MediaItem mediaStoreItem) {
        // A null item is rejected with an exception here.
        Intrinsics.checkNotNullParameter(mediaStoreItem, "mediaStoreItem");
        this.mediaStoreItem = mediaStoreItem;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof MediaItem)) {
            return false;
        }
        MediaItem other = (MediaItem) o;
        if (!Intrinsics.areEqual(mediaStoreItem, other.mediaStoreItem)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return mediaStoreItem.hashCode();
    }

    @Override
    public final String toString() {
        return "MediaItem(mediaStoreItem=" + mediaStoreItem + ")";
    }
}
