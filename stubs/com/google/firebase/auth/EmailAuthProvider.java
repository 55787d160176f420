// Stand-in for com.google.firebase.auth.EmailAuthProvider (firebase-auth): makes e-mail/password
// credentials.
package com.google.firebase.auth;

public class EmailAuthProvider {
    public static final String PROVIDER_ID = "password";
    public static final String EMAIL_PASSWORD_SIGN_IN_METHOD = "password";

    private EmailAuthProvider() {
    }

    /**
     * An empty e-mail or password is accepted here; the real getCredential rejects either with an
     * exception.
     */
    public static AuthCredential getCredential(String email, String password) {
        return new EmailAuthCredential(email, password);
    }

    static final class EmailAuthCredential extends AuthCredential {
        final String email;
        final String password;

        EmailAuthCredential(String email, String password) {
            this.email = email;
            this.password = password;
        }

        @Override
        public String getProvider() {
            return PROVIDER_ID;
        }

        @Override
        public String getSignInMethod() {
            return EMAIL_PASSWORD_SIGN_IN_METHOD;
        }
    }
}
