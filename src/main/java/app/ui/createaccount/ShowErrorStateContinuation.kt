/*
 * Reads fragment.binding at each step, so it acts on the fragment's current views; the loading
 * view is both hidden and cancelled, so its animation stops as well as disappearing.
 */
package app.ui.createaccount

import com.meltetia.sponge.ui.pages.auth.create_account.CreateAccountFragment
import util.hide
import util.show

/**
 * The step after each create-account attempt, on the main thread: the continue button comes back
 * in place of the loading animation, and any error stays on the password field.
 */
class ShowErrorStateContinuation(
    private val fragment: CreateAccountFragment
) {

    fun run() {
        fragment.binding.continueButton.show()
        fragment.binding.loadingView.hide()
        fragment.binding.loadingView.cancelAnimation()
    }
}
