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

import util.CoroutineResultUtils;

import kotlin.ResultKt;

/**
 * Switches the reset screen to its success state: title, message with the address, login button
 * and success icon.
 */
public final class ResetPasswordSuccessUpdater extends SuspendLambda implements Function2<Object, Object, Object> {
	public final ResetPasswordFragment fragment;

	public ResetPasswordSuccessUpdater(ResetPasswordFragment resetPasswordFragment, Continuation completion) {
		super(2, completion);
		this.fragment = resetPasswordFragment;
	}

	@Override
	public final Continuation create(Object value, Continuation completion) {
		return new ResetPasswordSuccessUpdater(this.fragment, completion);
	}

	@Override
	public final Object invoke(Object scope, Object completion) {
		// Every invocation builds a fresh instance through create, so runs never share state.
		return ((ResetPasswordSuccessUpdater) create((CoroutineScope) scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
	}

	@Override
	public final Object invokeSuspend(Object result) {
		CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
		// Rethrows a failed resumption before any view is touched.
		ResultKt.throwOnFailure(result);
		ResetPasswordBinding resetPasswordBinding = this.fragment.binding;
		// binding is read again before every view. If it is null, this throws and the remaining
		// views are left unchanged.
		if (resetPasswordBinding == null) {
			Intrinsics.throwUninitializedPropertyAccessException("binding");
			throw null;
		}
		((TextView) resetPasswordBinding.statusTitle).setText("Check your email");
		resetPasswordBinding = this.fragment.binding;
		if (resetPasswordBinding == null) {
			Intrinsics.throwUninitializedPropertyAccessException("binding");
			throw null;
		}
		TextView textView = (TextView) resetPasswordBinding.description;
		StringBuilder sb = new StringBuilder("An email with instructions has been sent to your email address ");
		ResetPasswordFragment resetPasswordFragment = this.fragment;
		sb.append(((ResetPasswordArgs) resetPasswordFragment.navArgs.getValue()).email);
		textView.setText(sb.toString());
		resetPasswordBinding = this.fragment.binding;
		if (resetPasswordBinding == null) {
			Intrinsics.throwUninitializedPropertyAccessException("binding");
			throw null;
		}
		MaterialButton materialButton = (MaterialButton) resetPasswordBinding.loginButton;
		Intrinsics.checkNotNullExpressionValue(materialButton, "loginButton");
		materialButton.setVisibility(View.VISIBLE);
		resetPasswordBinding = this.fragment.binding;
		if (resetPasswordBinding == null) {
			Intrinsics.throwUninitializedPropertyAccessException("binding");
			throw null;
		}
		TextView textView2 = (TextView) resetPasswordBinding.didntReceiveEmail;
		Intrinsics.checkNotNullExpressionValue(textView2, "didntReceiveEmailTextView");
		textView2.setVisibility(View.VISIBLE);
		resetPasswordBinding = this.fragment.binding;
		if (resetPasswordBinding == null) {
			Intrinsics.throwUninitializedPropertyAccessException("binding");
			throw null;
		}
		ImageView imageView = (ImageView) resetPasswordBinding.successStatusIcon;
		Intrinsics.checkNotNullExpressionValue(imageView, "successStatusIconCardView");
		imageView.setVisibility(View.VISIBLE);
		return Unit.INSTANCE;
	}
}
