/*
 * Shows the success state after a reset request. It sets the title, then builds a description that
 * ends with the email taken from the navigation arguments. It then makes the login button, the
 * didn't-receive-email text and the success icon visible. It runs as a two-argument suspend
 * lambda: invoke copies it through create and runs the body once, with no suspension point.
 */
package app.ui.resetpassword;

import android.view.View;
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

import resetpassword.ResetPasswordArgs;

import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

import kotlin.ResultKt;

public final class ResetPasswordSuccessUpdater extends SuspendLambda implements Function2<Object, Object, Object> {
	public final ResetPasswordFragment fragment;

	public ResetPasswordSuccessUpdater(ResetPasswordFragment fragment, Continuation completion) {
		super(2, completion);
		this.fragment = fragment;
	}

	@Override
	public final Continuation create(Object value, Continuation completion) {
		return new ResetPasswordSuccessUpdater(this.fragment, completion);
	}

	@Override
	public final Object invoke(Object scope, Object completion) {
		// The scope is only cast and never read; the body starts with Unit.
		return ((ResetPasswordSuccessUpdater) create((CoroutineScope) scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
	}

	@Override
	public final Object invokeSuspend(Object result) {
		CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
		// A failed result is rethrown before any view or argument is read.
		ResultKt.throwOnFailure(result);
		ResetPasswordBinding binding = this.fragment.binding;
		// An unset binding throws UninitializedPropertyAccessException naming binding; the throw
		// null after it is never reached, because that call always throws.
		if (binding == null) {
			Intrinsics.throwUninitializedPropertyAccessException("binding");
			throw null;
		}
		((TextView) binding.statusTitle).setText("Check your email");
		binding = this.fragment.binding;
		if (binding == null) {
			Intrinsics.throwUninitializedPropertyAccessException("binding");
			throw null;
		}
		TextView description = (TextView) binding.description;
		StringBuilder sb = new StringBuilder("An email with instructions has been sent to your email address ");
		ResetPasswordFragment resetPasswordFragment = this.fragment;
		// navArgs.getValue() supplies the ResetPasswordArgs; a null email would be written by
		// StringBuilder as the text null.
		sb.append(((ResetPasswordArgs) resetPasswordFragment.navArgs.getValue()).email);
		description.setText(sb.toString());
		binding = this.fragment.binding;
		if (binding == null) {
			Intrinsics.throwUninitializedPropertyAccessException("binding");
			throw null;
		}
		MaterialButton loginButton = (MaterialButton) binding.loginButton;
		Intrinsics.checkNotNullExpressionValue(loginButton, "loginButton");
		// The login button is revealed with setVisibility directly; the connection-error updater
		// reveals its views through a shared helper instead.
		loginButton.setVisibility(View.VISIBLE);
		binding = this.fragment.binding;
		if (binding == null) {
			Intrinsics.throwUninitializedPropertyAccessException("binding");
			throw null;
		}
		TextView didntReceiveEmail = (TextView) binding.didntReceiveEmail;
		Intrinsics.checkNotNullExpressionValue(didntReceiveEmail, "didntReceiveEmailTextView");
		didntReceiveEmail.setVisibility(View.VISIBLE);
		binding = this.fragment.binding;
		if (binding == null) {
			Intrinsics.throwUninitializedPropertyAccessException("binding");
			throw null;
		}
		ImageView successStatusIcon = (ImageView) binding.successStatusIcon;
		// The label only names the value in the NullPointerException message if the view is null;
		// it differs from the field name.
		Intrinsics.checkNotNullExpressionValue(successStatusIcon, "successStatusIconCardView");
		successStatusIcon.setVisibility(View.VISIBLE);
		// Unit is returned directly, never the suspended marker.
		return Unit.INSTANCE;
	}
}
