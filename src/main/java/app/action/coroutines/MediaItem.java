package app.action.coroutines;

import android.net.Uri;

import app.media.ActionType;

import java.util.Date;

import kotlin.jvm.internal.Intrinsics;

public final class MediaItem {
    public final Uri contentUri;
    public final long mediaId;
    public final long sizeBytes;
    public ActionType action;
    /**
     * Whether the system already holds the item in its trash (IS_TRASHED); false for items read
     * from the normal media queries.
     */
    public boolean isSystemTrashed;

    /**
     * addedOn is checked for null but not kept. action starts null, which makes the adapter hide
     * the overlay.
     */
    public MediaItem(long mediaId, Uri uri, Date date, long sizeBytes) {
        Intrinsics.checkNotNullParameter(uri, "contentUri");
        Intrinsics.checkNotNullParameter(date, "addedOn");
        this.mediaId = mediaId;
        this.contentUri = uri;
        this.sizeBytes = sizeBytes;
    }
}
