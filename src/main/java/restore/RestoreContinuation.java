/*
 * Bridges a suspended restorePurchase call back into the fragment: when the awaited work
 * completes, invokeSuspend re-enters that method with this object.
 */
package restore;

import com.meltetia.sponge.ui.pages.settings.subscription.restore.RestorePurchaseFragment;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import kotlin.coroutines.Continuation;

/**
 * Resume frame for RestorePurchaseFragment.restorePurchase; fragment and result carry state
 * between suspensions.
 */
public final class RestoreContinuation extends ContinuationImpl {
	public RestorePurchaseFragment fragment;
	public Object result;
	public int label;
	public final RestorePurchaseFragment owner;

	public RestoreContinuation(RestorePurchaseFragment restorePurchaseFragment, Continuation completion) {
		super(completion);
		owner = restorePurchaseFragment;
	}

	@Override
	public final Object invokeSuspend(Object result) {
		this.result = result;
		this.label |= Integer.MIN_VALUE;
		return owner.restorePurchase(null, null, this);
	}
}
