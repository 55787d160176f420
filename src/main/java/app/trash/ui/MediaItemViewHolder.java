package app.trash.ui;

import androidx.recyclerview.widget.r1_2;

import com.google.android.material.card.MaterialCardView;

import app.gallery.MediaItemBinding;

/**
 * Holds one grid cell. The binding root must be a MaterialCardView, or the cast in the constructor
 * fails.
 */
public final class MediaItemViewHolder extends r1_2 {
    public final MediaItemBinding binding;

    public MediaItemViewHolder(MediaItemBinding binding) {
        super((MaterialCardView) binding.root);
        this.binding = binding;
    }
}
