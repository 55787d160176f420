// Stand-in for com.google.android.gms.auth.api.signin.GoogleSignInAccount (play-services-auth):
// a Google account of this device that signed in. Its ID token is a local, unsigned JWT carrying
// the account's id and e-mail, which the FirebaseAuth stand-in reads.
package com.google.android.gms.auth.api.signin;

import android.accounts.Account;
import android.os.Parcel;
import android.os.Parcelable;
import android.util.Base64;

import org.json.JSONException;
import org.json.JSONObject;

import java.nio.charset.StandardCharsets;

/**
 * Keeps only an id, e-mail and display name, and makes its ID token on the device, where the
 * library's token comes signed from Google sign-in.
 */
public class GoogleSignInAccount implements Parcelable {
    static final String ACCOUNT_TYPE = "com.google";

    private final String id;
    private final String email;
    private final String displayName;

    GoogleSignInAccount(String id, String email, String displayName) {
        this.id = id;
        this.email = email;
        this.displayName = displayName;
    }

    /** The sign-in account of a Google account of the device. */
    public static GoogleSignInAccount fromAccount(Account account) {
        return new GoogleSignInAccount(account.name, account.name, null);
    }

    public String getId() {
        return id;
    }

    public String getEmail() {
        return email;
    }

    public String getDisplayName() {
        return displayName;
    }

    public Account getAccount() {
        return email == null ? null : new Account(email, ACCOUNT_TYPE);
    }

    /** An unsigned JWT (alg none) with iss, sub and email claims; null without an e-mail. */
    public String getIdToken() {
        if (email == null) {
            return null;
        }
        try {
            JSONObject header = new JSONObject().put("alg", "none").put("typ", "JWT");
            JSONObject payload = new JSONObject()
                    .put("iss", "local-google-sign-in")
                    .put("sub", id != null ? id : email)
                    .put("email", email);
            if (displayName != null) {
                payload.put("name", displayName);
            }
            // The signature part after the last dot is empty, and the header says alg none, so
            // nothing signs this token, unlike a library token.
            return encode(header) + "." + encode(payload) + ".";
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }

    private static String encode(JSONObject json) {
        return Base64.encodeToString(json.toString().getBytes(StandardCharsets.UTF_8),
                Base64.URL_SAFE | Base64.NO_PADDING | Base64.NO_WRAP);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(email);
        dest.writeString(displayName);
    }

    public static final Creator<GoogleSignInAccount> CREATOR = new Creator<GoogleSignInAccount>() {
        @Override
        public GoogleSignInAccount createFromParcel(Parcel source) {
            return new GoogleSignInAccount(source.readString(), source.readString(), source.readString());
        }

        @Override
        public GoogleSignInAccount[] newArray(int size) {
            return new GoogleSignInAccount[size];
        }
    };

    @Override
    public boolean equals(Object other) {
        if (!(other instanceof GoogleSignInAccount)) {
            return false;
        }
        GoogleSignInAccount that = (GoogleSignInAccount) other;
        return String.valueOf(that.id).equals(String.valueOf(id)) && String.valueOf(that.email).equals(String.valueOf(email));
    }

    @Override
    public int hashCode() {
        return String.valueOf(id).hashCode() * 31 + String.valueOf(email).hashCode();
    }
}
