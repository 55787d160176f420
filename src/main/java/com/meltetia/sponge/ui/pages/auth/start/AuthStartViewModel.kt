package com.meltetia.sponge.ui.pages.auth.start

import androidx.lifecycle.ViewModel
import app.auth.AuthStartToCreateAccountAction
import app.auth.AuthStartToGoogleLogInAction
import app.auth.AuthStartToPasswordLogInAction
import settings.AuthRepository as IAuthRepository
import app.di.container.ServiceContainer
import user.SignInMethod

class AuthStartViewModel(
    authService: ServiceContainer
) : ViewModel() {
    val authRepository: IAuthRepository = authService

    /**
     * Password wins over Google when an email has both. An empty method list leads to account
     * creation, and any other combination throws.
     */
    suspend fun resolveSignInMethod(email: String): Any {
        val methods = (authRepository as ServiceContainer).getSignInMethods(email)
        return when {
            methods.isEmpty() -> AuthStartToCreateAccountAction(email)
            methods.contains(SignInMethod.PASSWORD) -> AuthStartToPasswordLogInAction(email)
            methods.contains(SignInMethod.GOOGLE) -> AuthStartToGoogleLogInAction(email)
            else -> throw Exception("Unsupported sign in method: please update the app")
        }
    }
}
