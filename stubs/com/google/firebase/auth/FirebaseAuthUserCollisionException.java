// Stand-in for com.google.firebase.auth.FirebaseAuthUserCollisionException (firebase-auth): thrown
// when an account is created for an e-mail that already has one.
package com.google.firebase.auth;

/**
 * The real class also has getEmail and getUpdatedCredential, which this stub lacks.
 */
public class FirebaseAuthUserCollisionException extends FirebaseAuthException {
    public FirebaseAuthUserCollisionException(String errorCode, String detailMessage) {
        super(errorCode, detailMessage);
    }
}
