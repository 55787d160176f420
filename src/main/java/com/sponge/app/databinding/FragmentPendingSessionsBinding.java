/*
 * Holds the pending-sessions screen's views as supplied by the caller, with the root kept private
 * behind getRoot; nothing is inflated or looked up here.
 */
package com.sponge.app.databinding;

import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.card.MaterialCardView;
import com.meltetia.sponge.ui.controls.header.HeaderView;

/**
 * View binding of fragment_pending_sessions: the content layout, the header, the "show completed"
 * text, the list, the loading shimmer and the "show completed" button; getRoot() is the root.
 */
public final class FragmentPendingSessionsBinding {
    private final ConstraintLayout root;
    public final ConstraintLayout contentLayout;
    public final HeaderView headerView;
    public final TextView showCompletedTextView;
    public final RecyclerView inProgressRecyclerView;
    public final ShimmerFrameLayout loadingLayout;
    public final MaterialCardView showCompletedButton;

    /**
     * The constructor takes showCompletedTextView last, after the button, though the field is
     * declared third. Arguments are matched by position, so a caller must follow this parameter
     * order, not the field order.
     */
    public FragmentPendingSessionsBinding(ConstraintLayout root, ConstraintLayout contentLayout, HeaderView headerView, RecyclerView inProgressRecyclerView, ShimmerFrameLayout loadingLayout, MaterialCardView showCompletedButton, TextView showCompletedTextView) {
        this.root = root;
        this.contentLayout = contentLayout;
        this.headerView = headerView;
        // Assigned by name from the last parameter.
        this.showCompletedTextView = showCompletedTextView;
        this.inProgressRecyclerView = inProgressRecyclerView;
        this.loadingLayout = loadingLayout;
        this.showCompletedButton = showCompletedButton;
    }

    public final ConstraintLayout getRoot() {
        return this.root;
    }
}
