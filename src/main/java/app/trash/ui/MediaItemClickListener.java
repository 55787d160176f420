package app.trash.ui;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.meltetia.sponge.ui.controls.fullscreenvideo.FullScreenVideoActivity;

import app.action.coroutines.MediaListAdapter;
import app.media.MediaStoreItem;
import app.viewer.MediaOpener;

import l1.b0_2;

/**
 * Handles a tap on one grid cell. In selection mode it toggles the item; otherwise it opens the
 * media.
 */
public final class MediaItemClickListener implements View.OnClickListener {
    public final MediaListAdapter adapter;
    public final MediaItem item;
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
            // Selection is flipped on the shared MediaItem object itself, so every list holding
            // that object sees the change.
            clickedItem.selected ^= true;
            listAdapter.a.d(null, this.position, 1);
        } else {
            Context ctx = context;
            x8.a_2.l(ctx);
            MediaOpener opener = new MediaOpener(ctx);
            // Ordinal 0 is opened with MediaOpener and ordinal 1 goes to the full-screen video
            // screen. Any other kind throws, so a new kind needs a branch here.
            int ordinal = clickedItem.mediaStoreItem.kind.ordinal();
            MediaStoreItem mediaItem = clickedItem.mediaStoreItem;
            if (ordinal != 0) {
                if (ordinal != 1) {
                    throw new b0_2();
                }
                Intent intent = new Intent(ctx, FullScreenVideoActivity.class);
                Uri uri = mediaItem.uri;
                x8.a_2.o(uri, "mediaUri");
                // The URI travels as a string extra, so the receiving activity has to parse it
                // back.
                intent.putExtra("mediaUri", uri.toString());
                intent.putExtra("orientation", mediaItem.orientation);
                ctx.startActivity(intent);
            } else {
                opener.open(mediaItem.uri);
            }
        }
    }
}
