package app.trash.ui;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.j0_2;

import c.l0_2;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.button.MaterialButton;
import com.meltetia.sponge.ui.pages.trash.TrashFragment;

import app.action.coroutines.MediaListAdapter;
import app.auth.AuthStartResultSupplier;
import app.db.SessionViewHolder;

import de.y_2;

import gd.u_2;

import java.util.List;

import l1.n0_2;

import sd.p_2;

/**
 * Applies a loaded trash list to the screen. A count below 1 shows only the empty layout.
 * Otherwise it fills the list, sets the labels and listeners, and shows the content.
 */
public final class ApplyItemsLambda extends ld.i_2 implements p_2 {
    public final int count;
    public final TrashFragment fragment;
    public final List items;
    public final String title;

    public ApplyItemsLambda(int count, TrashFragment fragment, List items, String title, jd.d_2 completion) {
        super(2, completion);
        this.count = count;
        this.fragment = fragment;
        this.items = items;
        this.title = title;
    }

    @Override
    public final jd.d_2 create(Object value, jd.d_2 completion) {
        return new ApplyItemsLambda(count, fragment, items, title, completion);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((ApplyItemsLambda) create((y_2) scope, (jd.d_2) completion)).invokeSuspend(u_2.a);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        kd.a_2 suspended = kd.a_2.COROUTINE_SUSPENDED;
        e8.s0_2.z(result);
        u_2 unit = u_2.a;
        int count = this.count;
        TrashFragment fragment = this.fragment;
        // count, not items, decides the empty state, so the two must agree. On this path items is
        // never used.
        if (count < 1) {
            SessionViewHolder binding = fragment.binding;
            if (binding == null) {
                x8.a_2.S("binding");
                throw null;
            }
            View shimmerLayout = (ShimmerFrameLayout) binding.loadingLayout;
            x8.a_2.n(shimmerLayout, "loadingLayout");
            // 8 is View.GONE and 0 is View.VISIBLE.
            shimmerLayout.setVisibility(8);
            SessionViewHolder binding2 = fragment.binding;
            if (binding2 == null) {
                x8.a_2.S("binding");
                throw null;
            }
            View contentLayout = (ConstraintLayout) binding2.contentLayout;
            x8.a_2.n(contentLayout, "contentLayout");
            contentLayout.setVisibility(8);
            SessionViewHolder binding3 = fragment.binding;
            if (binding3 == null) {
                x8.a_2.S("binding");
                throw null;
            }
            View emptyLayout = (ConstraintLayout) binding3.emptyLayout;
            x8.a_2.n(emptyLayout, "emptyLayout");
            emptyLayout.setVisibility(0);
            return unit;
        }
        j0_2 adapter = fragment.adapter;
        if (adapter == null) {
            x8.a_2.S("adapter");
            throw null;
        }
        adapter.h(items);
        SessionViewHolder binding4 = fragment.binding;
        if (binding4 == null) {
            x8.a_2.S("binding");
            throw null;
        }
        ((TextView) binding4.dateView).setText(title);
        SessionViewHolder binding5 = fragment.binding;
        if (binding5 == null) {
            x8.a_2.S("binding");
            throw null;
        }
        ((TextView) binding5.timeSpentView).setText(count + " items");
        // Leaves selection mode each time a new list is applied.
        fragment.exitSelectionMode();
        SessionViewHolder binding6 = fragment.binding;
        if (binding6 == null) {
            x8.a_2.S("binding");
            throw null;
        }
        ((MaterialButton) binding6.skipButton).setOnClickListener(new TrashActionClickListener(fragment, 1));
        SessionViewHolder binding7 = fragment.binding;
        if (binding7 == null) {
            x8.a_2.S("binding");
            throw null;
        }
        ((TextView) binding7.headerLabel).setOnClickListener(new TrashActionClickListener(fragment, 2));
        SessionViewHolder binding8 = fragment.binding;
        if (binding8 == null) {
            x8.a_2.S("binding");
            throw null;
        }
        ((MaterialButton) binding8.sortButton).setOnClickListener(new TrashActionClickListener(fragment, 3));
        SessionViewHolder binding9 = fragment.binding;
        if (binding9 == null) {
            x8.a_2.S("binding");
            throw null;
        }
        ((MaterialButton) binding9.deleteButton).setOnClickListener(new TrashActionClickListener(fragment, 4));
        MediaListAdapter listAdapter = fragment.adapter;
        if (listAdapter == null) {
            x8.a_2.S("adapter");
            throw null;
        }
        // MediaItemLongClickListener calls this before it marks an item selected.
        listAdapter.onSelectionStarted = new AuthStartResultSupplier(fragment, 1);
        n0_2 observer = new n0_2(4, fragment);
        ((l0_2) fragment.S().E.getValue()).a(fragment.s(), observer);
        SessionViewHolder binding10 = fragment.binding;
        if (binding10 == null) {
            x8.a_2.S("binding");
            throw null;
        }
        // The visibility switches come last, so the content is shown only after the list, labels
        // and listeners are set.
        View shimmerLayout2 = (ShimmerFrameLayout) binding10.loadingLayout;
        x8.a_2.n(shimmerLayout2, "loadingLayout");
        shimmerLayout2.setVisibility(8);
        SessionViewHolder binding11 = fragment.binding;
        if (binding11 == null) {
            x8.a_2.S("binding");
            throw null;
        }
        View contentLayout2 = (ConstraintLayout) binding11.contentLayout;
        x8.a_2.n(contentLayout2, "contentLayout");
        contentLayout2.setVisibility(0);
        SessionViewHolder binding12 = fragment.binding;
        if (binding12 == null) {
            x8.a_2.S("binding");
            throw null;
        }
        View emptyLayout2 = (ConstraintLayout) binding12.emptyLayout;
        x8.a_2.n(emptyLayout2, "emptyLayout");
        emptyLayout2.setVisibility(8);
        return unit;
    }
}
