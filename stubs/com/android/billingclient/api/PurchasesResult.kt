// Stand-in for com.android.billingclient.api.PurchasesResult (billing-ktx): the answer of the
// suspend queryPurchasesAsync.
package com.android.billingclient.api

data class PurchasesResult(val billingResult: BillingResult, val purchasesList: List<Purchase>)
