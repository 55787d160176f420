package app.menu;

import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import views.TopMenuItemBinding;

/**
 * The binding root must be a FrameLayout. The cast runs before super().
 */
public final class LoadingViewHolder extends RecyclerView.ViewHolder {
    public final TopMenuItemBinding binding;

    public LoadingViewHolder(TopMenuItemBinding binding) {
        super((FrameLayout) binding.getRoot());
        this.binding = binding;
    }
}
