package app.imagelist;

import androidx.recyclerview.widget.r1_2;

import app.ui.binding.SortPopup;

public final class ImageViewHolder extends r1_2 {
    /**
     * The binding's card becomes this holder's item view.
     */
    public ImageViewHolder(SortPopup binding) {
        super(binding.getCard());
        this.binding = binding;
    }

    public final SortPopup binding;
}
