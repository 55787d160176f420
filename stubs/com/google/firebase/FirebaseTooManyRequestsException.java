// Stand-in for com.google.firebase.FirebaseTooManyRequestsException (firebase-common): thrown when
// requests from this device are blocked after too many attempts (the auth stand-in throws it
// after repeated failed sign-ins for one address).
package com.google.firebase;

public class FirebaseTooManyRequestsException extends FirebaseException {
    public FirebaseTooManyRequestsException(String message) {
        super(message);
    }
}
