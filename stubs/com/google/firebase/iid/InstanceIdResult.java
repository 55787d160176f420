// Stand-in for com.google.firebase.iid.InstanceIdResult (firebase-iid; the real one is an
// interface with a package-private implementation taking the token). Only the library copy
// MediaStoreLoader.then(Task) makes one (code nothing starts).
package com.google.firebase.iid;

public class InstanceIdResult {
    private final String token;

    public InstanceIdResult(String token) {
        this.token = token;
    }

    public String getToken() {
        return token;
    }
}
