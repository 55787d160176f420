/*
 * Tells DiffUtil which rows of a list are the same item and whether their shown content changed,
 * with kind choosing how items are cast and compared. DiffUtil asks areContentsTheSame only about
 * pairs it already matched as the same item, yet kinds 0 and 1 check identity again before
 * comparing the content field.
 */
package app.imagelist;

import androidx.recyclerview.widget.DiffUtil;

public final class ItemDiffCallback extends DiffUtil.ItemCallback {
    public final int kind;

    /**
     * ImageAdapter builds this with kind 0.
     */
    public ItemDiffCallback(int kind) {
        super();
        this.kind = kind;
    }

    /**
     * Kind 0: thumbnail-strip items (the same media-store item). Kind 1: final-action rows (the
     * same media id). Kind 7: trash rows (the same media-store item). Other kinds compare with
     * equals.
     */
    @Override
    public boolean areItemsTheSame(Object oldItem, Object newItem) {
        // Each case casts both items to its kind's type, so a list holding other types throws
        // ClassCastException instead of returning false.
        switch (kind) {
            case 0:
                return ((MediaItemState) oldItem).mediaItem.id == ((MediaItemState) newItem).mediaItem.id;
            case 1:
                return ((app.action.coroutines.MediaItem) oldItem).mediaId == ((app.action.coroutines.MediaItem) newItem).mediaId;
            case 7:
                return ((app.trash.ui.MediaItem) oldItem).mediaStoreItem.id == ((app.trash.ui.MediaItem) newItem).mediaStoreItem.id;
            default:
                // Unknown kinds use equals in both methods, so a changed item is never the same
                // item and is shown as a removal plus an insertion.
                return oldItem.equals(newItem);
        }
    }

    /**
     * Kind 0: the same review overlay. Kind 1: the same staged action. Kind 7: the same item
     * object, because a cell's listeners hold the item they were bound with (a reloaded item is
     * bound again). Other kinds compare with equals.
     */
    @Override
    public boolean areContentsTheSame(Object oldItem, Object newItem) {
        switch (kind) {
            case 0:
                return areItemsTheSame(oldItem, newItem)
                        && ((MediaItemState) oldItem).overlayState == ((MediaItemState) newItem).overlayState;
            case 1:
                return areItemsTheSame(oldItem, newItem)
                        && ((app.action.coroutines.MediaItem) oldItem).action == ((app.action.coroutines.MediaItem) newItem).action;
            case 7:
                return oldItem == newItem;
            default:
                return oldItem.equals(newItem);
        }
    }
}
