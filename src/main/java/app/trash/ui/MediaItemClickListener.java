/*
 * Handles a tap on one trash grid cell. In the adapter's selection mode it flips the cell's
 * selected flag and refreshes that position. Otherwise it opens the media, routing by the media
 * type's ordinal either to MediaOpener or to FullScreenVideoActivity.
 */
package app.trash.ui;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.meltetia.sponge.ui.controls.fullscreenvideo.FullScreenVideoActivity;

import app.action.coroutines.MediaListAdapter;
import app.viewer.MediaOpener;

import kotlin.NoWhenBranchMatchedException;
import kotlin.jvm.internal.Intrinsics;

public final class MediaItemClickListener implements View.OnClickListener {
    public final MediaListAdapter adapter;
    public final MediaItem item;
    /**
     * The adapter position captured when the listener was created; notifyItemChanged uses it
     * unchanged.
     */
    public final int position;
    public final Context context;

    public MediaItemClickListener(MediaListAdapter adapter, MediaItem item, int position, Context context) {
        this.adapter = adapter;
        this.item = item;
        this.position = position;
        this.context = context;
    }

    @Override
    public final void onClick(View view) {
        MediaListAdapter listAdapter = adapter;
        boolean selectionMode = listAdapter.selectionMode;
        MediaItem clickedItem = item;
        if (selectionMode) {
            // XOR with true flips the flag, so false becomes true and true becomes false.
            clickedItem.selected ^= true;
            listAdapter.notifyItemChanged(this.position);
        } else {
            Context ctx = context;
            // Outside selection mode, a null context throws here and nothing is opened.
            Intrinsics.checkNotNull(ctx);
            MediaOpener opener = new MediaOpener(ctx);
            int ordinal = clickedItem.mediaStoreItem.mediaType.ordinal();
            media.MediaItem mediaItem = clickedItem.mediaStoreItem;
            // Ordinal 0 opens through MediaOpener, ordinal 1 starts FullScreenVideoActivity, and
            // any other ordinal throws NoWhenBranchMatchedException.
            if (ordinal != 0) {
                if (ordinal != 1) {
                    throw new NoWhenBranchMatchedException();
                }
                Intent intent = new Intent(ctx, FullScreenVideoActivity.class);
                Uri uri = mediaItem.uri;
                Intrinsics.checkNotNullParameter(uri, "mediaUri");
                // The URI is passed as a string under "mediaUri", together with the item's
                // orientation under "orientation".
                intent.putExtra("mediaUri", uri.toString());
                intent.putExtra("orientation", mediaItem.orientation);
                ctx.startActivity(intent);
            } else {
                opener.open(mediaItem.uri);
            }
        }
    }
}
