/*
 * Finishes a purchase. It reloads the activity on the main thread, records the order through the
 * view model's startPurchase, and then shows a success message chosen by purchaseType. A
 * PurchaseException runs BenefitsErrorCoroutine, while any other Exception runs
 * BenefitsUnknownErrorCoroutine. Both run on the main thread and receive the same product, order
 * and type so they can act on this purchase.
 */
package app.subscription.purchase

import com.meltetia.sponge.ui.pages.settings.subscription.purchase.PurchaseSubscriptionActivity
import errors.PurchaseException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class PurchaseResultHandler(
    private val activity: PurchaseSubscriptionActivity,
    private val productId: String,
    private val orderId: String,
    private val purchaseType: Int
) {

    suspend fun handle() {
        try {
            withContext(Dispatchers.Main) {
                PurchaseActivityReloader(activity).reload()
            }

            val viewModel = activity.viewModel

            // If startPurchase throws, no success message is shown and the catch blocks below take
            // over.
            viewModel.startPurchase(orderId, productId)

            val title: String
            val message: String

            // Only purchaseType 1 gets the completed message; any other value, such as 0 or 2,
            // gets the message asking to complete payment.
            if (purchaseType == 1) {
                title = "Congratulations!"
                message =
                    "Thank you for your purchase. The premium benefits have been enabled on the app."
            } else {
                title = "One more step"
                message =
                    "Your order has been received. Please complete the payment to receive the benefits."
            }

            activity.showSuccess(title, message)

        } catch (error: PurchaseException) {
            // This catch comes before the Exception one, so a PurchaseException goes here rather
            // than to the unknown-error handler.
            withContext(Dispatchers.Main) {
                BenefitsErrorCoroutine(
                    activity,
                    productId,
                    orderId,
                    purchaseType
                ).run()
            }
        } catch (error: Exception) {
            // Any remaining exception, including one from the reload step, is handled by the
            // unknown-error coroutine.
            withContext(Dispatchers.Main) {
                BenefitsUnknownErrorCoroutine(
                    activity,
                    productId,
                    orderId,
                    purchaseType
                ).run()
            }
        }
    }
}
