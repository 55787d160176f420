package app.menu;

import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import views.PhotoRepository;

/**
 * The binding root must be a FrameLayout. The cast runs before super().
 */
public final class LoadingViewHolder extends RecyclerView.ViewHolder {
    public final PhotoRepository binding;

    public LoadingViewHolder(PhotoRepository binding) {
        super((FrameLayout) binding.getRoot());
        this.binding = binding;
    }
}
