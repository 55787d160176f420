package app.ui.resetpassword;

import android.widget.ImageView;
import android.widget.TextView;

import checks.Intrinsics;

import com.google.android.material.button.MaterialButton;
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
 * Shows the connection-failure state: title, message, retry button and failure icon. Views this
 * does not touch, such as the login button, keep their current visibility.
 */
public final class ResetPasswordConnectionErrorUpdater extends SuspendLambda implements TwoArgFunction {
    public final ResetPasswordFragment fragment;

    public ResetPasswordConnectionErrorUpdater(ResetPasswordFragment resetPasswordFragment, Continuation completion) {
        super(2, completion);
        this.fragment = resetPasswordFragment;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new ResetPasswordConnectionErrorUpdater(this.fragment, completion);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        // Each call goes through create, so every run gets its own instance.
        return ((ResetPasswordConnectionErrorUpdater) create((CoroutineScope) scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed resumption is rethrown before any view changes.
        CoroutineResultUtils.throwOnFailure(result);
        ResetPasswordBinding resetPasswordBinding = this.fragment.binding;
        // binding is reread before each view. If it is null, this throws and stops midway, leaving
        // later views unchanged.
        if (resetPasswordBinding == null) {
            Intrinsics.throwUninitialized("binding");
            throw null;
        }
        ((TextView) resetPasswordBinding.statusTitle).setText("Connection issue");
        resetPasswordBinding = this.fragment.binding;
        if (resetPasswordBinding == null) {
            Intrinsics.throwUninitialized("binding");
            throw null;
        }
        ((TextView) resetPasswordBinding.description).setText("Unable to connect to the server. Please check your internet connection.");
        resetPasswordBinding = this.fragment.binding;
        if (resetPasswordBinding == null) {
            Intrinsics.throwUninitialized("binding");
            throw null;
        }
        MaterialButton materialButton = (MaterialButton) resetPasswordBinding.retryButton;
        Intrinsics.checkExpression(materialButton, "retryButton");
        // The views are revealed through the helper here, where the success path uses
        // setVisibility(0).
        CoroutineResultUtils.show(materialButton);
        resetPasswordBinding = this.fragment.binding;
        if (resetPasswordBinding == null) {
            Intrinsics.throwUninitialized("binding");
            throw null;
        }
        ImageView imageView = (ImageView) resetPasswordBinding.failedStatusIcon;
        Intrinsics.checkExpression(imageView, "failedStatusIconCardView");
        CoroutineResultUtils.show(imageView);
        return Unit.INSTANCE;
    }
}
