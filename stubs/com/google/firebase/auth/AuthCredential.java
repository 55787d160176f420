// Stand-in for com.google.firebase.auth.AuthCredential (firebase-auth): what a sign-in or
// re-authentication presents (e-mail + password, or a Google ID token).
package com.google.firebase.auth;

public abstract class AuthCredential {
    AuthCredential() {
    }

    public abstract String getProvider();

    public abstract String getSignInMethod();
}
