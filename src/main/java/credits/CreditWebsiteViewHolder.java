/*
 * Pairs a RecyclerView row with its SortPopup binding, so filling in a source reaches the name,
 * website card and nested list through fields. A null binding throws NullPointerException at
 * construction, because getCard is called on it.
 */
package credits;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.binding.SortPopup;

/**
 * Row of the credits list for one source (layout_list_item_credit_website). The binding's card
 * (the layout's root MaterialCardView) is the row's item view; views is the source's name, dialog
 * the tappable website card and root the nested list of its works.
 */
public final class CreditWebsiteViewHolder extends RecyclerView.ViewHolder {
    public final SortPopup binding;

    public CreditWebsiteViewHolder(SortPopup binding) {
        super(binding.getCard());
        this.binding = binding;
    }
}
