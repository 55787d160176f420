/*
 * Starts selection from a long press: it runs the adapter's onSelectionStarted hook if one is set,
 * then marks the pressed item selected and refreshes its cell.
 */
package app.trash.ui;

import android.view.View;

import app.action.coroutines.MediaListAdapter;

import kotlin.jvm.functions.Function0;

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
        // When no hook is set, the item is still marked selected.
        Function0 listener = listAdapter.onSelectionStarted;
        if (listener != null) {
            listener.invoke();
        }
        item.selected = true;
        listAdapter.notifyItemChanged(position);
        // Returning true consumes the long press, so the view does not also deliver a regular
        // click.
        return true;
    }
}
