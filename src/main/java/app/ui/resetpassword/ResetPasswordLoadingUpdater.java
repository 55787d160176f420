package app.ui.resetpassword;

import android.widget.TextView;

import checks.Intrinsics;

import com.airbnb.lottie.LottieAnimationView;
import com.meltetia.sponge.ui.pages.auth.reset_password.ResetPasswordFragment;

import continuations.SuspendLambda;

import core.Unit;

import coroutines.Continuation;

import coroutinestate.CoroutineSingletons;

import databinding.ResetPasswordBinding;

import functions.TwoArgFunction;

import scope.CoroutineScope;

import support.CoroutineResultUtils;

/**
 * Ends the loading state. The title and description become visible, and the loading animation is
 * hidden and then stopped.
 */
public final class ResetPasswordLoadingUpdater extends SuspendLambda implements TwoArgFunction {
    public final ResetPasswordFragment fragment;

    public ResetPasswordLoadingUpdater(ResetPasswordFragment resetPasswordFragment, Continuation completion) {
        super(2, completion);
        this.fragment = resetPasswordFragment;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new ResetPasswordLoadingUpdater(this.fragment, completion);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        // create supplies a fresh instance for every run.
        return ((ResetPasswordLoadingUpdater) create((CoroutineScope) scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed resumption is rethrown before any view changes.
        CoroutineResultUtils.throwOnFailure(result);
        ResetPasswordBinding resetPasswordBinding = this.fragment.binding;
        // binding is reread before each view. If it is null, this throws and leaves the remaining
        // views untouched.
        if (resetPasswordBinding == null) {
            Intrinsics.throwUninitialized("binding");
            throw null;
        }
        TextView textView = (TextView) resetPasswordBinding.statusTitle;
        Intrinsics.checkExpression(textView, "statusTitleTextView");
        // 0 is View.VISIBLE.
        textView.setVisibility(0);
        resetPasswordBinding = this.fragment.binding;
        if (resetPasswordBinding == null) {
            Intrinsics.throwUninitialized("binding");
            throw null;
        }
        TextView textView2 = (TextView) resetPasswordBinding.description;
        Intrinsics.checkExpression(textView2, "descriptionTextView");
        textView2.setVisibility(0);
        resetPasswordBinding = this.fragment.binding;
        if (resetPasswordBinding == null) {
            Intrinsics.throwUninitialized("binding");
            throw null;
        }
        LottieAnimationView lottieAnimationView = (LottieAnimationView) resetPasswordBinding.loadingView;
        Intrinsics.checkExpression(lottieAnimationView, "loadingView");
        // 8 is View.GONE, so the hidden animation takes no layout space.
        lottieAnimationView.setVisibility(8);
        resetPasswordBinding = this.fragment.binding;
        if (resetPasswordBinding == null) {
            Intrinsics.throwUninitialized("binding");
            throw null;
        }
        // Stop the loading spin
        LottieAnimationView loadingAnimation = (LottieAnimationView) resetPasswordBinding.loadingView;
        loadingAnimation.x = false;
        loadingAnimation.t.i();
        return Unit.INSTANCE;
    }
}
