/*
 * Looks up how an email address should sign in through the start screen's view model, then hands
 * the result to a load step on the main thread. Failures appear as an error on the email field:
 * network and rate-limit failures get fixed messages, and other exceptions show their own message.
 * Cancellation is rethrown. Whatever happens, a refresh step then runs on the main thread.
 */
package app.auth

import com.meltetia.sponge.ui.controls.textfield.TextField
import com.meltetia.sponge.ui.pages.auth.start.AuthStartFragment
import com.meltetia.sponge.ui.pages.auth.start.AuthStartViewModel
import com.google.firebase.FirebaseNetworkException
import com.google.firebase.FirebaseTooManyRequestsException
import kotlin.coroutines.cancellation.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun emailSignInCoroutine(fragment: AuthStartFragment,email: String) {
        try {
            // If the delegate holds a view model of another type, this cast throws, and the
            // generic catch below shows that exception's message on the field.
            val signInMethod = (fragment.viewModelDelegate.value as AuthStartViewModel).resolveSignInMethod(email)
            withContext(Dispatchers.Main) {
                AuthStartLoadCoroutine(
                    fragment,
                    signInMethod
                ).run()
            }
        } catch (err: FirebaseNetworkException) {
            (fragment.binding.emailField as TextField).setError ("Unable to connect to internet.")
        } catch (err: FirebaseTooManyRequestsException) {
            (fragment.binding.emailField as TextField).setError ("You have tried too many times already. Please try again after some time.")
        } catch (err: CancellationException) {
            // A closed screen cancels the look-up; that is no error to show.
            throw err
        } catch (err: Exception) {
            (fragment.binding.emailField as TextField).setError (err.message ?: "Unexpected error occurred")
        } finally {
            // Always restore the screen state, whatever the outcome
            withContext(Dispatchers.Main) {
                // On success this runs after the load step, so the refresh always follows it.
                AuthStartRefreshCoroutine(fragment)
                    .run()
            }
        }
    }
