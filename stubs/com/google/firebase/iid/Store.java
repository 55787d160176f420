// Stand-in for firebase-iid's token store (com.google.firebase.iid.Store, internal), with the part
// the library copy in MediaStoreLoader (the IID getToken continuation) uses: a stored token.
package com.google.firebase.iid;

public class Store {
    public static final class Token {
        public final String token;
        public final String appVersion;
        public final long timestamp;

        public Token(String token, String appVersion, long timestamp) {
            this.token = token;
            this.appVersion = appVersion;
            this.timestamp = timestamp;
        }
    }
}
