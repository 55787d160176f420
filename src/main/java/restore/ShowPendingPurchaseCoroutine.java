/*
 * Coroutine body that switches the restore screen to its pending-purchase state purely through the
 * fragment's view binding. It hides the retry button, support layout, error icon, success
 * animation and loading view, and shows the warning icon, title and description. It then stops the
 * loading animation and fills in the pending texts. It reads fragment.binding afresh before each
 * view, so it acts on whatever binding the fragment holds while it runs.
 */
package restore;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.button.MaterialButton;
import com.meltetia.sponge.ui.pages.settings.subscription.restore.RestorePurchaseFragment;

import kotlin.Unit;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import databinding.RestorePurchaseBinding;

import kotlin.jvm.functions.Function2;

import kotlin.ResultKt;

import kotlinx.coroutines.CoroutineScope;

public final class ShowPendingPurchaseCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
	public final RestorePurchaseFragment fragment;

	public ShowPendingPurchaseCoroutine(RestorePurchaseFragment restorePurchaseFragment,
			Continuation completion) {
		super(2, completion);
		fragment = restorePurchaseFragment;
	}

	@Override
	public final Continuation create(Object value, Continuation completion) {
		// Each call yields a new instance for the same fragment; the value argument is unused.
		return new ShowPendingPurchaseCoroutine(this.fragment, completion);
	}

	@Override
	public final Object invoke(Object scope, Object completion) {
		// Creates a fresh instance and runs its body at once with Unit; it never suspends and
		// returns Unit.
		return ((ShowPendingPurchaseCoroutine)create((CoroutineScope) scope, (Continuation) completion)).invokeSuspend(
				Unit.INSTANCE);
	}

	@Override
	public final Object invokeSuspend(Object param1) {

		CoroutineSingletons coroutine_suspended;
		coroutine_suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
		// A failure in the resumed value is rethrown before any view is touched.
		ResultKt.throwOnFailure(param1);
		ImageView imageView;
		TextView textView;
		RestorePurchaseBinding binding;

			binding = this.fragment.binding;
			MaterialButton retryButton = (MaterialButton) binding.retryButton;
			// 8 is View.GONE, so the view takes no layout space; the 0 used further down is
			// View.VISIBLE.
			retryButton.setVisibility(8);
			binding = this.fragment.binding;
			ConstraintLayout supportLayout = (ConstraintLayout) binding.supportLayout;
			supportLayout.setVisibility(8);
			binding = this.fragment.binding;
			imageView = (ImageView) binding.errorIconImageView;
			imageView.setVisibility(8);
			binding = this.fragment.binding;
			imageView = (ImageView) binding.warningIconImageView;
			// The warning icon replaces the error icon hidden above, which marks this state as
			// pending rather than failed.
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
			// The loading view is hidden first and its animation is cancelled below, so it neither
			// shows nor keeps animating while gone.
			animationView.setVisibility(8);
			binding = this.fragment.binding;

			// stop the loading animation
			LottieAnimationView loadingView = (LottieAnimationView) binding.loadingView;
			loadingView.cancelAnimation();
			binding = this.fragment.binding;

			((TextView)binding.statusTitleTextView).setText("Pending purchase");
			binding = this.fragment.binding;

			((TextView)binding.descriptionTextView).setText(
					"Your current purchase is pending. Please visit the play store app to complete the purchase.");
			return Unit.INSTANCE;
	}
}
