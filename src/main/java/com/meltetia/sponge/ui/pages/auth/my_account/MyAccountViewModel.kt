package com.meltetia.sponge.ui.pages.auth.my_account

import androidx.lifecycle.ViewModel
import services.ServiceContainer
import settings.AppPreferences

class MyAccountViewModel(

    private val accountService: ServiceContainer,
    private val preferences: AppPreferences

) : ViewModel() {

    suspend fun signOut() {

        // The service logs out first; if that throws, the logged-in flag stays set.
        accountService.sessionState.logout()
        preferences.setLoggedIn(false)
    }
}
