package app.subscription.purchase

import androidx.appcompat.widget.k_2
import billing.BillingCallable
import billing.BillingResponses
import billing.ProductDetailsResponse
import billing.ProductQueryParams
import callbacks.ResponseCallback
import com.google.android.gms.internal.play_billing.zzb
import com.meltetia.sponge.ui.pages.settings.subscription.purchase.PurchaseSubscriptionActivity
import common.ErrorFactory
import kotlinx.coroutines.CompletableDeferred

class ProductDetailsQuery(
    private val activity: PurchaseSubscriptionActivity,
    private val productParams: ProductQueryParams
) {

    suspend fun query(): Any? {
        val billingClient = activity.billingClient
        val deferred = CompletableDeferred<ProductDetailsResponse>()

        val callback = ResponseCallback(deferred, 19)

        // Readiness is checked first, so a client that is not ready reports disconnected even if
        // product details would also be unsupported.
        if (!billingClient.isReady()) {
            val result = BillingResponses.disconnected
            billingClient.logger.K(
                ErrorFactory.create(
                    2,
                    7,
                    result
                )
            )
            // Each failure branch completes the callback itself with an empty list, so await()
            // returns without a query being submitted.
            callback.onResponse(
                result,
                java.util.ArrayList<Any>()
            )
        } else if (!billingClient.supportsProductDetails) {
            zzb.zzk(
                "BillingClient",
                "Querying product details is not supported."
            )
            val result = BillingResponses.notSupported
            billingClient.logger.K(
                ErrorFactory.create(
                    20,
                    7,
                    result
                )
            )
            callback.onResponse(
                result,
                java.util.ArrayList<Any>()
            )
        } else {
            val queryRunnable = BillingCallable(
                billingClient,
                productParams,
                callback,
                2
            )

            val timeoutRunnable = k_2(
                billingClient,
                callback,
                8
            )

            // The query is given 30000 ms (30 s); timeoutRunnable is passed with the same
            // callback.
            val task = billingClient.submitWithTimeout(
                queryRunnable,
                30000L,
                timeoutRunnable,
                billingClient.timeoutHandler()
            )

            // A null task means nothing was submitted, and nothing else in this branch completes
            // the callback. Connection state 0 or 3 reports disconnected; any other state reports
            // submitFailed.
            if (task == null) {
                val result =
                    if (billingClient.connectionState != 0 && billingClient.connectionState != 3) BillingResponses.submitFailed
                    else BillingResponses.disconnected

                billingClient.logger.K(
                    ErrorFactory.create(
                        25,
                        7,
                        result
                    )
                )
                callback.onResponse(
                    result,
                    java.util.ArrayList<Any>()
                )
            }
        }

        return deferred.await()
    }
}
