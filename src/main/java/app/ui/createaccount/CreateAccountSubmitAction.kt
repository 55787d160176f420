/*
 * Submits the create-account form by reading the email from the navigation arguments and the
 * password from the field, then asking the view model to create the account. On success it
 * finishes login on the main thread. Known Firebase failures become text on the password field,
 * and other exceptions are recorded first.
 */
package app.ui.createaccount

import com.google.firebase.FirebaseNetworkException
import com.google.firebase.FirebaseTooManyRequestsException
import com.google.firebase.auth.FirebaseAuthInvalidCredentialsException
import com.meltetia.sponge.ui.pages.auth.create_account.CreateAccountFragment
import kotlin.coroutines.cancellation.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import passwordlogin.FinishLoginContinuation

class CreateAccountSubmitAction(
    private val fragment: CreateAccountFragment
) {

    /**
     * Suspends while createAccount runs on the caller's dispatcher; only the two continuations are
     * moved onto Dispatchers.Main.
     */
    suspend fun run() {
        try {
            val email = fragment.navArgs.value.email
            val password = fragment.binding.passwordField.getText()
            fragment.viewModel.createAccount(email, password)
            withContext(Dispatchers.Main) {
                // Reached only when createAccount returned without throwing.
                FinishLoginContinuation(fragment).run()
            }
        } catch (err: FirebaseNetworkException) {
            fragment.binding.passwordField.setError("Unable to connect to the server. Please check your internet connection.")
        } catch (err: FirebaseAuthInvalidCredentialsException) {
            fragment.binding.passwordField.setError("The password entered is incorrect")
        } catch (err: FirebaseTooManyRequestsException) {
            fragment.binding.passwordField.setError("You have tried too many times already. Please try again after some time.")
        } catch (err: CancellationException) {
            // A closed screen cancels the attempt; that is no error to show or record.
            throw err
        } catch (err: Exception) {
            fragment.analytics.recordException(err)
            fragment.binding.passwordField.setError("Unexpected error. Please try again.")
        } finally {
            withContext(Dispatchers.Main) {
                // Runs on every outcome, including success and a rethrown cancellation.
                ShowErrorStateContinuation(fragment).run()
            }
        }
    }

}
