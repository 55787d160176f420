/*
 * Row holder of the top menu list: the binding's root becomes itemView, and the binding stays
 * reachable so the adapter can set the row's views.
 */
package app.menu;

import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import views.TopMenuItemBinding;

/**
 * The binding root must be a FrameLayout. The cast runs before super().
 */
public final class TopMenuItemViewHolder extends RecyclerView.ViewHolder {
    public final TopMenuItemBinding binding;

    public TopMenuItemViewHolder(TopMenuItemBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
    }
}
