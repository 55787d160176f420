/*
 * Logs in with email and password, then runs FinishLoginContinuation, imported here as
 * LogInSuccessContinuation, on the main thread. Each known Firebase failure sets its own message
 * on the password field. Unmatched exceptions are recorded, counted and shown generically, and
 * cancellation is rethrown.
 */
package passwordlogin

import com.google.firebase.FirebaseNetworkException
import com.google.firebase.FirebaseTooManyRequestsException
import com.google.firebase.auth.FirebaseAuthException
import com.google.firebase.auth.FirebaseAuthInvalidCredentialsException
import com.meltetia.sponge.ui.pages.auth.log_in.password.LogInWithPasswordFragment
import kotlin.coroutines.cancellation.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import analytics.AnalyticsSupport
import passwordlogin.FinishLoginContinuation as LogInSuccessContinuation

class LogInWithPasswordAction(
    private val fragment: LogInWithPasswordFragment
) {
    suspend fun run() {
        try {
            val email = fragment.navArgs.value.email
            val password = fragment.binding.passwordField.getText()
            fragment.viewModel.logIn(email, password)
            withContext(Dispatchers.Main) {
                LogInSuccessContinuation(fragment).run()
            }
        } catch (err: FirebaseNetworkException) {
            fragment.binding.passwordField.setError("Unable to connect to the server. Please check your internet connection.")
        } catch (err: FirebaseAuthInvalidCredentialsException) {
            // Must stay above the FirebaseAuthException catch: it is a subclass, so the base-class
            // branch would otherwise take it first.
            fragment.binding.passwordField.setError("The password entered is incorrect")
        } catch (err: FirebaseAuthException) {
            fragment.binding.passwordField.setError(handleError(err))
        } catch (err: FirebaseTooManyRequestsException) {
            fragment.binding.passwordField.setError("You have tried too many times already. Please try again after some time.")
        } catch (err: CancellationException) {
            // A closed screen cancels the log-in; that is no error to show or count.
            throw err
        } catch (err: Exception) {
            fragment.analyticsLogger.recordException(err)
            fragment.binding.passwordField.setError("Unknown error has occurred. Please try again.")
            // Counted only for failures that no earlier branch matched, in addition to the
            // recorded exception.
            AnalyticsSupport.logUnknownError()
        } finally {
            withContext(Dispatchers.Main) {
                // Runs after success as well as after every failure, on the main thread.
                ShowLoadingStateContinuation(fragment).run()
            }
        }
    }

    /**
     * Picks the message shown for an auth error. ERROR_WRONG_PASSWORD gives the fixed
     * incorrect-password text. Any other code gives the exception's own message, or "Some error
     * occurred. Please try again." when that message is null.
     */
    private fun handleError(err: FirebaseAuthException): String {
        return when (err.errorCode) {
            "ERROR_WRONG_PASSWORD" -> "The password entered is incorrect"
            else -> err.message ?: "Some error occurred. Please try again."
        }
    }

}
