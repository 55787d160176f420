// Stand-in for com.google.firebase.FirebaseNetworkException (firebase-common): thrown when a
// Firebase call cannot reach its server. The local stand-ins never need the network, so they do
// not throw it on their own.
package com.google.firebase;

public class FirebaseNetworkException extends FirebaseException {
    public FirebaseNetworkException(String message) {
        super(message);
    }
}
