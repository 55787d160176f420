/*
 * Wraps logIn(email, password, continuation) as a suspend call. The current continuation goes
 * straight to it, and its return value, either the suspended marker or a result, decides whether
 * the caller pauses.
 */
package passwordlogin

import com.meltetia.sponge.ui.pages.auth.log_in.password.LogInWithPasswordViewModel
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

/**
 * The password sign-in as the suspend call the log-in flow makes. LogInWithPasswordViewModel.logIn
 * is written in its compiled, continuation-passing form, which Kotlin does not see as suspending.
 */
suspend fun LogInWithPasswordViewModel.logIn(email: String, password: String) {
    suspendCoroutineUninterceptedOrReturn<Any?> { continuation -> logIn(email, password, continuation) }
}
