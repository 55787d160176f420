package signin.ui;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;

/**
 * On SUCCESS only account is set. On FAIL error and message are set and account stays null.
 */
public final class SignInResult {
    public String message;
    /**
     * The same text as message, under the name the result handler (FragmentCallbackAdapter) reads.
     */
    public String errorMessage;
    public GoogleSignInAccount account;
    public SignInError error;
    public SignInStatus status;
}
