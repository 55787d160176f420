/*
 * Holds the card binding for one row; the card view serves as the holder's item view.
 */
package app.imagelist;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.binding.SortPopup;

public final class ImageViewHolder extends RecyclerView.ViewHolder {
    public ImageViewHolder(SortPopup binding) {
        super(binding.getCard());
        this.binding = binding;
    }

    public final SortPopup binding;
}
