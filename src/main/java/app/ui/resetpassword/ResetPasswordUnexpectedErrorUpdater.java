/*
 * Puts the reset-password screen into its generic failure state and records the causing exception.
 * It sets the title and description text, then makes the retry button and the failed icon visible.
 * It then initializes analytics support and passes the stored exception to the fragment's
 * analytics logger. It runs as a two-argument suspend lambda, copied through create on each
 * invoke, and finishes without suspending.
 */
package app.ui.resetpassword;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.analytics.AnalyticsLogger;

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

import kotlin.ResultKt;

import analytics.AnalyticsSupport;

public final class ResetPasswordUnexpectedErrorUpdater extends SuspendLambda implements Function2<Object, Object, Object> {
	public final ResetPasswordFragment fragment;
	/**
	 * The exception to record; it is passed to each copy made by create, so every run logs the
	 * same error.
	 */
	public final Exception error;

	public ResetPasswordUnexpectedErrorUpdater(ResetPasswordFragment fragment, Exception error, Continuation completion) {
		super(2, completion);
		this.fragment = fragment;
		this.error = error;
	}

	@Override
	public final Continuation create(Object value, Continuation completion) {
		return new ResetPasswordUnexpectedErrorUpdater(this.fragment, this.error, completion);
	}

	@Override
	public final Object invoke(Object scope, Object completion) {
		// The scope is only cast; the body starts with Unit.
		return ((ResetPasswordUnexpectedErrorUpdater) create((CoroutineScope) scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
	}

	@Override
	public final Object invokeSuspend(Object result) {
		CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
		// A failed result is rethrown before the screen changes or anything is logged.
		ResultKt.throwOnFailure(result);
		ResetPasswordBinding binding = this.fragment.binding;
		// An unset binding throws UninitializedPropertyAccessException naming binding; the throw
		// null after it is never reached.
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
		((TextView) binding.description).setText("Unexpected error has occurred. Please try again.");
		binding = this.fragment.binding;
		if (binding == null) {
			Intrinsics.throwUninitializedPropertyAccessException("binding");
			throw null;
		}
		MaterialButton retryButton = (MaterialButton) binding.retryButton;
		Intrinsics.checkNotNullExpressionValue(retryButton, "retryButton");
		// Unlike the connection and rate-limit paths, the retry button here is revealed with
		// setVisibility directly.
		retryButton.setVisibility(View.VISIBLE);
		binding = this.fragment.binding;
		if (binding == null) {
			Intrinsics.throwUninitializedPropertyAccessException("binding");
			throw null;
		}
		ImageView failedStatusIcon = (ImageView) binding.failedStatusIcon;
		Intrinsics.checkNotNullExpressionValue(failedStatusIcon, "failedStatusIconCardView");
		failedStatusIcon.setVisibility(View.VISIBLE);
		// Called on every run of this updater, right before the logger is used.
		AnalyticsSupport.initialize();
		AnalyticsLogger analyticsLogger = this.fragment.analytics;
		// The UI is already updated at this point, so if the analytics logger was never injected,
		// the failure state is still on screen when UninitializedPropertyAccessException is thrown
		// below.
		if (analyticsLogger != null) {
			analyticsLogger.recordException(this.error);
			return Unit.INSTANCE;
		}
		Intrinsics.throwUninitializedPropertyAccessException("analytics");
		throw null;
	}
}
