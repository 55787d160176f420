package app.action.coroutines;

import android.net.Uri;

import app.media2.ActionType;

import java.util.Date;

public final class MediaItem {
    public final Uri contentUri;
    public final long mediaId;
    public final long sizeBytes;
    public ActionType action;

    /**
     * addedOn is checked for null but not kept. action starts null, which makes the adapter hide
     * the overlay.
     */
    public MediaItem(long mediaId, Uri uri, Date date, long sizeBytes) {
        x8.a_2.o(uri, "contentUri");
        x8.a_2.o(date, "addedOn");
        this.mediaId = mediaId;
        this.contentUri = uri;
        this.sizeBytes = sizeBytes;
    }
}
