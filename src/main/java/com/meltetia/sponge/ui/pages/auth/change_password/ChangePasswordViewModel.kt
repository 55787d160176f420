/*
 * Holds the service container and forwards password changes to it, adding no checks of its own;
 * the container's failures reach the caller unchanged.
 */
package com.meltetia.sponge.ui.pages.auth.change_password

import androidx.lifecycle.ViewModel
import app.di.container.ServiceContainer

class ChangePasswordViewModel(
    private val authService: ServiceContainer
) : ViewModel() {

    /**
     * Checks the current password, then sets the new one. A wrong current password fails with
     * ERROR_WRONG_PASSWORD and changes nothing.
     */
    suspend fun changePassword(oldPassword: String, newPassword: String) {
        authService.changePassword(oldPassword, newPassword)
    }
}
