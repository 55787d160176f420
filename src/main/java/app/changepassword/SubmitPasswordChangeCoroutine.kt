package app.changepassword

import com.meltetia.sponge.ui.pages.auth.change_password.ChangePasswordFragment
import com.meltetia.sponge.ui.pages.auth.change_password.ChangePasswordViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import m7.k_2
import m7.m_2
import u7.i_2

suspend fun ChangePasswordFragment.submitPasswordChange() {
    try {
        val viewModel: ChangePasswordViewModel = this.viewModel
        val oldPassword = binding.currentPasswordField.text
        val newPassword = binding.newPasswordField.text
        viewModel.changePassword(oldPassword, newPassword)
        // Reached only when changePassword returns without throwing, and the callback then runs on
        // the main dispatcher.
        withContext(Dispatchers.Main) {
            onPasswordChanged()
        }
    } catch (e: k_2) {
        binding.newPasswordField.error = "Unable to connect to the server. Please check your internet connection."
    } catch (e: i_2) {
        // Only this code gets its own message on the current password field; every other code is
        // reported to analytics.
        if (e.a == "ERROR_WRONG_PASSWORD") {
            binding.currentPasswordField.error = "The password entered is incorrect"
        } else {
            binding.newPasswordField.error = "Something went wrong. Please try again."
            analytics.recordException(e)
        }
    } catch (e: m_2) {
        binding.currentPasswordField.error = "You have tried too many times already. Please try again after some time."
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
