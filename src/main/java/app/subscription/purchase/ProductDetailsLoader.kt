/*
 * Builds a product-details query for a single "inapp" product and runs it on Dispatchers.IO
 * through ProductDetailsQuery. When the result has response code 0 and a non-empty list, it binds
 * the purchase screen. It then shows the first product's one-time price as the title and attaches
 * a MultiClickListener holding the whole list to the action button. Any other result only logs an
 * empty result. Before querying, it rejects a null id, an empty product list or mixed product
 * types with IllegalArgumentException.
 */
package app.subscription.purchase

import analytics.AnalyticsSupport
import android.view.View
import app.ui.count.MultiClickListener
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.ProductDetailsResult
import com.android.billingclient.api.QueryProductDetailsParams
import com.google.android.gms.internal.play_billing.zzaf
import com.meltetia.sponge.ui.pages.settings.subscription.purchase.PurchaseSubscriptionActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class ProductDetailsLoader(
    private val productId: String?,
    private val activity: PurchaseSubscriptionActivity
) {

    suspend fun load() {
        val productBuilder = QueryProductDetailsParams.Product.newBuilder()
        productBuilder.setProductId(productId)
        productBuilder.setProductType("inapp")

        if (productId == null) {
            throw IllegalArgumentException("Product id must be provided.")
        }

        val products = listOf(productBuilder.build())

        val paramsBuilder = QueryProductDetailsParams.newBuilder()

        if (products.isEmpty()) {
            throw IllegalArgumentException("Product list cannot be empty.")
        }

        // Collects the distinct product types while ignoring "play_pass_subs"; more than one
        // distinct type is rejected. With the single "inapp" product built above, the set holds
        // one entry.
        val productType = HashSet<String>()

        for (product in products) {
            if (!"play_pass_subs".equals(product.productType)) {
                productType.add(product.productType)
            }
        }

        if (productType.size > 1) {
            throw IllegalArgumentException(
                "All products should be of the same product type."
            )
        }

        // The product list is passed through zzaf.zzj before setProductList receives it.
        paramsBuilder.setProductList(zzaf.zzj(products))

        val queryParams = paramsBuilder.build()

        // query() returns Any?, so the result is cast to ProductDetailsResult here.
        val result = withContext(Dispatchers.IO) {
            ProductDetailsQuery(activity, queryParams).query()
        } as ProductDetailsResult

        val productDetailsList = result.productDetailsList
        val responseCode = result.billingResult.responseCode

        // This is the only success path. For example, response code 0 with an empty list still
        // falls to the else branch and calls logEmpty.
        if (responseCode == 0 &&
            productDetailsList != null &&
            productDetailsList.isNotEmpty()
        ) {
            val details = productDetailsList

            AnalyticsSupport.logDetails(details.toString())

            // BindPurchaseDetailsCoroutine runs on the main thread before the title and button are
            // set below.
            withContext(Dispatchers.Main) {
                BindPurchaseDetailsCoroutine(activity).bind()
            }

            val binding = activity.binding

            // Only the first product's details set the title; the full list goes to the click
            // listener.
            val detail = productDetailsList[0] as ProductDetails

            val offer = detail.oneTimePurchaseOfferDetails

            // A product without one-time offer details shows "Unknown" as its title.
            val title = offer?.formattedPrice ?: "Unknown"

            binding.titleView.setText(title)

            val listener = MultiClickListener(
                13,
                activity,
                productDetailsList
            )

            binding.actionButton.setOnClickListener(listener)
            // detailsView becomes visible only on the success path.
            binding.detailsView.setVisibility(View.VISIBLE)
        } else {
            AnalyticsSupport.logEmpty()
        }
    }
}
