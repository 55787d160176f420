/*
 * Wraps a layout whose root is itself the RecyclerView, so there are no children to look up and
 * the root is the only view exposed.
 */
package com.sponge.app.databinding;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/**
 * View binding of control_images_horizontal_list_view: the layout is a single RecyclerView.
 */
public final class ControlImagesHorizontalListViewBinding implements ViewBinding {

    private final RecyclerView root;

    private ControlImagesHorizontalListViewBinding(RecyclerView root) {
        this.root = root;
    }

    @Override
    public RecyclerView getRoot() {
        return root;
    }

    public static ControlImagesHorizontalListViewBinding bind(View view) {
        // A null view is rejected with a NullPointerException carrying rootView; a non-null view
        // that is not a RecyclerView fails at the cast instead.
        if (view == null) {
            throw new NullPointerException("rootView");
        }
        return new ControlImagesHorizontalListViewBinding((RecyclerView) view);
    }
}
