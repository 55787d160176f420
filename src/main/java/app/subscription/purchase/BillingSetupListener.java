package app.subscription.purchase;

import analytics.AnalyticsBundles;

import billing.ConnectionListener;
import billing.SetupResult;
import billing.StoreClient;

import com.meltetia.sponge.ui.pages.settings.subscription.purchase.PurchaseSubscriptionActivity;

import util.Intrinsics;

import java.util.List;

/**
 * Billing connection callback. On a successful setup it loads product details for productId, and
 * on a disconnect it reconnects.
 */
public final class BillingSetupListener implements ConnectionListener {
    public final PurchaseSubscriptionActivity activity;
    public final String productId;

    public BillingSetupListener(PurchaseSubscriptionActivity activity, String productId) {
        this.activity = activity;
        this.productId = productId;
    }

    @Override
    public final void onSetupFinished(SetupResult billingResult) {
        Intrinsics.checkNotNullParameter(billingResult, "billingResult");
        // Only response code 0 loads product details. Any other code is ignored here, with no
        // dialog and no retry.
        if (billingResult.responseCode == 0) {
            List list = PurchaseSubscriptionActivity.features;
            PurchaseSubscriptionActivity purchaseActivity = this.activity;
            // Product details load in a coroutine in the activity's lifecycle scope, using the
            // product id given at construction.
            Intrinsics.launch(AnalyticsBundles.lifecycleScope(purchaseActivity), null, new ProductDetailsCoroutine(this.productId, purchaseActivity, null), 3);
        }
    }

    @Override
    public final void onDisconnected() {
        // Reconnect right away with a fresh listener
        StoreClient billingClient = this.activity.billingClient;
        if (billingClient != null) {
            // There is no retry limit or delay, so each disconnect triggers one more connect
            // attempt with the same product id.
            billingClient.connect(new BillingSetupListener(this.activity, this.productId));
            return;
        }
        // Reached only when billingClient was never set.
        Intrinsics.throwUninitialized("billingClient");
        throw null;
    }
}
