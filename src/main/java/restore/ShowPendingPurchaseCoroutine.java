package restore;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.button.MaterialButton;
import com.meltetia.sponge.ui.pages.settings.subscription.restore.RestorePurchaseFragment;

import common.UnitValue;

import coroutineimpl.SuspendBlock;

import coroutines.SuspendContinuation;

import coroutinestate.SuspendState;

import databinding.RestorePurchaseBinding;

import functions.TwoArgFunction;

import results.CoroutineResultUtils;

import scopes.ScopeHandle;

/**
 * Puts the restore screen in the pending state: warning icon, title and description visible;
 * retry, support, error icon and both animations hidden.
 */
public final class ShowPendingPurchaseCoroutine extends SuspendBlock implements TwoArgFunction {
	public final RestorePurchaseFragment fragment;

	public ShowPendingPurchaseCoroutine(RestorePurchaseFragment restorePurchaseFragment,
			SuspendContinuation completion) {
		super(2, completion);
		fragment = restorePurchaseFragment;
	}

	@Override
	public final SuspendContinuation create(Object value, SuspendContinuation completion) {
		return new ShowPendingPurchaseCoroutine(this.fragment, completion);
	}

	@Override
	public final Object invoke(Object scope, Object completion) {
		return ((ShowPendingPurchaseCoroutine)create((ScopeHandle) scope, (SuspendContinuation) completion)).invokeSuspend(
				UnitValue.VALUE);
	}

	@Override
	public final Object invokeSuspend(Object param1) {

		SuspendState coroutine_suspended;
		coroutine_suspended = SuspendState.COROUTINE_SUSPENDED;
		// A failure in the resumed value is rethrown before any view changes.
		CoroutineResultUtils.throwOnFailure(param1);
		ImageView imageView;
		TextView textView;
		RestorePurchaseBinding binding;

			// Visibility values are View constants: 0 is VISIBLE, 8 is GONE.
			binding = this.fragment.binding;
			MaterialButton retryButton = (MaterialButton) binding.retryButton;
			retryButton.setVisibility(8);
			binding = this.fragment.binding;
			ConstraintLayout supportLayout = (ConstraintLayout) binding.supportLayout;
			supportLayout.setVisibility(8);
			binding = this.fragment.binding;
			imageView = (ImageView) binding.errorIconImageView;
			imageView.setVisibility(8);
			binding = this.fragment.binding;
			imageView = (ImageView) binding.warningIconImageView;
			imageView.setVisibility(0);
			binding = this.fragment.binding;
			LottieAnimationView animationView = (LottieAnimationView) binding.successAnimationView;
			animationView.setVisibility(8);
			binding = this.fragment.binding;
			textView = (TextView) binding.statusTitleTextView;
			textView.setVisibility(0);
			binding = this.fragment.binding;
			textView = (TextView) binding.descriptionTextView;
			textView.setVisibility(0);
			binding = this.fragment.binding;
			animationView = (LottieAnimationView) binding.loadingView;
			animationView.setVisibility(8);
			binding = this.fragment.binding;

			// stop the loading animation
			LottieAnimationView loadingView = (LottieAnimationView) binding.loadingView;
			loadingView.x = false;
			loadingView.t.i();
			// Title and description texts are set only after those views were made visible above.
			binding = this.fragment.binding;

			((TextView)binding.statusTitleTextView).setText("Pending purchase");
			binding = this.fragment.binding;

			((TextView)binding.descriptionTextView).setText(
					"Your current purchase is pending. Please visit the play store app to complete the purchase.");
			return UnitValue.VALUE;
	}
}
