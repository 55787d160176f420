package restore;

import com.meltetia.sponge.ui.pages.settings.subscription.restore.RestorePurchaseFragment;

import coroutineimpl.ContinuationFrame;

import coroutines.SuspendContinuation;

/**
 * Resume frame for RestorePurchaseFragment.restorePurchases; fragment and result carry state
 * between suspensions.
 */
public final class RestoreContinuation extends ContinuationFrame {
	public RestorePurchaseFragment fragment;
	public Object result;
	public int label;
	public final RestorePurchaseFragment owner;

	public RestoreContinuation(RestorePurchaseFragment restorePurchaseFragment, SuspendContinuation completion) {
		super(completion);
		owner = restorePurchaseFragment;
	}

	@Override
	public final Object invokeSuspend(Object result) {
		this.result = result;
		this.label |= Integer.MIN_VALUE;
		// The other arguments are passed as null on resume; state comes from this frame.
		return RestorePurchaseFragment.restorePurchases(owner, null, null, this);
	}
}
