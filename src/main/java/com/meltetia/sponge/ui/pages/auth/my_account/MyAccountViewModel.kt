/*
 * Signs the user out through the container's session state, then marks the user as logged out in
 * preferences.
 */
package com.meltetia.sponge.ui.pages.auth.my_account

import androidx.lifecycle.ViewModel
import app.di.container.ServiceContainer
import app.prefs.AppPreferences

class MyAccountViewModel(

    @JvmField val accountService: ServiceContainer,
    private val preferences: AppPreferences

) : ViewModel() {

    suspend fun signOut() {

        accountService.sessionState.logout()
        // Reached only if logout returns normally, so a thrown error keeps the flag set.
        preferences.setLoggedIn(false)
    }
}
