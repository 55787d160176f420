/*
 * Hides loading, signs the Google account in through the view model's repository, then runs the
 * finish step on the main thread. If sign-in throws, the exception skips the finish step and
 * reaches the caller.
 */
package app.auth

import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.meltetia.sponge.ui.pages.auth.start.AuthStartFragment
import com.meltetia.sponge.ui.pages.auth.start.AuthStartViewModel
import app.di.container.ServiceContainer
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun googleSignInCoroutine(fragment: AuthStartFragment,account: GoogleSignInAccount) {
        fragment.hideLoading()
        (fragment.viewModelDelegate.value as AuthStartViewModel).authRepository.signIn(account)
        withContext(Dispatchers.Main) {
            AuthStartFinishCoroutine(fragment)
                .run()
        }
    }
