// Stand-in for com.google.firebase.auth.SignInMethodQueryResult (firebase-auth): the sign-in
// methods ("password", "google.com") an e-mail's account has; empty when there is no account.
package com.google.firebase.auth;

import java.util.List;

public interface SignInMethodQueryResult {
    List<String> getSignInMethods();
}
