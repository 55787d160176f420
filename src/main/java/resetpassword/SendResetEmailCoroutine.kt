/*
 * Sends one password-reset request for the screen's e-mail, suspending on the view model's send
 * call. It then runs a single outcome updater on Main, picked by exception type, and the loading
 * updater runs on Main on every path.
 */
package resetpassword

import app.ui.resetpassword.ResetPasswordConnectionErrorUpdater
import app.ui.resetpassword.ResetPasswordLoadingUpdater
import app.ui.resetpassword.ResetPasswordSuccessUpdater
import app.ui.resetpassword.ResetPasswordTooManyAttemptsUpdater
import app.ui.resetpassword.ResetPasswordUnexpectedErrorUpdater
import com.google.firebase.FirebaseNetworkException
import com.google.firebase.FirebaseTooManyRequestsException
import com.meltetia.sponge.ui.pages.auth.reset_password.ResetPasswordFragment
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * The reset request the reset-password screen launches (requestPasswordReset): a reset link is
 * sent to the e-mail of the screen's arguments, and the outcome picks the updater that shows it;
 * the loading state ends whatever the outcome. The completion argument of the launch form is not
 * used: the launch gives the block its own.
 */
class SendResetEmailCoroutine(
    private val fragment: ResetPasswordFragment,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<Unit>?
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        try {
            val email = (fragment.navArgs.value as ResetPasswordArgs).email
            // ResetPasswordViewModel.sendPasswordResetEmail is written in its compiled,
            // continuation-passing form.
            suspendCoroutineUninterceptedOrReturn<Any?> {
                // it is the current continuation. When the send returns the suspended marker,
                // invoke waits here, and a failure delivered through it is thrown at this point
                // into the catches below.
                ResetPasswordFragment.getViewModel(fragment).sendPasswordResetEmail(email, it)
            }
            // Each updater gets a null completion and has invokeSuspend called directly inside
            // withContext, rather than being launched.
            withContext(Dispatchers.Main) { ResetPasswordSuccessUpdater(fragment, null).invokeSuspend(Unit) }
        } catch (e: FirebaseNetworkException) {
            withContext(Dispatchers.Main) { ResetPasswordConnectionErrorUpdater(fragment, null).invokeSuspend(Unit) }
        } catch (e: FirebaseTooManyRequestsException) {
            withContext(Dispatchers.Main) { ResetPasswordTooManyAttemptsUpdater(fragment, null).invokeSuspend(Unit) }
        } catch (e: Exception) {
            // Only this updater receives the exception itself.
            withContext(Dispatchers.Main) { ResetPasswordUnexpectedErrorUpdater(fragment, e, null).invokeSuspend(Unit) }
        } finally {
            withContext(Dispatchers.Main) { ResetPasswordLoadingUpdater(fragment, null).invokeSuspend(Unit) }
        }
    }
}
