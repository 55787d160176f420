package app.menu;

import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import views.PhotoRepository;

/**
 * The binding root must be a FrameLayout. The cast runs before super().
 */
public final class TopMenuItemViewHolder extends RecyclerView.ViewHolder {
    public final PhotoRepository binding;

    public TopMenuItemViewHolder(PhotoRepository binding) {
        super((FrameLayout) binding.getRoot());
        this.binding = binding;
    }
}
