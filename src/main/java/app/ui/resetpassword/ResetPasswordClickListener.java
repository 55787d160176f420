/*
 * Routes clicks from the reset-password screen back into its fragment, with the action fixed by
 * the variant given at construction.
 */
package app.ui.resetpassword;

import android.view.View;

import androidx.navigation.fragment.NavHostFragment;

import com.meltetia.sponge.ui.pages.auth.reset_password.ResetPasswordFragment;

/**
 * One listener class serves two buttons. Variant 0 requests a reset; any other value calls
 * NavHostFragment.findNavController(fragment).popBackStack().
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
		// The variant is final, so each listener instance always performs the same one of its two
		// actions.
		if (this.variant == 0) {
			fragment.requestPasswordReset();
		} else {
			NavHostFragment.findNavController(fragment).popBackStack();
		}
	}
}
