package app.trash.ui;

import android.view.View;

import app.action.coroutines.MediaListAdapter;

/**
 * A long press starts selection mode by calling the adapter's selection-start callback, when one
 * is set, and then marks this item selected.
 */
public final class MediaItemLongClickListener implements View.OnLongClickListener {
    public final MediaListAdapter adapter;
    public final MediaItem item;
    public final int position;

    public MediaItemLongClickListener(MediaListAdapter adapter, MediaItem item, int position) {
        this.adapter = adapter;
        this.item = item;
        this.position = position;
    }

    @Override
    public final boolean onLongClick(View view) {
        MediaListAdapter listAdapter = this.adapter;
        sd.a_2 listener = (sd.a_2) listAdapter.onSelectionStarted;
        if (listener != null) {
            listener.b();
        }
        item.selected = true;
        listAdapter.a.d(null, position, 1);
        // Returning true consumes the event, so no ordinary click follows the long press.
        return true;
    }
}
