// Stand-in for com.android.billingclient.api.ProductDetailsResult (billing-ktx): the answer of a
// product-details query.
package com.android.billingclient.api

data class ProductDetailsResult(val billingResult: BillingResult, val productDetailsList: List<ProductDetails>?)
