/*
 * Inflates the trash screen's layout and binds its views, or binds a view that is already
 * inflated. inflate builds the tree from R.layout.fragment_trash, attaches it to the parent if
 * asked, and passes it to bind. bind looks up each required child by id in a fixed order. It then
 * either builds the binding or throws, naming the first id it could not find. The constructor
 * hands every view both to the SessionViewHolder superclass and to its own typed fields, so the
 * same objects can be reached under either name.
 */
package com.sponge.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.meltetia.sponge.ui.controls.header.HeaderView;
import com.sponge.app.R;

import app.db.SessionViewHolder;

/**
 * View binding of fragment_trash. It is also the view form of app.db.SessionViewHolder (the trash
 * screen's Java code reads the binding under that type and its position names: headerLabel =
 * cancelSelectionTextView, sortRow = contentLayout, skipButton = deleteAllButton, deleteButton =
 * deleteSelectedButton, keepUndoButton = emptyLayout, moveUndoButton = headerView, thumbnailView =
 * illustrationImageView, statusCard = infoCardView, timeSpentView = itemCountTextView, dateView =
 * itemSizeTextView, shimmerLayout = loadingLayout, sortButton = restoreSelectedButton, sizeView =
 * selectItemsTextView), so the fields below are the same views under their typed names.
 */
public final class FragmentTrashBinding extends SessionViewHolder {
    /**
     * Private. getRoot returns it, and the same reference is the first argument passed to the
     * superclass.
     */
    private final ConstraintLayout root;
    public final TextView cancelSelectionTextView;
    public final ConstraintLayout contentLayout;
    public final MaterialButton deleteAllButton;
    public final MaterialButton deleteSelectedButton;
    public final ConstraintLayout emptyLayout;
    public final HeaderView headerView;
    public final ImageView illustrationImageView;
    public final MaterialCardView infoCardView;
    public final TextView itemCountTextView;
    public final TextView itemSizeTextView;
    public final ShimmerFrameLayout loadingLayout;
    public final RecyclerView recyclerView;
    public final MaterialButton restoreSelectedButton;
    public final TextView selectItemsTextView;

    /**
     * After root, the parameters follow the alphabetical order of their ids, which is also the
     * order in which bind looks them up.
     */
    public FragmentTrashBinding(ConstraintLayout root, TextView cancelSelectionTextView, ConstraintLayout contentLayout, MaterialButton deleteAllButton, MaterialButton deleteSelectedButton, ConstraintLayout emptyLayout, HeaderView headerView, ImageView illustrationImageView, MaterialCardView infoCardView, TextView itemCountTextView, TextView itemSizeTextView, ShimmerFrameLayout loadingLayout, RecyclerView recyclerView, MaterialButton restoreSelectedButton, TextView selectItemsTextView) {
        // super has to run first and gets the same references in the same order. Any change to
        // this argument list must keep that order, or the views end up under the wrong position
        // names in the superclass.
        super(root, cancelSelectionTextView, contentLayout, deleteAllButton, deleteSelectedButton, emptyLayout, headerView, illustrationImageView, infoCardView, itemCountTextView, itemSizeTextView, loadingLayout, recyclerView, restoreSelectedButton, selectItemsTextView);
        this.root = root;
        this.cancelSelectionTextView = cancelSelectionTextView;
        this.contentLayout = contentLayout;
        this.deleteAllButton = deleteAllButton;
        this.deleteSelectedButton = deleteSelectedButton;
        this.emptyLayout = emptyLayout;
        this.headerView = headerView;
        this.illustrationImageView = illustrationImageView;
        this.infoCardView = infoCardView;
        this.itemCountTextView = itemCountTextView;
        this.itemSizeTextView = itemSizeTextView;
        this.loadingLayout = loadingLayout;
        this.recyclerView = recyclerView;
        this.restoreSelectedButton = restoreSelectedButton;
        this.selectItemsTextView = selectItemsTextView;
    }

    public final ConstraintLayout getRoot() {
        return this.root;
    }

    /**
     * No parent is given, so the layout's root gets no layout params from a container and is left
     * unattached for the caller to place.
     */
    public static FragmentTrashBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FragmentTrashBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false here, even when attaching, so inflate returns the layout's
        // own root and not parent. parent still supplies layout params when it is given.
        View view = inflater.inflate(R.layout.fragment_trash, parent, false);
        // The view is attached by hand after inflating, so view keeps pointing at the layout root.
        // When attachToParent is true, parent must not be null, or addView throws
        // NullPointerException.
        if (attachToParent) {
            parent.addView(view);
        }
        // bind runs after the attach, so if a required view is missing, the exception comes after
        // the tree has already been added to parent.
        return bind(view);
    }

    /**
     * Looks the views up under view; the first one missing throws and names its id.
     */
    public static FragmentTrashBinding bind(View view) {
        // id is updated before each lookup. When a lookup returns null, control drops out of the
        // nested ifs with id still holding the missing view's id for the message below.
        int id;
        id = R.id.cancel_selection_text_view;
        // The lookup searches view's descendants for the id. A view of another type under that id
        // fails the cast with ClassCastException and never reaches the missing-view message.
        TextView cancelSelectionTextView = (TextView) ViewBindings.findChildViewById(view, id);
        // Each nested check runs only when every earlier view was found, so the lookups stop at
        // the first gap. For example, if empty_layout is absent, id stays R.id.empty_layout and
        // header_view is never searched for.
        if (cancelSelectionTextView != null) {
            id = R.id.content_layout;
            ConstraintLayout contentLayout = (ConstraintLayout) ViewBindings.findChildViewById(view, id);
            if (contentLayout != null) {
                id = R.id.delete_all_button;
                MaterialButton deleteAllButton = (MaterialButton) ViewBindings.findChildViewById(view, id);
                if (deleteAllButton != null) {
                    id = R.id.delete_selected_button;
                    MaterialButton deleteSelectedButton = (MaterialButton) ViewBindings.findChildViewById(view, id);
                    if (deleteSelectedButton != null) {
                        id = R.id.empty_layout;
                        ConstraintLayout emptyLayout = (ConstraintLayout) ViewBindings.findChildViewById(view, id);
                        if (emptyLayout != null) {
                            id = R.id.header_view;
                            HeaderView headerView = (HeaderView) ViewBindings.findChildViewById(view, id);
                            if (headerView != null) {
                                id = R.id.illustration_image_view;
                                ImageView illustrationImageView = (ImageView) ViewBindings.findChildViewById(view, id);
                                if (illustrationImageView != null) {
                                    id = R.id.info_card_view;
                                    MaterialCardView infoCardView = (MaterialCardView) ViewBindings.findChildViewById(view, id);
                                    if (infoCardView != null) {
                                        id = R.id.item_count_text_view;
                                        TextView itemCountTextView = (TextView) ViewBindings.findChildViewById(view, id);
                                        if (itemCountTextView != null) {
                                            id = R.id.item_size_text_view;
                                            TextView itemSizeTextView = (TextView) ViewBindings.findChildViewById(view, id);
                                            if (itemSizeTextView != null) {
                                                id = R.id.loading_layout;
                                                ShimmerFrameLayout loadingLayout = (ShimmerFrameLayout) ViewBindings.findChildViewById(view, id);
                                                if (loadingLayout != null) {
                                                    id = R.id.recycler_view;
                                                    RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(view, id);
                                                    if (recyclerView != null) {
                                                        id = R.id.restore_selected_button;
                                                        MaterialButton restoreSelectedButton = (MaterialButton) ViewBindings.findChildViewById(view, id);
                                                        if (restoreSelectedButton != null) {
                                                            id = R.id.select_items_text_view;
                                                            TextView selectItemsTextView = (TextView) ViewBindings.findChildViewById(view, id);
                                                            if (selectItemsTextView != null) {
                                                                // view itself is cast as well, so bind also requires
                                                                // the root to be a ConstraintLayout. Any other type
                                                                // throws ClassCastException here, even after all
                                                                // fourteen child lookups have succeeded.
                                                                return new FragmentTrashBinding((ConstraintLayout) view, cancelSelectionTextView, contentLayout, deleteAllButton, deleteSelectedButton, emptyLayout, headerView, illustrationImageView, infoCardView, itemCountTextView, itemSizeTextView, loadingLayout, recyclerView, restoreSelectedButton, selectItemsTextView);
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // This is reached only when a view is missing, and id still names it. getResourceName
        // turns it into a package:type/entry string for the message.
        String resourceName = view.getResources().getResourceName(id);
        // The caller never gets a partial binding: either every view was found or this throws.
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
