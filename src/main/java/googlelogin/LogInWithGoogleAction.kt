package googlelogin

import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.meltetia.sponge.ui.pages.auth.log_in.google.LogInWithGoogleFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import passwordlogin.FinishLoginContinuation

class LogInWithGoogleAction(
    private val fragment: LogInWithGoogleFragment,
    private val account: GoogleSignInAccount
) {
    /**
     * Nothing is caught here, so a failure from signIn reaches the caller and
     * FinishLoginContinuation is skipped.
     */
    suspend fun run() {
        fragment.viewModel.repository.signIn(account)
        withContext(Dispatchers.Main) {
            FinishLoginContinuation(fragment).run()
        }
    }
}
