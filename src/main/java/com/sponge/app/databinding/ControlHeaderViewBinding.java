/*
 * Wraps an already inflated header layout and keeps direct references to its back and more
 * buttons, its title text and its top menu list, so callers avoid repeated lookups. bind is the
 * only way here to build one from a view. It resolves each child by id in a fixed order and
 * returns a binding only when all four exist. Otherwise it throws, naming the first missing id,
 * and getRoot hands back the root those children were found under.
 */
package com.sponge.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;
import com.sponge.app.R;

/**
 * View binding of control_header_view, the content of HeaderView.
 */
public final class ControlHeaderViewBinding {
    private final ConstraintLayout root;
    public final ImageButton backImageButton;
    public final ImageButton moreImageButton;
    public final TextView titleTextView;
    public final RecyclerView topMenuRecyclerView;

    public ControlHeaderViewBinding(ConstraintLayout root, ImageButton backImageButton, ImageButton moreImageButton, TextView titleTextView, RecyclerView topMenuRecyclerView) {
        this.root = root;
        this.backImageButton = backImageButton;
        this.moreImageButton = moreImageButton;
        this.titleTextView = titleTextView;
        this.topMenuRecyclerView = topMenuRecyclerView;
    }

    public final ConstraintLayout getRoot() {
        return this.root;
    }

    /**
     * Looks the views up under view; the first one missing throws and names its id.
     */
    public static ControlHeaderViewBinding bind(View view) {
        // id always holds the id of the last lookup, so when a check fails and control falls out
        // of the nested ifs, the message names exactly that view. For example, with
        // back_image_button found and more_image_button absent, id is left at
        // R.id.more_image_button.
        int id;
        id = R.id.back_image_button;
        ImageButton backImageButton = (ImageButton) ViewBindings.findChildViewById(view, id);
        if (backImageButton != null) {
            id = R.id.more_image_button;
            ImageButton moreImageButton = (ImageButton) ViewBindings.findChildViewById(view, id);
            if (moreImageButton != null) {
                id = R.id.title_text_view;
                TextView titleTextView = (TextView) ViewBindings.findChildViewById(view, id);
                if (titleTextView != null) {
                    id = R.id.top_menu_recycler_view;
                    RecyclerView topMenuRecyclerView = (RecyclerView) ViewBindings.findChildViewById(view, id);
                    if (topMenuRecyclerView != null) {
                        // The root itself must be a ConstraintLayout; any other root type makes
                        // this cast throw ClassCastException even when all four children exist.
                        return new ControlHeaderViewBinding((ConstraintLayout) view, backImageButton, moreImageButton, titleTextView, topMenuRecyclerView);
                    }
                }
            }
        }
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
