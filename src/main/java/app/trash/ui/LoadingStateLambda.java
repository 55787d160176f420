package app.trash.ui;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.meltetia.sponge.ui.pages.trash.TrashFragment;

import app.db.SessionViewHolder;

import de.y_2;

import gd.u_2;

import sd.p_2;

/**
 * Coroutine body that puts the trash screen into its loading state. It touches the same three
 * layouts that ApplyItemsLambda later sets explicitly.
 */
public final class LoadingStateLambda extends ld.i_2 implements p_2 {
    public final TrashFragment fragment;

    public LoadingStateLambda(TrashFragment fragment, jd.d_2 completion) {
        super(2, completion);
        this.fragment = fragment;
    }

    @Override
    public final jd.d_2 create(Object value, jd.d_2 completion) {
        return new LoadingStateLambda(fragment, completion);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        LoadingStateLambda lambda = (LoadingStateLambda) create((y_2) scope, (jd.d_2) completion);
        u_2 unit = u_2.a;
        // The body never suspends, so invoke runs it once and always returns Unit, ignoring what
        // invokeSuspend gives back.
        lambda.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        kd.a_2 suspended = kd.a_2.COROUTINE_SUSPENDED;
        e8.s0_2.z(result);
        TrashFragment trashFragment = fragment;
        SessionViewHolder binding = trashFragment.binding;
        // Needs the view binding. A null binding ends in an exception before any layout is
        // changed.
        if (binding == null) {
            x8.a_2.S("binding");
            throw null;
        }
        ShimmerFrameLayout shimmerLayout = (ShimmerFrameLayout) binding.loadingLayout;
        x8.a_2.n(shimmerLayout, "loadingLayout");
        // The loading layout goes through a different call than the content and empty layouts,
        // which share one.
        e8.s0_2.H(shimmerLayout);
        SessionViewHolder binding2 = trashFragment.binding;
        if (binding2 == null) {
            x8.a_2.S("binding");
            throw null;
        }
        ConstraintLayout contentLayout = (ConstraintLayout) binding2.contentLayout;
        x8.a_2.n(contentLayout, "contentLayout");
        e8.s0_2.m(contentLayout);
        SessionViewHolder binding3 = trashFragment.binding;
        if (binding3 == null) {
            x8.a_2.S("binding");
            throw null;
        }
        ConstraintLayout emptyLayout = (ConstraintLayout) binding3.emptyLayout;
        x8.a_2.n(emptyLayout, "emptyLayout");
        e8.s0_2.m(emptyLayout);
        return u_2.a;
    }
}
