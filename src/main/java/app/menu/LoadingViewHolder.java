package app.menu;

import android.widget.FrameLayout;

import androidx.recyclerview.widget.r1_2;

import photos.PhotoRepository;

/**
 * The binding root must be a FrameLayout. The cast runs before super().
 */
public final class LoadingViewHolder extends r1_2 {
    public final PhotoRepository binding;

    public LoadingViewHolder(PhotoRepository binding) {
        super((FrameLayout) binding.root);
        this.binding = binding;
    }
}
