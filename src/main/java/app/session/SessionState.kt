/*
 * Wraps Firebase and Google sign-in calls as suspend functions. Each one awaits its Task, so the
 * caller resumes when the call finishes and gets the Task's exception thrown on failure.
 */
package app.session

import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.google.android.gms.auth.api.signin.GoogleSignInClient
import com.google.firebase.auth.EmailAuthProvider
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.auth.FirebaseAuthInvalidUserException
import com.google.firebase.auth.GoogleAuthProvider
import kotlinx.coroutines.tasks.await

/**
 * The sign-in session: Firebase auth for the account, and the Google sign-in client whose account
 * signs in to it.
 */
class SessionState(
    firebaseAuth: FirebaseAuth,
    private val signInClient: GoogleSignInClient
) {
    @JvmField
    val firebaseAuth: FirebaseAuth = firebaseAuth

    suspend fun signIn(email: String, password: String) {
        firebaseAuth.signInWithEmailAndPassword(email, password).await()
    }

    /** Signs the Google account in to Firebase with its ID token. */
    suspend fun signIn(account: GoogleSignInAccount) {
        // The null is the access token, which this credential does not need when an ID token is
        // given.
        val credential = GoogleAuthProvider.getCredential(account.idToken, null)
        firebaseAuth.signInWithCredential(credential).await()
    }

    /** Creates the e-mail/password account, which leaves it signed in. */
    suspend fun createAccount(email: String, password: String) {
        firebaseAuth.createUserWithEmailAndPassword(email, password).await()
    }

    /**
     * Checks the current password by re-authenticating, then sets the new one. A wrong current
     * password fails with ERROR_WRONG_PASSWORD before anything changes.
     */
    suspend fun changePassword(oldPassword: String, newPassword: String) {
        // Both lookups throw before any network call: with no signed-in user, or a user without an
        // e-mail, there is nothing to check the old password against.
        val user = firebaseAuth.currentUser
            ?: throw FirebaseAuthInvalidUserException("ERROR_USER_NOT_FOUND", "No user is signed in.")
        val email = user.email
            ?: throw FirebaseAuthInvalidUserException("ERROR_USER_NOT_FOUND", "The signed-in user has no e-mail.")
        // Re-authentication has to succeed first; Firebase rejects a password change on a sign-in
        // that is not recent.
        user.reauthenticate(EmailAuthProvider.getCredential(email, oldPassword)).await()
        user.updatePassword(newPassword).await()
    }

    /** Signs out of Firebase and of the Google account. */
    suspend fun logout() {
        // Firebase sign-out takes effect at once; only the Google sign-out is a Task, so a failure
        // there throws after Firebase is already signed out.
        firebaseAuth.signOut()
        signInClient.signOut().await()
    }
}
