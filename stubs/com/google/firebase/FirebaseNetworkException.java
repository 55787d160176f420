// Stand-in for com.google.firebase.FirebaseNetworkException (firebase-common): thrown when a
// Firebase call cannot reach its server. The auth stand-in throws it while the device has no
// connected network.
package com.google.firebase;

public class FirebaseNetworkException extends FirebaseException {
    public FirebaseNetworkException(String message) {
        super(message);
    }
}
