// Stand-in for the billing-ktx extensions of com.android.billingclient.api.BillingClient
// (BillingClientKotlinKt): the suspend forms of the purchase and product-details queries.
package com.android.billingclient.api

import kotlinx.coroutines.CompletableDeferred

suspend fun BillingClient.queryPurchasesAsync(params: QueryPurchasesParams): PurchasesResult {
    val deferred = CompletableDeferred<PurchasesResult>()
    queryPurchasesAsync(params) { billingResult, purchases ->
        deferred.complete(PurchasesResult(billingResult, purchases))
    }
    return deferred.await()
}

@Deprecated("Use queryPurchasesAsync(QueryPurchasesParams)")
suspend fun BillingClient.queryPurchasesAsync(skuType: String): PurchasesResult {
    val deferred = CompletableDeferred<PurchasesResult>()
    @Suppress("DEPRECATION")
    queryPurchasesAsync(skuType) { billingResult, purchases ->
        deferred.complete(PurchasesResult(billingResult, purchases))
    }
    return deferred.await()
}

suspend fun BillingClient.queryProductDetails(params: QueryProductDetailsParams): ProductDetailsResult {
    val deferred = CompletableDeferred<ProductDetailsResult>()
    queryProductDetailsAsync(params) { billingResult, productDetailsList ->
        deferred.complete(ProductDetailsResult(billingResult, productDetailsList))
    }
    return deferred.await()
}
