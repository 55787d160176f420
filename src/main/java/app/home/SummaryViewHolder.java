/*
 * Wraps a binding's root view as a RecyclerView row, keeping the binding for onBindViewHolder() to
 * fill.
 */
package app.home;

import androidx.recyclerview.widget.RecyclerView;

import app.db.ReviewConverterHolder;

public final class SummaryViewHolder extends RecyclerView.ViewHolder {
    public final ReviewConverterHolder binding;

    public SummaryViewHolder(ReviewConverterHolder binding) {
        super(binding.getRoot());
        this.binding = binding;
    }
}
