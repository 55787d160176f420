/*
 * Runs the view model's restore and shows one of three fragment screens on the main thread: the
 * restored purchases on success, a restore-failed message for RestoreException, or a generic error
 * for any other Exception.
 */
package restore

import com.meltetia.sponge.ui.pages.settings.subscription.restore.RestorePurchaseFragment
import errors.RestoreException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/** Restores purchases through the view model and reports the outcome on the main thread. */
internal fun restoreUiCoroutine(
    fragment: RestorePurchaseFragment,
): suspend CoroutineScope.() -> Unit = {
    try {
        val purchases = fragment.viewModel.restorePurchases()
        withContext(Dispatchers.Main) {
            fragment.showRestoredPurchases(purchases)
        }
    } catch (e: RestoreException) {
        withContext(Dispatchers.Main) {
            fragment.showRestoreFailed()
        }
    } catch (e: Exception) {
        withContext(Dispatchers.Main) {
            fragment.showUnexpectedError()
        }
    }
}
