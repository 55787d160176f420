/*
 * Listens for the Play Billing client's connection state. On a successful setup it launches
 * ProductDetailsCoroutine for the stored product id in the activity's lifecycle scope. On a
 * disconnect it connects again with a listener that carries the same activity and product id, so a
 * later successful setup loads that product again.
 */
package app.subscription.purchase;

import androidx.lifecycle.LifecycleOwnerKt;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingResult;

import com.meltetia.sponge.ui.pages.settings.subscription.purchase.PurchaseSubscriptionActivity;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import java.util.List;

public final class BillingSetupListener implements BillingClientStateListener {
    public final PurchaseSubscriptionActivity activity;
    public final String productId;

    public BillingSetupListener(PurchaseSubscriptionActivity activity, String productId) {
        this.activity = activity;
        this.productId = productId;
    }

    @Override
    public final void onBillingSetupFinished(BillingResult billingResult) {
        Intrinsics.checkNotNullParameter(billingResult, "billingResult");
        // Response code 0 is BillingResponseCode.OK; any other setup result is dropped with no
        // message and no retry.
        if (billingResult.getResponseCode() == 0) {
            List list = PurchaseSubscriptionActivity.features;
            PurchaseSubscriptionActivity purchaseActivity = this.activity;
            // The lifecycle scope cancels the loading coroutine if the activity is destroyed
            // before it finishes.
            BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(purchaseActivity), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ProductDetailsCoroutine(this.productId, purchaseActivity, null));
        }
    }

    @Override
    public final void onBillingServiceDisconnected() {
        // Reconnect right away with a fresh listener
        BillingClient billingClient = this.activity.billingClient;
        if (billingClient != null) {
            billingClient.startConnection(new BillingSetupListener(this.activity, this.productId));
            return;
        }
        // Reached only if billingClient was never assigned. The call throws
        // UninitializedPropertyAccessException naming billingClient, so throw null never runs.
        Intrinsics.throwUninitializedPropertyAccessException("billingClient");
        throw null;
    }
}
