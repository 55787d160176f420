/*
 * Loads the user's subscriptions through the fragment's view model and binds them to the screen on
 * the main thread. If loading fails, it logs the failure and shows an error dialog with a retry
 * action. Each failure branch passes RetryAction a different number: 0 when an INTERNAL functions
 * error is caused by UnknownHostException, 1 for any other FirebaseFunctionsException, and 2 for
 * any other Exception.
 */
package app.subscription.details

import analytics.AnalyticsSupport
import com.meltetia.sponge.ui.pages.settings.subscription.details.SubscriptionDetailsFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.net.UnknownHostException
import com.google.firebase.functions.FirebaseFunctionsException

class SubscriptionDetailsLoader(
    private val fragment: SubscriptionDetailsFragment
) {

    suspend fun load() {
        try {
            // Reading the view model is inside the try, so an exception thrown here is handled by
            // the generic Exception branch.
            val viewModel = fragment.viewModel.value
            val purchases = viewModel.loadSubscriptions()

            // Binding touches views, so it switches to Dispatchers.Main; loadSubscriptions has
            // already run in the caller's context.
            withContext(Dispatchers.Main) {
                DetailsBinder(purchases, fragment).bind()
            }
        } catch (error: FirebaseFunctionsException) {
            AnalyticsSupport.logFailure()

            // Only an internal error caused by a failed host lookup is shown as a connectivity
            // problem; any other FirebaseFunctionsException code gets the generic message.
            if (error.code == FirebaseFunctionsException.Code.INTERNAL && error.cause is UnknownHostException) {
                fragment.showError(
                    "Unable to fetch the details",
                    "There seems to be some issue while fetching the information. We are looking into it. Please ensure your internet connection is working.",
                    RetryAction(fragment, 0)
                )
            } else {
                fragment.showError(
                    "Something went wrong",
                    "We are unable to fetch the details due to an unexpected error. Please try again after some time.",
                    RetryAction(fragment, 1)
                )
            }
        } catch (error: Exception) {
            // The FirebaseFunctionsException catch comes first, so this branch only sees other
            // exceptions.
            AnalyticsSupport.logFailure()

            fragment.showError(
                "Something went wrong",
                "We are unable to fetch the details due to an unexpected error. Please try again after some time.",
                RetryAction(fragment, 2)
            )
        }
    }
}
