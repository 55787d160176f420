// Stand-in for Crashlytics' internal HttpGetRequest
// (com.google.firebase.crashlytics.internal.network.HttpGetRequest), as the library copy in
// app.media.MediaStoreLoader (addCrashlyticsHeaders, putHeader) uses it: a GET request's url,
// query parameters and headers. There is no network here, so it is never sent.
package com.google.firebase.crashlytics.internal.network;

import java.util.HashMap;
import java.util.Map;

public class HttpGetRequest {
    public final String url;
    public final Map<String, String> queryParams;
    /**
     * Headers go straight into this map in this stub, while the library class sets them through
     * its header methods.
     */
    public final Map<String, String> headers = new HashMap<>();

    public HttpGetRequest(String url, Map<String, String> queryParams) {
        this.url = url;
        this.queryParams = queryParams;
    }
}
