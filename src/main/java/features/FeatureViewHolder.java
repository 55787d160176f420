/*
 * Ties a row's binding to its RecyclerView holder.
 */
package features;

import androidx.recyclerview.widget.RecyclerView;

import app.media.MediaStoreLoader;

/**
 * Row of one premium feature (layout_list_item_feature): the binding's root layout is the item
 * view, primary the label and secondary the icon drawn before it.
 */
public final class FeatureViewHolder extends RecyclerView.ViewHolder {
    public final MediaStoreLoader binding;

    public FeatureViewHolder(MediaStoreLoader binding) {
        // The binding's root layout becomes itemView, so the RecyclerView measures and recycles
        // that view; the binding itself is kept for filling the row.
        super(binding.getRootLayout());
        this.binding = binding;
    }
}
