/*
 * Shows menu entries in a RecyclerView. onCreateViewHolder() inflates a row layout, wraps its
 * icon, name and premium-chip views in a MenuRowOrSwitchCardBinding, and puts that binding in a
 * BottomMenuItemViewHolder. onBindViewHolder() then fills the binding from the HeaderMenuItem at
 * the row's position. Each row's container gets a MultiClickListener built with kind 1, the item
 * and this adapter.
 */
package app.menu;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import app.ui.binding.ObserverSet;

import android.view.ViewGroup;
import com.google.android.material.card.MaterialCardView;
import com.sponge.app.R;

import app.ui.count.MultiClickListener;

import com.google.android.material.bottomsheet.BottomSheetDialog;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import tasks.MenuRowOrSwitchCardBinding;

/**
 * Lists items, which must all be HeaderMenuItem, and binds them to rows built by onCreateViewHolder(). dialog
 * is kept for the row click handlers.
 */
public final class BottomMenuAdapter extends RecyclerView.Adapter {
    public final BottomSheetDialog dialog;
    public final List items;

    public BottomMenuAdapter(List items, BottomSheetDialog dialog) {
        this.items = items;
        this.dialog = dialog;
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        BottomMenuItemViewHolder holder = (BottomMenuItemViewHolder) viewHolder;
        // The cast throws ClassCastException if an entry is not a HeaderMenuItem. position comes
        // from RecyclerView and stays below getItemCount(), the size of items.
        HeaderMenuItem item = (HeaderMenuItem) this.items.get(position);
        MenuRowOrSwitchCardBinding binding = holder.binding;
        TextView nameText = binding.nameView;
        nameText.setText(item.name);
        ImageView iconImage = binding.iconView;
        iconImage.setImageDrawable(item.icon);
        // A new listener is set on every bind, replacing the one left from the item this recycled
        // row showed before.
        binding.container.setOnClickListener(new MultiClickListener(1, item, this));
        ObserverSet chipBinding = binding.chip;
        MaterialCardView chipRoot;
        // Both branches set visibility because holders are reused: a row bound to a non-premium
        // item after a premium one would otherwise keep the chip visible. GONE also frees the
        // chip's space in the layout.
        if (item.isPremium) {
            chipRoot = (MaterialCardView) chipBinding.observers;
            Intrinsics.checkNotNullExpressionValue(chipRoot, "getRoot(...)");
            chipRoot.setVisibility(View.VISIBLE);
        } else {
            chipRoot = (MaterialCardView) chipBinding.observers;
            Intrinsics.checkNotNullExpressionValue(chipRoot, "getRoot(...)");
            chipRoot.setVisibility(View.GONE);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        Intrinsics.checkNotNullParameter(viewGroup, "viewGroup");
        // attachToRoot is false because RecyclerView adds the row itself. The parent is still
        // passed so the layout params from the XML apply.
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.layout_list_item_bottom_menu, viewGroup, false);
        ConstraintLayout layout = (ConstraintLayout) view;
        // Holds the id of the first required child that is not found, checked in the order icon,
        // name, chip. Reaching the throw below means one of them was missing, and its resource
        // name goes into the message.
        int missingId;
        ImageView iconView = (ImageView) ViewBindings.findChildViewById(view, R.id.item_icon_image_view);
        if (iconView != null) {
            TextView nameView = (TextView) ViewBindings.findChildViewById(view, R.id.item_name_text_view);
            if (nameView != null) {
                View chipView = ViewBindings.findChildViewById(view, R.id.premium_chip);
                if (chipView != null) {
                    ObserverSet chipBinding = new ObserverSet((MaterialCardView) chipView);
                    MenuRowOrSwitchCardBinding binding = new MenuRowOrSwitchCardBinding(layout, layout, iconView, nameView, chipBinding, 14);
                    return new BottomMenuItemViewHolder(binding);
                }

                missingId = R.id.premium_chip;
            } else {
                missingId = R.id.item_name_text_view;
            }
        } else {
            missingId = R.id.item_icon_image_view;
        }

        String resourceName = layout.getResources().getResourceName(missingId);
        NullPointerException exception = new NullPointerException("Missing required view with ID: ".concat(resourceName));
        throw exception;
    }
}
