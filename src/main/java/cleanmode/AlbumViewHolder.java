/*
 * RecyclerView holder for a LoadingCardBinding: the binding's container becomes the item view, and
 * the whole binding stays reachable through the binding field.
 */
package cleanmode;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.binding.LoadingCardBinding;

public final class AlbumViewHolder extends RecyclerView.ViewHolder {
    public final LoadingCardBinding binding;

    public AlbumViewHolder(LoadingCardBinding binding) {
        super(binding.container);
        this.binding = binding;
    }
}
