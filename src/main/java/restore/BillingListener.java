/*
 * Reacts to Play Billing connection events for the restore screen by launching the purchase query
 * in the fragment's lifecycle scope, so the query is cancelled when that lifecycle is destroyed.
 */
package restore;

import androidx.lifecycle.LifecycleOwnerKt;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingResult;

import com.meltetia.sponge.ui.pages.settings.subscription.restore.RestorePurchaseFragment;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

/**
 * Billing connection listener for the restore purchase screen.
 * <p>
 * Once the connection is set up successfully it starts the purchase query;
 * when the service disconnects it connects again.
 */
public final class BillingListener implements BillingClientStateListener {
	public final RestorePurchaseFragment fragment;

	public BillingListener(RestorePurchaseFragment restorePurchaseFragment) {
		fragment = restorePurchaseFragment;
	}

	@Override
	public final void onBillingSetupFinished(BillingResult billingResult) {
		// Response code 0 is the billing library's OK; any other setup result is ignored here, so
		// no query starts for it.
		if (billingResult.getResponseCode() == 0) {
			RestorePurchaseFragment fragment = this.fragment;

			Function2 coroutine = RestoreQueryCoroutineKt.restoreQueryCoroutine(
					fragment);
			// Launched with an empty context and default start, so it runs on the lifecycle
			// scope's own dispatcher without waiting to be started.
			BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(fragment), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, coroutine);
		}
	}

	@Override
	public final void onBillingServiceDisconnected() {
		RestorePurchaseFragment fragment = this.fragment;

		BillingClient billingClient = fragment.billingClient;

		// Reconnects the client the fragment currently holds, with a fresh listener that treats
		// the next setup or disconnect the same way.
		billingClient.startConnection(new BillingListener(fragment));
	}
}
