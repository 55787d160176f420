package app.ui.resetpassword;

import android.view.View;
import android.widget.TextView;

import kotlin.jvm.internal.Intrinsics;

import com.airbnb.lottie.LottieAnimationView;
import com.meltetia.sponge.ui.pages.auth.reset_password.ResetPasswordFragment;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import databinding.ResetPasswordBinding;

import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

import util.CoroutineResultUtils;

import kotlin.ResultKt;

/**
 * Ends the loading state. The title and description become visible, and the loading animation is
 * hidden and then stopped.
 */
public final class ResetPasswordLoadingUpdater extends SuspendLambda implements Function2<Object, Object, Object> {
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
        ResultKt.throwOnFailure(result);
        ResetPasswordBinding resetPasswordBinding = this.fragment.binding;
        // binding is reread before each view. If it is null, this throws and leaves the remaining
        // views untouched.
        if (resetPasswordBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        TextView textView = (TextView) resetPasswordBinding.statusTitle;
        Intrinsics.checkNotNullExpressionValue(textView, "statusTitleTextView");
        textView.setVisibility(View.VISIBLE);
        resetPasswordBinding = this.fragment.binding;
        if (resetPasswordBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        TextView textView2 = (TextView) resetPasswordBinding.description;
        Intrinsics.checkNotNullExpressionValue(textView2, "descriptionTextView");
        textView2.setVisibility(View.VISIBLE);
        resetPasswordBinding = this.fragment.binding;
        if (resetPasswordBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        LottieAnimationView lottieAnimationView = (LottieAnimationView) resetPasswordBinding.loadingView;
        Intrinsics.checkNotNullExpressionValue(lottieAnimationView, "loadingView");
        // GONE, so the hidden animation takes no layout space.
        lottieAnimationView.setVisibility(View.GONE);
        resetPasswordBinding = this.fragment.binding;
        if (resetPasswordBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        // Stop the loading spin
        LottieAnimationView loadingAnimation = (LottieAnimationView) resetPasswordBinding.loadingView;
        loadingAnimation.cancelAnimation();
        return Unit.INSTANCE;
    }
}
