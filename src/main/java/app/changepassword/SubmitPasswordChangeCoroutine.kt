/*
 * Reads the current and new passwords from the form's two fields and asks the fragment's view
 * model to change the password, calling onPasswordChanged on the main thread only when that call
 * returns. Each failure is turned into an error message on one of the two fields, and failures
 * that are not recognised are also passed to analytics.recordException. The finally block calls
 * reset on the main thread whether the change succeeded, failed or was cancelled.
 */
package app.changepassword

import com.meltetia.sponge.ui.pages.auth.change_password.ChangePasswordFragment
import com.meltetia.sponge.ui.pages.auth.change_password.ChangePasswordViewModel
import kotlin.coroutines.cancellation.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import com.google.firebase.FirebaseNetworkException
import com.google.firebase.FirebaseTooManyRequestsException
import com.google.firebase.auth.FirebaseAuthException

suspend fun ChangePasswordFragment.submitPasswordChange() {
    try {
        val viewModel: ChangePasswordViewModel = this.viewModel
        val oldPassword = binding.currentPasswordField.text
        val newPassword = binding.newPasswordField.text
        // This suspends until the view model finishes; any exception thrown here skips
        // onPasswordChanged and goes to the first matching catch below.
        viewModel.changePassword(oldPassword, newPassword)
        withContext(Dispatchers.Main) {
            onPasswordChanged()
        }
    } catch (e: FirebaseNetworkException) {
        binding.newPasswordField.error = "Unable to connect to the server. Please check your internet connection."
    } catch (e: FirebaseAuthException) {
        // Only a wrong current password is shown on the current-password field; any other auth
        // error code gets the generic message and is recorded.
        if (e.errorCode == "ERROR_WRONG_PASSWORD") {
            binding.currentPasswordField.error = "The password entered is incorrect"
        } else {
            binding.newPasswordField.error = "Something went wrong. Please try again."
            analytics.recordException(e)
        }
    } catch (e: FirebaseTooManyRequestsException) {
        binding.currentPasswordField.error = "You have tried too many times already. Please try again after some time."
    } catch (e: CancellationException) {
        // A closed screen cancels the change; that is no error to show or record.
        throw e
    } catch (e: Exception) {
        binding.newPasswordField.error = "Something went wrong. Please try again."
        analytics.recordException(e)
    } finally {
        // Runs on the main thread whatever the outcome
        withContext(Dispatchers.Main) {
            reset()
        }
    }
}
