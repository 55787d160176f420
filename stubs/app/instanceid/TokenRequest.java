// Stand-in for the firebase-iid internal Store.Token (no public API; written under the name the
// library copy in MediaStoreLoader uses): a stored token.
package app.instanceid;

public final class TokenRequest {
    public final String token;
    public final String appVersion;
    public final long timestamp;

    public TokenRequest(String token, String appVersion, long timestamp) {
        this.token = token;
        this.appVersion = appVersion;
        this.timestamp = timestamp;
    }
}
