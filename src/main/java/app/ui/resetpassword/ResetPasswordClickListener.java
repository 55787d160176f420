package app.ui.resetpassword;

import android.view.View;

import com.meltetia.sponge.ui.pages.auth.reset_password.ResetPasswordFragment;

/**
 * One listener class serves two buttons. Variant 0 requests a reset; any other value calls
 * d_2.L(fragment).n().
 */
public final class ResetPasswordClickListener implements View.OnClickListener {
	public final int variant;
	public final ResetPasswordFragment fragment;

	public ResetPasswordClickListener(ResetPasswordFragment fragment, int variant) {
		this.variant = variant;
		this.fragment = fragment;
	}

	@Override
	public final void onClick(View view) {
		if (this.variant == 0) {
			fragment.requestPasswordReset();
		} else {
			com.bumptech.glide.d_2.L(fragment).n();
		}
	}
}
