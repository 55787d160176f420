package app.trash.ui;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.card.MaterialCardView;

import session.events.MediaCardBinding;

/**
 * Holds one grid cell. The binding root must be a MaterialCardView, or the cast in the constructor
 * fails.
 */
public final class MediaItemViewHolder extends RecyclerView.ViewHolder {
    public final MediaCardBinding binding;

    public MediaItemViewHolder(MediaCardBinding binding) {
        super((MaterialCardView) binding.getRoot());
        this.binding = binding;
    }
}
