// Stand-in for Crashlytics' internal network HttpResponse
// (com.google.firebase.crashlytics.internal.network.HttpResponse), as the library copy in
// app.media.MediaStoreLoader (parseSettings) reads it: a response's status code and body.
package com.google.firebase.crashlytics.internal.network;

public class HttpResponse {
    public final int code;
    public final String body;

    public HttpResponse(int code, String body) {
        this.code = code;
        this.body = body;
    }
}
