/*
 * Pairs a RecyclerView row with its MediaStoreLoader binding, so filling in one work reaches the
 * link and bullet views through fields, not lookups.
 */
package credits;

import androidx.recyclerview.widget.RecyclerView;

import app.media.MediaStoreLoader;

/**
 * Row of one work under a credits source (layout_list_item_credit_link): the binding's root
 * layout is the item view, primary the underlined link text and secondary the bullet card.
 */
public final class CreditLinkViewHolder extends RecyclerView.ViewHolder {
    public final MediaStoreLoader binding;

    public CreditLinkViewHolder(MediaStoreLoader binding) {
        super(binding.getRootLayout());
        this.binding = binding;
    }
}
