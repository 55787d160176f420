package restore;

import billing.BillingConnector;
import billing.BillingResponse;
import billing.BillingStateListener;

import com.meltetia.sponge.ui.pages.settings.subscription.restore.RestorePurchaseFragment;

import coroutines.SuspendContinuation;

import lifecycle.LifecycleScopes;

import support.KotlinSupport;

/**
 * Billing connection listener for the restore purchase screen.
 * <p>
 * Once the connection is set up successfully it starts the purchase query;
 * when the service disconnects it connects again.
 */
public final class BillingListener implements BillingStateListener {
	public final RestorePurchaseFragment fragment;

	public BillingListener(RestorePurchaseFragment restorePurchaseFragment) {
		fragment = restorePurchaseFragment;
	}

	@Override
	public final void onSetupFinished(BillingResponse billingResult) {
		// Code 0 is the billing OK code; any other setup result is ignored, so no query runs and
		// nothing reconnects.
		if (billingResult.responseCode == 0) {
			RestorePurchaseFragment fragment = this.fragment;

			RestoreQueryCoroutine coroutine = new RestoreQueryCoroutine(
					fragment, (SuspendContinuation)null);
			// The query runs in the fragment's lifecycle scope.
			KotlinSupport.launch(LifecycleScopes.scopeOf(fragment), null, coroutine, 3);
		}
	}

	@Override
	public final void onDisconnected() {
		RestorePurchaseFragment fragment = this.fragment;

		BillingConnector billingClient = fragment.billingClient;

		// Reconnects the client stored by RestorePurchasesCoroutine with a new listener; that
		// field must already be set.
		billingClient.connect(new BillingListener(fragment));
	}
}
