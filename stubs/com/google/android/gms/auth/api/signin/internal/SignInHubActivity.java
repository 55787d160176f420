// Stand-in for com.google.android.gms.auth.api.signin.internal.SignInHubActivity
// (play-services-auth; the manifest must declare it, as the real library's manifest does): the
// Google account picker. It answers at once with the first Google account ("com.google") of the
// device's AccountManager, or, when the device has none, fails with SIGN_IN_FAILED (12500); with
// no connected network it fails with NETWORK_ERROR (7).
package com.google.android.gms.auth.api.signin.internal;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.app.Activity;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;

import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInStatusCodes;
import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.Status;

public class SignInHubActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // From API 26 this lists only the accounts visible to this app, so it can be empty and
        // answer SIGN_IN_FAILED even on a device with Google accounts, which the real picker
        // lists.
        Account[] accounts = AccountManager.get(this).getAccountsByType("com.google");
        Intent result = new Intent();
        NetworkInfo network = getSystemService(ConnectivityManager.class).getActiveNetworkInfo();
        if (network == null || !network.isConnected()) {
            result.putExtra(GoogleSignIn.EXTRA_STATUS, new Status(CommonStatusCodes.NETWORK_ERROR, "No connection"));
            setResult(RESULT_CANCELED, result);
        } else if (accounts.length > 0) {
            GoogleSignInAccount account = GoogleSignInAccount.fromAccount(accounts[0]);
            GoogleSignIn.storeLastSignedInAccount(this, account);
            result.putExtra(GoogleSignIn.EXTRA_ACCOUNT, account);
            result.putExtra(GoogleSignIn.EXTRA_STATUS, Status.RESULT_SUCCESS);
            setResult(RESULT_OK, result);
        } else {
            result.putExtra(GoogleSignIn.EXTRA_STATUS, new Status(GoogleSignInStatusCodes.SIGN_IN_FAILED,
                    "No Google account on this device"));
            setResult(RESULT_CANCELED, result);
        }
        finish();
    }
}
