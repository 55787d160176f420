/*
 * Puts the shared session state behind the AuthRepository interface. Lookups go straight to the
 * session's Firebase auth instance, while sign-in, account creation and password changes are
 * passed on to the session state's own suspend methods. The suspend functions must run inside a
 * coroutine, and a failed Firebase task surfaces as an exception thrown from await().
 */
package app.di.container

import app.session.SessionState
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import kotlinx.coroutines.tasks.await
import settings.AuthRepository
import user.SignInMethod
import user.UserAccount

/**
 * The auth facade the view models share.
 */
class ServiceContainer(sessionState: SessionState) : AuthRepository {
    @JvmField
    val sessionState: SessionState = sessionState

    /** The sign-in methods of the e-mail's account; empty when there is no account. */
    suspend fun getSignInMethods(email: String): List<SignInMethod> {
        val result = sessionState.firebaseAuth.fetchSignInMethodsForEmail(email).await()
        // orEmpty turns a null method list into an empty one before each method name is mapped
        // through SignInMethod.fromFirebase.
        return result.signInMethods.orEmpty().map { SignInMethod.fromFirebase(it) }
    }

    /** Signs the Google account in to the app's account. */
    suspend fun signIn(account: GoogleSignInAccount) {
        sessionState.signIn(account)
    }

    suspend fun createAccount(email: String, password: String) {
        sessionState.createAccount(email, password)
    }

    suspend fun changePassword(oldPassword: String, newPassword: String) {
        sessionState.changePassword(oldPassword, newPassword)
    }

    /** The signed-in account; its fields stay unset when nobody is signed in. */
    fun getUser(): UserAccount {
        val account = UserAccount()
        // A new UserAccount is built on every call. Changing the returned object does not touch
        // the signed-in user.
        val user = sessionState.firebaseAuth.currentUser
        if (user != null) {
            account.accountId = user.uid
            // A signed-in user with no e-mail keeps the account's default email, while the account
            // id is still set.
            user.email?.let { account.email = it }
        }
        return account
    }
}
