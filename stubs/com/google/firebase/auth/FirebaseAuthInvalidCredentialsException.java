// Stand-in for com.google.firebase.auth.FirebaseAuthInvalidCredentialsException (firebase-auth):
// thrown for a wrong password, a badly formatted e-mail or a malformed credential.
package com.google.firebase.auth;

public class FirebaseAuthInvalidCredentialsException extends FirebaseAuthException {
    public FirebaseAuthInvalidCredentialsException(String errorCode, String detailMessage) {
        super(errorCode, detailMessage);
    }
}
