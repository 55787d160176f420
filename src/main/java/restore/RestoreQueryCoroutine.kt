/*
 * Queries Play Billing for owned in-app purchases and acts on the first one. A pending purchase
 * shows a pending message, any other purchase is restored by its token and first product id, and
 * an empty list shows a not-found message. UI calls switch to Dispatchers.Main, while
 * restorePurchase runs on the coroutine's own dispatcher.
 */
package restore

import analytics.AnalyticsSupport
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.queryPurchasesAsync
import com.meltetia.sponge.ui.pages.settings.subscription.restore.RestorePurchaseFragment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.util.Objects

/** Looks up the in-app purchases owned by the user and restores the first one. */
internal fun restoreQueryCoroutine(
    fragment: RestorePurchaseFragment,
): suspend CoroutineScope.() -> Unit = {
    val result = fragment.billingClient.queryPurchasesAsync("inapp")
    Objects.toString(result.purchasesList)
    AnalyticsSupport.log()
    val purchases = result.purchasesList
    Objects.toString(purchases)
    AnalyticsSupport.log()
    if (purchases.isNotEmpty()) {
        // Only the first purchase is considered; any others in the list are ignored.
        val purchase = purchases.first()
        if (purchase.purchaseState == Purchase.PurchaseState.PENDING) {
            withContext(Dispatchers.Main) {
                fragment.showPendingPurchase()
            }
        } else {
            fragment.restorePurchase(purchase.purchaseToken, purchase.products[0])
        }
    } else {
        withContext(Dispatchers.Main) {
            fragment.showNoPurchaseFound()
        }
    }
}
