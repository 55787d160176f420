// Stand-in for Crashlytics' internal network HttpResponse
// (com.google.firebase.crashlytics.internal.network.HttpResponse), under the name the library copy
// in app.media.MediaStoreLoader (parseSettings) uses: a response's status code and body.
package app.http;

public class HttpResponse {
    public final int code;
    public final String body;

    public HttpResponse(int code, String body) {
        this.code = code;
        this.body = body;
    }
}
