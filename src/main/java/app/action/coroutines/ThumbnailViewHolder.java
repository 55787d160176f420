/*
 * Keeps a media card binding for kind 0 of MediaListAdapter and uses the binding's root as the
 * recycled item view.
 */
package app.action.coroutines;

import androidx.recyclerview.widget.RecyclerView;

import session.events.MediaCardBinding;

public final class ThumbnailViewHolder extends RecyclerView.ViewHolder {
    public final MediaCardBinding binding;

    public ThumbnailViewHolder(MediaCardBinding mediaCardBinding) {
        super(mediaCardBinding.getRoot());
        this.binding = mediaCardBinding;
    }
}
