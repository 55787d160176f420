// Stand-in for Crashlytics' internal HttpRequestFactory
// (com.google.firebase.crashlytics.internal.network.HttpRequestFactory), as the library copy in
// app.media.MediaStoreLoader uses it: its settings-call constructor only keeps it.
// There is no network here, so it builds no requests.
package com.google.firebase.crashlytics.internal.network;

public class HttpRequestFactory {
}
