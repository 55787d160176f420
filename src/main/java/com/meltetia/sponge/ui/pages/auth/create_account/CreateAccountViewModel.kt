/*
 * Forwards account creation to the injected service container with no checks of its own; the
 * container's failures reach the caller unchanged.
 */
package com.meltetia.sponge.ui.pages.auth.create_account

import androidx.lifecycle.ViewModel
import app.di.container.ServiceContainer

class CreateAccountViewModel(
    private val authService: ServiceContainer
) : ViewModel() {

    /** Creates the e-mail/password account; on success the new account is signed in. */
    suspend fun createAccount(email: String, password: String) {
        authService.createAccount(email, password)
    }
}
