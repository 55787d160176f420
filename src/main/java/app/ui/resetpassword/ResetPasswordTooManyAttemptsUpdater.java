/*
 * Puts the reset-password screen into its rate-limited failure state. It sets a Failed title and a
 * try-later description, then reveals the retry button and the failed status icon through the
 * shared helper. It runs as a two-argument suspend lambda whose invoke copies it through create
 * and runs the body once without suspending.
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

public final class ResetPasswordTooManyAttemptsUpdater extends SuspendLambda implements Function2<Object, Object, Object> {
	public final ResetPasswordFragment fragment;

	public ResetPasswordTooManyAttemptsUpdater(ResetPasswordFragment fragment, Continuation completion) {
		super(2, completion);
		this.fragment = fragment;
	}

	@Override
	public final Continuation create(Object value, Continuation completion) {
		return new ResetPasswordTooManyAttemptsUpdater(this.fragment, completion);
	}

	@Override
	public final Object invoke(Object scope, Object completion) {
		// The scope is only cast; the body ignores it and starts with Unit.
		return ((ResetPasswordTooManyAttemptsUpdater) create((CoroutineScope) scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
	}

	@Override
	public final Object invokeSuspend(Object result) {
		CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
		// A failed result is rethrown before the screen changes.
		ResultKt.throwOnFailure(result);
		ResetPasswordBinding binding = this.fragment.binding;
		// An unset binding throws UninitializedPropertyAccessException naming binding; the throw
		// null after it is never reached, because that call always throws.
		if (binding == null) {
			Intrinsics.throwUninitializedPropertyAccessException("binding");
			throw null;
		}
		((TextView) binding.statusTitle).setText("Failed");
		binding = this.fragment.binding;
		if (binding == null) {
			Intrinsics.throwUninitializedPropertyAccessException("binding");
			throw null;
		}
		((TextView) binding.description).setText("You have tried too many times already. Please try again after some time.");
		binding = this.fragment.binding;
		if (binding == null) {
			Intrinsics.throwUninitializedPropertyAccessException("binding");
			throw null;
		}
		MaterialButton retryButton = (MaterialButton) binding.retryButton;
		Intrinsics.checkNotNullExpressionValue(retryButton, "retryButton");
		// The helper is the same one the connection-error path uses for this button and the icon.
		CoroutineResultUtils.show(retryButton);
		binding = this.fragment.binding;
		if (binding == null) {
			Intrinsics.throwUninitializedPropertyAccessException("binding");
			throw null;
		}
		ImageView failedStatusIcon = (ImageView) binding.failedStatusIcon;
		Intrinsics.checkNotNullExpressionValue(failedStatusIcon, "failedStatusIconCardView");
		CoroutineResultUtils.show(failedStatusIcon);
		// Unit is returned directly, so the caller never waits on a resume.
		return Unit.INSTANCE;
	}
}
