/*
 * Row holder for a session list. It keeps the ReviewConverterHolder binding and hands its root
 * view to RecyclerView.
 */
package app.sessions;

import androidx.recyclerview.widget.RecyclerView;

import app.db.ReviewConverterHolder;

public final class SessionViewHolder extends RecyclerView.ViewHolder {
    public final ReviewConverterHolder binding;

    public SessionViewHolder(ReviewConverterHolder binding) {
        super(binding.getRoot());
        this.binding = binding;
    }
}
