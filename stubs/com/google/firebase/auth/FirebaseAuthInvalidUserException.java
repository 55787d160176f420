// Stand-in for com.google.firebase.auth.FirebaseAuthInvalidUserException (firebase-auth): thrown
// when no account exists for the e-mail, or the current user is gone.
package com.google.firebase.auth;

public class FirebaseAuthInvalidUserException extends FirebaseAuthException {
    public FirebaseAuthInvalidUserException(String errorCode, String detailMessage) {
        super(errorCode, detailMessage);
    }
}
