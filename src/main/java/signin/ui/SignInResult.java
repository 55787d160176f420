/*
 * Carries one sign-in outcome: status plus account on success, or error and message on failure.
 */
package signin.ui;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;

public final class SignInResult {
    public String message;
    public GoogleSignInAccount account;
    public SignInError error;
    public SignInStatus status;
}
