// Stand-in for the billing-ktx extensions of com.android.billingclient.api.BillingClient
// (BillingClientKotlinKt): the suspend form of the purchase query.
package com.android.billingclient.api

import kotlinx.coroutines.CompletableDeferred

@Deprecated("Use queryPurchasesAsync(QueryPurchasesParams)")
suspend fun BillingClient.queryPurchasesAsync(skuType: String): PurchasesResult {
    val deferred = CompletableDeferred<PurchasesResult>()
    @Suppress("DEPRECATION")
    queryPurchasesAsync(skuType) { billingResult, purchases ->
        deferred.complete(PurchasesResult(billingResult, purchases))
    }
    return deferred.await()
}
