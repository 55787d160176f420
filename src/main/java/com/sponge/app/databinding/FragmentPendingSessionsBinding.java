package com.sponge.app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.card.MaterialCardView;
import com.meltetia.sponge.ui.controls.header.HeaderView;

/**
 * View binding of fragment_pending_sessions, read by slot letter: c the content layout, d the
 * header, e the "show completed" text, f the list, g the loading shimmer, h the "show completed"
 * button; getRoot() is the root.
 */
public final class FragmentPendingSessionsBinding {
    private final ConstraintLayout b;
    public final View c;
    public final View d;
    public final View e;
    public final View f;
    public final View g;
    public final View h;

    public FragmentPendingSessionsBinding(ConstraintLayout root, ConstraintLayout contentLayout, HeaderView headerView, RecyclerView inProgressRecyclerView, ShimmerFrameLayout loadingLayout, MaterialCardView showCompletedButton, TextView showCompletedTextView) {
        this.b = root;
        this.c = contentLayout;
        this.d = headerView;
        this.e = showCompletedTextView;
        this.f = inProgressRecyclerView;
        this.g = loadingLayout;
        this.h = showCompletedButton;
    }

    public final ConstraintLayout getRoot() {
        return this.b;
    }
}
