// Stand-in for com.google.firebase.auth.FirebaseUser (firebase-auth): an account kept on this
// device by the FirebaseAuth stand-in.
package com.google.firebase.auth;

import com.google.android.gms.tasks.Task;

/**
 * Only the uid, the e-mail, a password change and re-authentication are offered; the real
 * FirebaseUser is abstract and has many more members.
 */
public class FirebaseUser {
    private final FirebaseAuth auth;
    private final String uid;
    private final String email;

    FirebaseUser(FirebaseAuth auth, String uid, String email) {
        this.auth = auth;
        this.uid = uid;
        this.email = email;
    }

    public String getUid() {
        return uid;
    }

    public String getEmail() {
        return email;
    }

    /** Sets a new password (6 characters or more) for this account. */
    public Task<Void> updatePassword(String password) {
        return auth.updatePassword(this, password);
    }

    /** Checks the credential against this account (a wrong password fails the task). */
    public Task<Void> reauthenticate(AuthCredential credential) {
        return auth.reauthenticate(this, credential);
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof FirebaseUser && ((FirebaseUser) other).uid.equals(uid);
    }

    @Override
    public int hashCode() {
        return uid.hashCode();
    }
}
