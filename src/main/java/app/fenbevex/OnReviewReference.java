package app.fenbevex;

import com.meltetia.sponge.ui.pages.clean.swipe.FenbeVexFragment;

import de.h0_2;

import gd.u_2;

import app.media2.ActionType;

import sd.q_2;

import support.AnalyticsSupport;

import td.h_2;

/**
 * Function reference to FenbeVexFragment.onReview with three arguments. Invoking it logs, then
 * launches ReviewCoroutine with those arguments.
 */
public final class OnReviewReference extends h_2 implements q_2 {
    public OnReviewReference(Object obj) {
        super(3, obj, FenbeVexFragment.class, "onReview", "onReview(ILcom/meltetia/sponge/data/model/review/Review;I)V");
    }

    @Override
    public final Object d(Object first, Object second, Object third) {
        // The first and third arguments must be Numbers and the second an ActionType, or the casts
        // throw.
        int i = ((Number) first).intValue();
        ActionType p1 = (ActionType) second;
        int i2 = ((Number) third).intValue();
        x8.a_2.o(p1, "p1");
        FenbeVexFragment fenbeVexFragment = (FenbeVexFragment) this.b;
        int i3 = FenbeVexFragment.ZERO;
        fenbeVexFragment.getClass();
        AnalyticsSupport.log();
        x8.a_2.F(m5.a_2.j(fenbeVexFragment), h0_2.b, new ReviewCoroutine(fenbeVexFragment, i, p1, i2, null), 2);
        return u_2.a;
    }
}
