/*
 * Coroutine body run over a list of purchases for the restore screen. A non-empty list shows the
 * success state. An empty list builds a new billing client on the fragment and connects it through
 * a BillingListener, which starts the purchase query again once setup succeeds.
 */
package restore;

import android.content.Context;

import com.android.billingclient.api.BillingClient;

import com.meltetia.sponge.ui.pages.settings.subscription.restore.RestorePurchaseFragment;

import kotlin.Unit;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.jvm.functions.Function2;

import java.util.Collection;
import java.util.List;

import com.android.billingclient.api.PurchasesUpdatedListener;

import kotlin.ResultKt;

import kotlinx.coroutines.CoroutineScope;

public final class RestorePurchasesCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
	public final List purchases;
	public final RestorePurchaseFragment fragment;

	public RestorePurchasesCoroutine(List list, RestorePurchaseFragment restorePurchaseFragment,
			Continuation completion) {
		super(2, completion);
		purchases = list;
		fragment = restorePurchaseFragment;
	}

	@Override
	public final Continuation create(Object value, Continuation completion) {
		return new RestorePurchasesCoroutine(purchases, fragment,
				completion);
	}

	@Override
	public final Object invoke(Object scope, Object completion) {
		return ((RestorePurchasesCoroutine)this.create((CoroutineScope) scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
	}

	@Override
	public final Object invokeSuspend(Object param1) {

		CoroutineSingletons coroutine_suspended;
		coroutine_suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
		// Rethrows if the resumed value carries a failure, before any UI or billing work.
		ResultKt.throwOnFailure(param1);

		boolean hasPurchases = !((Collection)this.purchases).isEmpty();
		if (hasPurchases) {
			RestorePurchaseFragment.showSuccess(this.fragment);
		} else {
			RestorePurchaseFragment fragment = this.fragment;

			// requireContext throws if the fragment is no longer attached to a context.
			Context context = fragment.requireContext();
			PurchasesUpdatedListener onPurchasesUpdatedListener = fragment.purchasesUpdatedListener;

			if (onPurchasesUpdatedListener == null) {
				throw new IllegalArgumentException(
						"Please provide a valid listener for purchases updates.");
			} else {
				BillingClient billingClient;
				if (onPurchasesUpdatedListener != null) {

					billingClient = BillingClient.newBuilder(
							context).setListener(onPurchasesUpdatedListener).enablePendingPurchases().build();
				} else {

					billingClient = BillingClient.newBuilder(context).enablePendingPurchases().build();
				}

				// Stored on the fragment before connecting, so BillingListener's reconnect after a
				// disconnect reuses this same client.
				fragment.billingClient = billingClient;
				billingClient.startConnection(new BillingListener(fragment));
			}
		}

		return Unit.INSTANCE;
	}
}
