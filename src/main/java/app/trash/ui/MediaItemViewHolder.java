package app.trash.ui;

import androidx.recyclerview.widget.RecyclerView;

import session.events.MediaCardBinding;

/**
 * Holds one grid cell. The binding root, a MaterialCardView, becomes the item view; the binding is
 * kept for its child views.
 */
public final class MediaItemViewHolder extends RecyclerView.ViewHolder {
    public final MediaCardBinding binding;

    public MediaItemViewHolder(MediaCardBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
    }
}
