/*
 * Serves five kinds of RecyclerView list from one adapter, selected by the viewType number fixed
 * at construction rather than by per-item view types. Type 0 is file-info rows, 1 top menu
 * buttons, 2 credit website cards, 3 credit links, and any other number feature rows.
 * onCreateViewHolder inflates the matching layout and checks its required child views.
 * onBindViewHolder then casts the holder and the item at a position to that same kind, so the
 * list's element class must match viewType. Credit website cards each contain a nested adapter of
 * type 3 for their links.
 */
package app.list;

import android.graphics.Paint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import app.media.MediaStoreLoader;
import app.ui.binding.SortPopup;
import app.ui.count.MultiClickListener;

import views.TopMenuItemBinding;

import com.bumptech.glide.Glide;
import com.google.android.material.card.MaterialCardView;
import com.sponge.app.R;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import app.menu.HeaderMenuItem;
import app.menu.TopMenuItemViewHolder;

import features.FeatureItem;
import features.FeatureViewHolder;

import credits.CreditLinkViewHolder;
import credits.CreditWebsiteViewHolder;
import credits.LinkItem;
import credits.TextItem;
import listeners.ScreenClickListener;

public final class ItemAdapter extends RecyclerView.Adapter {
    /**
     * onCreateViewHolder ignores its itemViewType argument, so every row of one adapter uses the
     * layout chosen by this number.
     */
    public final int viewType;
    /**
     * Stored as passed, not copied; later changes to that list show once RecyclerView rebinds.
     */
    public List items;

    public ItemAdapter(int viewType, List list) {
        super();
        this.viewType = viewType;
        // Every branch null-checks and stores the list; they differ only in the name reported for
        // a null list. That name is menuItems for 1 and for any number outside 1 to 4, dataSet for
        // 2 and 3, and items for 4.
        if (viewType != 1) {
            if (viewType != 2) {
                if (viewType != 3) {
                    if (viewType != 4) {
                        Intrinsics.checkNotNullParameter(
                                list, "menuItems");
                        this.items = list;
                    } else {
                        Intrinsics.checkNotNullParameter(
                                list, "items");
                        this.items = list;
                    }
                } else {
                    Intrinsics.checkNotNullParameter(
                            list, "dataSet");
                    this.items = list;
                }
            } else {
                Intrinsics.checkNotNullParameter(
                        list, "dataSet");
                this.items = list;
            }
        } else {
            Intrinsics.checkNotNullParameter(
                    list, "menuItems");
            this.items = list;
        }
    }

    /**
     * Every branch returns the list size, so an empty list gives zero rows whatever the type.
     */
    @Override
    public final int getItemCount() {
        switch (this.viewType) {
            case 0 -> {
                return this.items.size();
            }
            case 1 -> {
                return this.items.size();
            }
            case 2 -> {
                return this.items.size();
            }
            case 3 -> {
                return this.items.size();
            }
            default -> {
                return this.items.size();
            }
        }
    }

    /**
     * Fills a recycled holder from the item at position; a holder or item of the wrong class for
     * viewType throws ClassCastException.
     */
    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        switch (this.viewType) {
            case 0 -> {
                FileInfoViewHolder fileInfoViewHolder = (FileInfoViewHolder) holder;
                FileInfoItem fileInfoItem = (FileInfoItem) this.items.get(position);
                MediaStoreLoader binding = fileInfoViewHolder.binding;
                ((TextView) binding.secondary).setText(fileInfoItem.title);
                ((TextView) binding.primary).setText(fileInfoItem.value);
            }
            case 1 -> {
                TopMenuItemViewHolder menuItemViewHolder = (TopMenuItemViewHolder) holder;
                HeaderMenuItem headerMenuItem = (HeaderMenuItem) this.items.get(position);
                TopMenuItemBinding binding = menuItemViewHolder.binding;
                binding.button.setImageDrawable(headerMenuItem.icon);
                // A new listener is set on each bind, replacing the one left on this recycled
                // button by its previous item.
                binding.button
                        .setOnClickListener(new ScreenClickListener(headerMenuItem, 11));
            }
            case 2 -> {
                CreditWebsiteViewHolder creditWebsiteViewHolder = (CreditWebsiteViewHolder) holder;
                LinkItem linkItem = (LinkItem) this.items.get(position);
                // Each bind builds a fresh nested adapter of type 3 over this item's links, so a
                // recycled card never shows the previous item's links.
                SortPopup sortPopup = creditWebsiteViewHolder.binding;
                ((TextView) sortPopup.views).setText(linkItem.text);
                ((RecyclerView) sortPopup.root).setAdapter(
                        new ItemAdapter(3, linkItem.links));
                ((MaterialCardView) sortPopup.dialog).setOnClickListener(new MultiClickListener(
                        3, linkItem, sortPopup));
            }
            case 3 -> {
                CreditLinkViewHolder creditLinkViewHolder = (CreditLinkViewHolder) holder;
                TextItem textItem = (TextItem) this.items.get(position);
                MediaStoreLoader binding = creditLinkViewHolder.binding;
                ((TextView) binding.primary).setText(textItem.text);
                TextView textView = (TextView) binding.primary;
                // The underline bit is OR-ed in, so other paint flags are kept and repeated binds
                // leave it set once.
                textView.setPaintFlags(textView.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
                // The click listener receives both the item and the binding.
                binding.getRootLayout().setOnClickListener(new MultiClickListener(
                        4, textItem, binding));
            }
            default -> {
                FeatureViewHolder featureViewHolder = (FeatureViewHolder) holder;
                FeatureItem featureItem = (FeatureItem) this.items.get(position);
                MediaStoreLoader binding = featureViewHolder.binding;
                // Glide loads the icon asynchronously with the row's context and replaces any
                // request still pending on that recycled image view.
                Glide.with(binding.getRootLayout().getContext())
                        .load(featureItem.icon).into((ImageView) binding.secondary);
                ((TextView) binding.primary).setText(featureItem.text);
            }
        }
    }

    /**
     * Each branch inflates into the parent without attaching, because RecyclerView adds the view
     * itself. A required child missing from the layout raises NullPointerException naming that
     * view's resource.
     */
    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int itemViewType) {
        switch (this.viewType) {
            case 0 -> {
                Intrinsics.checkNotNullParameter(
                        viewGroup, "viewGroup");
                View inflate = LayoutInflater.from(viewGroup.getContext()).inflate(
                        R.layout.layout_list_item_file_info, viewGroup, false);
                // missingId holds the id checked last, so the exception names the first view found
                // missing. For example, if the title exists but the value view does not, the
                // message names value_text_view.
                int missingId = R.id.title_text_view;
                TextView titleTextView = (TextView) ViewBindings.findChildViewById(inflate,
                        R.id.title_text_view);
                if (titleTextView != null) {
                    missingId = R.id.value_text_view;
                    TextView valueTextView = (TextView) ViewBindings.findChildViewById(inflate,
                            R.id.value_text_view);
                    if (valueTextView != null) {
                        // The inflated root is cast to ConstraintLayout, so the layout's root
                        // element must be that class or this throws ClassCastException.
                        return new FileInfoViewHolder(new MediaStoreLoader(
                                (ConstraintLayout) inflate, titleTextView, valueTextView, 11));
                    }
                }
                // getResourceName turns the id into a package:type/name string for the message.
                throw new NullPointerException("Missing required view with ID: ".concat(
                        inflate.getResources().getResourceName(missingId)));
            }
            case 1 -> {
                Intrinsics.checkNotNullParameter(
                        viewGroup, "viewGroup");
                View inflate = LayoutInflater.from(viewGroup.getContext()).inflate(
                        R.layout.layout_list_item_top_menu, viewGroup, false);
                // With only one required child, the id in the error below is fixed.
                ImageButton itemImageButton = (ImageButton) ViewBindings.findChildViewById(inflate,
                        R.id.item_image_button);
                if (itemImageButton != null) {
                    // Here the root must be a FrameLayout for the cast to succeed.
                    return new TopMenuItemViewHolder(new TopMenuItemBinding(
                            (FrameLayout) inflate, itemImageButton, 0));
                }
                throw new NullPointerException("Missing required view with ID: ".concat(
                        inflate.getResources().getResourceName(R.id.item_image_button)));
            }
            case 2 -> {
                Intrinsics.checkNotNullParameter(
                        viewGroup, "parent");
                View inflate = LayoutInflater.from(viewGroup.getContext()).inflate(
                        R.layout.layout_list_item_credit_website, viewGroup, false);
                // missingId moves forward with each lookup, so the error names whichever view was missing
                // first.
                int missingId = R.id.links_recycler_view;
                RecyclerView linksRecyclerView = (RecyclerView) ViewBindings.findChildViewById(inflate,
                        R.id.links_recycler_view);
                if (linksRecyclerView != null) {
                    missingId = R.id.website_link_card_view;
                    MaterialCardView websiteLinkCardView = (MaterialCardView) ViewBindings.findChildViewById(inflate,
                            R.id.website_link_card_view);
                    if (websiteLinkCardView != null) {
                        missingId = R.id.website_link_text_view;
                        TextView websiteLinkTextView = (TextView) ViewBindings.findChildViewById(inflate,
                                R.id.website_link_text_view);
                        if (websiteLinkTextView != null) {
                            // The card layout's root is itself a MaterialCardView, separate from
                            // the inner website link card found above.
                            return new CreditWebsiteViewHolder(new SortPopup(
                                    (MaterialCardView) inflate, linksRecyclerView, websiteLinkCardView, websiteLinkTextView, 5));
                        }
                    }
                }
                throw new NullPointerException("Missing required view with ID: ".concat(
                        inflate.getResources().getResourceName(missingId)));
            }
            case 3 -> {
                Intrinsics.checkNotNullParameter(
                        viewGroup, "parent");
                View inflate = LayoutInflater.from(viewGroup.getContext()).inflate(
                        R.layout.layout_list_item_credit_link, viewGroup, false);
                // If the bullet card is missing, the message names bullet_card_view; if only the
                // text is missing, it names link_text_view.
                int missingId = R.id.bullet_card_view;
                MaterialCardView bulletCardView = (MaterialCardView) ViewBindings.findChildViewById(inflate,
                        R.id.bullet_card_view);
                if (bulletCardView != null) {
                    missingId = R.id.link_text_view;
                    TextView linkTextView = (TextView) ViewBindings.findChildViewById(inflate,
                            R.id.link_text_view);
                    if (linkTextView != null) {
                        // Root must be a ConstraintLayout, as in the other two-view rows.
                        return new CreditLinkViewHolder(new MediaStoreLoader(
                                (ConstraintLayout) inflate, bulletCardView, linkTextView, 9));
                    }
                }
                throw new NullPointerException("Missing required view with ID: ".concat(
                        inflate.getResources().getResourceName(missingId)));
            }
            // Type 4, whose constructor branch names its list items, lands here together with
            // every other unmatched number.
            default -> {
                Intrinsics.checkNotNullParameter(
                        viewGroup, "viewGroup");
                View inflate = LayoutInflater.from(viewGroup.getContext()).inflate(
                        R.layout.layout_list_item_feature, viewGroup, false);
                int missingId = R.id.icon_image_view;
                ImageView iconImageView = (ImageView) ViewBindings.findChildViewById(inflate,
                        R.id.icon_image_view);
                if (iconImageView != null) {
                    missingId = R.id.text_view;
                    TextView textView = (TextView) ViewBindings.findChildViewById(inflate,
                            R.id.text_view);
                    if (textView != null) {
                        return new FeatureViewHolder(new MediaStoreLoader(
                                (ConstraintLayout) inflate, iconImageView, textView, 10));
                    }
                }
                throw new NullPointerException("Missing required view with ID: ".concat(
                        inflate.getResources().getResourceName(missingId)));
            }
        }
    }
}
