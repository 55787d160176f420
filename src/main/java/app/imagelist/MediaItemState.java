/*
 * Pairs a media item with a mutable overlay state, which starts null and so shows no overlay.
 */
package app.imagelist;

import app.media.ActionType;

import media.MediaItem;

public final class MediaItemState {
    public final MediaItem mediaItem;
    public ActionType overlayState;

	public MediaItemState(MediaItem mediaStoreItem) {
        super();
        this.mediaItem = mediaStoreItem;
    }
}
