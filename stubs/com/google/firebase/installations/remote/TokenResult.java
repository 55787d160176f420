// Stand-in for com.google.firebase.installations.remote.TokenResult (firebase-installations
// internal; the real class is an AutoValue whose generated subclass has this constructor). Only
// the library copy MediaStoreLoader.build() makes one (code nothing starts).
package com.google.firebase.installations.remote;

public class TokenResult {
    public enum ResponseCode {
        OK,
        BAD_CONFIG,
        AUTH_ERROR
    }

    private final String token;
    private final long tokenExpirationTimestamp;
    private final ResponseCode responseCode;

    public TokenResult(String token, Long tokenExpirationTimestamp, ResponseCode responseCode) {
        this.token = token;
        this.tokenExpirationTimestamp = tokenExpirationTimestamp;
        this.responseCode = responseCode;
    }

    public String getToken() {
        return token;
    }

    public long getTokenExpirationTimestamp() {
        return tokenExpirationTimestamp;
    }

    public ResponseCode getResponseCode() {
        return responseCode;
    }
}
