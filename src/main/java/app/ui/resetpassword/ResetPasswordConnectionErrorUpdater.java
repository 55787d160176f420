/*
 * Switches the reset-password screen into its connection-failure state: it sets the title and
 * description text, then reveals the retry button and the failed status icon. It runs as a
 * two-argument suspend lambda. invoke builds a fresh copy through create and runs the body at
 * once, and that body finishes without ever suspending.
 */
package app.ui.resetpassword;

import android.widget.ImageView;
import android.widget.TextView;

import kotlin.jvm.internal.Intrinsics;

import com.google.android.material.button.MaterialButton;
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

public final class ResetPasswordConnectionErrorUpdater extends SuspendLambda implements Function2<Object, Object, Object> {
    public final ResetPasswordFragment fragment;

    public ResetPasswordConnectionErrorUpdater(ResetPasswordFragment fragment, Continuation completion) {
        super(2, completion);
        this.fragment = fragment;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new ResetPasswordConnectionErrorUpdater(this.fragment, completion);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        // The scope argument is only cast and never read; the body is started with Unit as its
        // result.
        return ((ResetPasswordConnectionErrorUpdater) create((CoroutineScope) scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed result passed in is rethrown here, before any view is touched.
        ResultKt.throwOnFailure(result);
        ResetPasswordBinding binding = this.fragment.binding;
        // An unset binding makes this call throw UninitializedPropertyAccessException naming
        // binding; the throw null after it is never reached, because that call always throws.
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        ((TextView) binding.statusTitle).setText("Connection issue");
        // The binding is read again before each view, so every access gets the same unset check.
        binding = this.fragment.binding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        ((TextView) binding.description).setText("Unable to connect to the server. Please check your internet connection.");
        binding = this.fragment.binding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        MaterialButton retryButton = (MaterialButton) binding.retryButton;
        Intrinsics.checkNotNullExpressionValue(retryButton, "retryButton");
        // The views are revealed through the helper here, where the success path uses
        // setVisibility(View.VISIBLE).
        CoroutineResultUtils.show(retryButton);
        binding = this.fragment.binding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        ImageView failedStatusIcon = (ImageView) binding.failedStatusIcon;
        // The label only names the value in the NullPointerException message if the view is null;
        // it need not match the field name.
        Intrinsics.checkNotNullExpressionValue(failedStatusIcon, "failedStatusIconCardView");
        CoroutineResultUtils.show(failedStatusIcon);
        // Unit is returned directly, never COROUTINE_SUSPENDED, so the caller receives the result
        // without a resume.
        return Unit.INSTANCE;
    }
}
