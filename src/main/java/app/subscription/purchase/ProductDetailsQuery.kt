/*
 * Turns the callback-based product query of BillingClientImpl into a suspend call. A single
 * ProductDetailsResponseListener completes a CompletableDeferred, and query() awaits that
 * deferred. Three failure cases are handled the same way: the client is not ready, querying
 * product details is unsupported, or execute returns null. A timeout is handled the same way too.
 * In each case the code builds a BillingResult, passes it to reportFailure, and then sends it to
 * the same listener with an empty list. As a result, these failures reach the caller as a
 * ProductDetailsResult rather than as an exception.
 */
package app.subscription.purchase

import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientImpl
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.ProductDetailsResponseListener
import com.android.billingclient.api.ProductDetailsResult
import com.android.billingclient.api.QueryProductDetailsParams
import com.google.android.gms.internal.play_billing.zzb
import com.meltetia.sponge.ui.pages.settings.subscription.purchase.PurchaseSubscriptionActivity
import java.util.concurrent.Callable
import kotlinx.coroutines.CompletableDeferred

class ProductDetailsQuery(
    private val activity: PurchaseSubscriptionActivity,
    private val productParams: QueryProductDetailsParams
) {

    suspend fun query(): Any? {
        val billingClient = activity.billingClient as BillingClientImpl
        // CompletableDeferred.complete only takes effect once. If both the timeout and the real
        // response call the listener, only the first result is kept.
        val deferred = CompletableDeferred<ProductDetailsResult>()

        val callback = ProductDetailsResponseListener { billingResult, productDetailsList -> deferred.complete(ProductDetailsResult(billingResult, productDetailsList)) }

        // A client that is not ready gets SERVICE_DISCONNECTED without any query being attempted.
        if (!billingClient.isReady()) {
            val result = BillingResult.newBuilder().setResponseCode(BillingClient.BillingResponseCode.SERVICE_DISCONNECTED).setDebugMessage("Service connection is disconnected.").build()
            billingClient.reportFailure(
                2,
                7,
                result
            )
            callback.onProductDetailsResponse(
                result,
                java.util.ArrayList<ProductDetails>()
            )
        } else if (!billingClient.productDetailsSupported) {
            zzb.zzk(
                "BillingClient",
                "Querying product details is not supported."
            )
            val result = BillingResult.newBuilder().setResponseCode(BillingClient.BillingResponseCode.FEATURE_NOT_SUPPORTED).setDebugMessage("Querying product details is not supported.").build()
            billingClient.reportFailure(
                20,
                7,
                result
            )
            callback.onProductDetailsResponse(
                result,
                java.util.ArrayList<ProductDetails>()
            )
        } else {
            // Wrapping the query in a Callable lets execute run it alongside the timeout runnable.
            // execute receives a 30000 ms limit and the client's handler.
            val queryRunnable = Callable {
                billingClient.queryProductDetailsAsync(
                    productParams,
                    callback
                )
            }

            // The timeout path reports SERVICE_TIMEOUT and completes the deferred with an empty
            // list.
            val timeoutRunnable = Runnable {
                val result = BillingResult.newBuilder().setResponseCode(BillingClient.BillingResponseCode.SERVICE_TIMEOUT).setDebugMessage("Timeout communicating with service.").build()
                billingClient.reportFailure(24, 7, result)
                callback.onProductDetailsResponse(result, java.util.ArrayList<ProductDetails>())
            }

            val task = billingClient.execute(
                queryRunnable,
                30000L,
                timeoutRunnable,
                billingClient.handler
            )

            // A null task means the query was not scheduled, and connectionState picks the result.
            // Any state other than 0 or 3 gives ERROR, while 0 or 3 gives SERVICE_DISCONNECTED.
            // For example, state 2 yields ERROR.
            if (task == null) {
                val result =
                    if (billingClient.connectionState != 0 && billingClient.connectionState != 3) BillingResult.newBuilder().setResponseCode(BillingClient.BillingResponseCode.ERROR).setDebugMessage("An internal error occurred.").build()
                    else BillingResult.newBuilder().setResponseCode(BillingClient.BillingResponseCode.SERVICE_DISCONNECTED).setDebugMessage("Service connection is disconnected.").build()

                billingClient.reportFailure(
                    25,
                    7,
                    result
                )
                callback.onProductDetailsResponse(
                    result,
                    java.util.ArrayList<ProductDetails>()
                )
            }
        }

        // Suspends until the listener has completed the deferred through one of the paths above.
        return deferred.await()
    }
}
