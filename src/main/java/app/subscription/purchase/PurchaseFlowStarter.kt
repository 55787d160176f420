/*
 * Starts a purchase. It fetches the available products, and if any exist, it connects the billing
 * client with a BillingSetupListener for the first product's id. When the list is empty, it shows
 * a success message if the user is already a member, or otherwise an error with an
 * ActivityCallback. A null product list ends start() without showing anything.
 */
package app.subscription.purchase

import com.meltetia.sponge.ui.pages.settings.subscription.purchase.PurchaseSubscriptionActivity

class PurchaseFlowStarter(
    private val activity: PurchaseSubscriptionActivity
) {

    suspend fun start() {
        val products = activity.fetchProducts() ?: return

        if (products.isNotEmpty()) {
            // Only the first product's id is used, even when several products are returned.
            val productId = products[0].id

            activity.billingClient.startConnection(
                BillingSetupListener(
                    activity,
                    productId
                )
            )
            // Returning here keeps the empty-list messages below from running once the connection
            // has started.
            return
        }

        val viewModel = activity.viewModel

        if (viewModel.isAlreadyMember()) {
            activity.showSuccess(
                "Already a member",
                "You are already a premium member. The premium benefits has been enabled for you."
            )
        } else {
            activity.showError(
                "Something went wrong",
                "Seems like we don't have anything available for you to purchase. Please check again later.",
                ActivityCallback(activity, 2)
            )
        }
    }
}
