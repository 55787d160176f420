package restore;

import android.content.Context;

import billing.BillingConnector;

import com.meltetia.sponge.ui.pages.settings.subscription.restore.RestorePurchaseFragment;

import common.UnitValue;

import coroutineimpl.SuspendBlock;

import coroutines.SuspendContinuation;

import coroutinestate.SuspendState;

import functions.TwoArgFunction;

import java.util.Collection;
import java.util.List;

import purchases.PurchaseUpdateListener;

import results.CoroutineResultUtils;

import scopes.ScopeHandle;

/**
 * With the purchase list: non-empty shows success; empty opens a new billing connection whose
 * listener then starts the purchase query.
 */
public final class RestorePurchasesCoroutine extends SuspendBlock implements TwoArgFunction {
	public final List purchases;
	public final RestorePurchaseFragment fragment;

	public RestorePurchasesCoroutine(List list, RestorePurchaseFragment restorePurchaseFragment,
			SuspendContinuation completion) {
		super(2, completion);
		purchases = list;
		fragment = restorePurchaseFragment;
	}

	@Override
	public final SuspendContinuation create(Object value, SuspendContinuation completion) {
		return new RestorePurchasesCoroutine(purchases, fragment,
				completion);
	}

	@Override
	public final Object invoke(Object scope, Object completion) {
		return ((RestorePurchasesCoroutine)this.create((ScopeHandle) scope, (SuspendContinuation) completion)).invokeSuspend(UnitValue.VALUE);
	}

	@Override
	public final Object invokeSuspend(Object param1) {

		SuspendState coroutine_suspended;
		coroutine_suspended = SuspendState.COROUTINE_SUSPENDED;
		// A failure in the resumed value is rethrown before any UI work.
		CoroutineResultUtils.throwOnFailure(param1);

		boolean hasPurchases = !((Collection)this.purchases).isEmpty();
		if (hasPurchases) {
			RestorePurchaseFragment.showSuccess(this.fragment);
		} else {
			RestorePurchaseFragment fragment = this.fragment;

			Context context = fragment.T();
			PurchaseUpdateListener onPurchasesUpdatedListener = fragment.purchasesUpdatedListener;

			// Without a purchases listener this throws IllegalArgumentException, so only a
			// non-null listener reaches the connector.
			if (onPurchasesUpdatedListener == null) {
				throw new IllegalArgumentException(
						"Please provide a valid listener for purchases updates.");
			} else {
				BillingConnector billingClient;
				if (onPurchasesUpdatedListener != null) {

					billingClient = new BillingConnector(
							context, onPurchasesUpdatedListener);
				} else {

					billingClient = new BillingConnector(context);
				}

				// Stored on the fragment before connecting, because BillingListener.onDisconnected
				// reconnects through this field.
				fragment.billingClient = billingClient;
				billingClient.connect(new BillingListener(fragment));
			}
		}

		return UnitValue.VALUE;
	}
}
