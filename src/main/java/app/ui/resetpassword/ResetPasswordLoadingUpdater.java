/*
 * Ends the loading state of the reset-password screen: it makes the status title and description
 * visible, then hides the loading animation and cancels it. Only visibility and the animation
 * change; no text is set. Like the other updaters, it runs as a two-argument suspend lambda whose
 * invoke copies it through create and runs the body once without suspending.
 */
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

import kotlin.ResultKt;

public final class ResetPasswordLoadingUpdater extends SuspendLambda implements Function2<Object, Object, Object> {
    public final ResetPasswordFragment fragment;

    public ResetPasswordLoadingUpdater(ResetPasswordFragment fragment, Continuation completion) {
        super(2, completion);
        this.fragment = fragment;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new ResetPasswordLoadingUpdater(this.fragment, completion);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        // The scope is only cast; the body ignores it and starts with Unit.
        return ((ResetPasswordLoadingUpdater) create((CoroutineScope) scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed result is rethrown before any view is changed.
        ResultKt.throwOnFailure(result);
        ResetPasswordBinding binding = this.fragment.binding;
        // An unset binding throws UninitializedPropertyAccessException naming binding; the throw
        // null that follows is never reached, because that call always throws.
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        TextView statusTitle = (TextView) binding.statusTitle;
        Intrinsics.checkNotNullExpressionValue(statusTitle, "statusTitleTextView");
        // Shown with whatever text the title and description already hold, since this updater sets
        // none.
        statusTitle.setVisibility(View.VISIBLE);
        binding = this.fragment.binding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        TextView description = (TextView) binding.description;
        Intrinsics.checkNotNullExpressionValue(description, "descriptionTextView");
        description.setVisibility(View.VISIBLE);
        binding = this.fragment.binding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        LottieAnimationView loadingView = (LottieAnimationView) binding.loadingView;
        // The label only appears in the NullPointerException message if the view is null.
        Intrinsics.checkNotNullExpressionValue(loadingView, "loadingView");
        // GONE, so the hidden animation takes no layout space.
        loadingView.setVisibility(View.GONE);
        binding = this.fragment.binding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        // Stop the loading spin
        LottieAnimationView loadingAnimation = (LottieAnimationView) binding.loadingView;
        // This is the same loadingView hidden above, read through a fresh binding check; hiding it
        // and cancelling the animation are separate steps.
        loadingAnimation.cancelAnimation();
        // Returns Unit directly, so the call completes without suspending.
        return Unit.INSTANCE;
    }
}
