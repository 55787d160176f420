// Stand-in for Crashlytics' internal HttpRequestFactory
// (com.google.firebase.crashlytics.internal.network.HttpRequestFactory), under the name the
// library copy in app.media.MediaStoreLoader uses: its settings-call constructor only keeps it.
// There is no network here, so it builds no requests.
package app.network;

public class ResponseHandler {
}
