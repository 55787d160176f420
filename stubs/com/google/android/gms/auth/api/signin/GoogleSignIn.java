// Stand-in for com.google.android.gms.auth.api.signin.GoogleSignIn (play-services-auth): makes
// sign-in clients and reads the account out of the sign-in activity's result, with the real
// extras ("googleSignInAccount", "googleSignInStatus"): the account when there is one, else an
// ApiException with the result's status (RESULT_INTERNAL_ERROR when there is no result at all).
package com.google.android.gms.auth.api.signin;

import android.content.Context;
import android.content.Intent;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public final class GoogleSignIn {
    public static final String EXTRA_ACCOUNT = "googleSignInAccount";
    public static final String EXTRA_STATUS = "googleSignInStatus";

    private static final String PREFS = "com.google.android.gms.signin.standin";

    private GoogleSignIn() {
    }

    public static GoogleSignInClient getClient(Context context, GoogleSignInOptions options) {
        return new GoogleSignInClient(context, options);
    }

    public static Task<GoogleSignInAccount> getSignedInAccountFromIntent(Intent data) {
        if (data == null) {
            return Tasks.forException(new ApiException(Status.RESULT_INTERNAL_ERROR));
        }
        GoogleSignInAccount account = data.getParcelableExtra(EXTRA_ACCOUNT);
        Status status = data.getParcelableExtra(EXTRA_STATUS);
        if (account == null) {
            return Tasks.forException(new ApiException(status != null ? status : Status.RESULT_INTERNAL_ERROR));
        }
        return Tasks.forResult(account);
    }

    static void clearLastSignedInAccount(Context context) {
        context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit().clear().apply();
    }

    /** Used by the stand-in sign-in activity. */
    public static void storeLastSignedInAccount(Context context, GoogleSignInAccount account) {
        // Only the e-mail and id are kept, and this stub never reads them back, whereas the real
        // GoogleSignIn returns the stored account through getLastSignedInAccount.
        context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit()
                .putString("email", account.getEmail())
                .putString("id", account.getId())
                .apply();
    }
}
