// Stand-in for com.google.firebase.auth.AuthResult (firebase-auth): the outcome of a sign-in.
package com.google.firebase.auth;

/**
 * Only getUser is offered here; the real AuthResult also has getAdditionalUserInfo and
 * getCredential.
 */
public interface AuthResult {
    FirebaseUser getUser();
}
