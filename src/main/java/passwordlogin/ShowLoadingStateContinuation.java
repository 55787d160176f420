package passwordlogin;

import android.widget.TextView;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.card.MaterialCardView;
import com.meltetia.sponge.ui.pages.auth.log_in.password.LogInWithPasswordFragment;

import de.y_2;

import e8.s0_2;

import app.db.ReviewConverterHolder;

import gd.u_2;

import ld.i_2;

import sd.p_2;

/**
 * Coroutine step that touches the three views the submit click changes. It runs one helper on the
 * continue button and the forgot-password link and another on the loading view, then calls b() on
 * the loading view.
 */
public final class ShowLoadingStateContinuation extends i_2 implements p_2 {
    public final LogInWithPasswordFragment fragment;

    public ShowLoadingStateContinuation(LogInWithPasswordFragment logInWithPasswordFragment, jd.d_2 continuation) {
        super(2, continuation);
        this.fragment = logInWithPasswordFragment;
    }

    @Override
    public final jd.d_2 create(Object obj, jd.d_2 continuation) {
        return new ShowLoadingStateContinuation(this.fragment, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((ShowLoadingStateContinuation) create((y_2) obj, (jd.d_2) obj2)).invokeSuspend(u_2.a);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kd.a_2 coroutineSuspended = kd.a_2.COROUTINE_SUSPENDED;
        s0_2.z(obj);
        // The binding is read again before each view, and a null binding at any point throws
        // instead of skipping that view.
        ReviewConverterHolder reviewConverterHolder = this.fragment.binding;
        if (reviewConverterHolder == null) {
            x8.a_2.S("binding");
            throw null;
        }
        MaterialCardView materialCardView = (MaterialCardView) reviewConverterHolder.continueButton;
        x8.a_2.n(materialCardView, "continueButton");
        s0_2.H(materialCardView);
        ReviewConverterHolder reviewConverterHolder2 = this.fragment.binding;
        if (reviewConverterHolder2 == null) {
            x8.a_2.S("binding");
            throw null;
        }
        TextView textView = (TextView) reviewConverterHolder2.forgotPasswordTextView;
        x8.a_2.n(textView, "forgotPasswordTextView");
        s0_2.H(textView);
        ReviewConverterHolder reviewConverterHolder3 = this.fragment.binding;
        if (reviewConverterHolder3 == null) {
            x8.a_2.S("binding");
            throw null;
        }
        LottieAnimationView lottieAnimationView = (LottieAnimationView) reviewConverterHolder3.loadingView;
        x8.a_2.n(lottieAnimationView, "loadingView");
        s0_2.m(lottieAnimationView);
        ReviewConverterHolder reviewConverterHolder4 = this.fragment.binding;
        // The step returns only once all four binding reads have succeeded.
        if (reviewConverterHolder4 != null) {
            ((LottieAnimationView) reviewConverterHolder4.loadingView).b();
            return u_2.a;
        }
        x8.a_2.S("binding");
        throw null;
    }
}
