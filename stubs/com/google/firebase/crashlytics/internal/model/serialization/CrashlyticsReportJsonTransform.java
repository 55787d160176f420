// Stand-in for Crashlytics' CrashlyticsReportJsonTransform
// (com.google.firebase.crashlytics.internal.model.serialization), with the member the library copy
// session/events/SessionEventStore uses: its JSON encoder, which writes an event as a JSON object
// {"timestamp": ..., "type": ..., "log": {"content": ...}} (log only when set).
package com.google.firebase.crashlytics.internal.model.serialization;

import com.google.firebase.crashlytics.internal.model.CrashlyticsReport;
import com.google.firebase.encoders.DataEncoder;
import com.google.firebase.encoders.EncodingException;

import org.json.JSONException;
import org.json.JSONObject;

public class CrashlyticsReportJsonTransform {
    public static final DataEncoder CRASHLYTICS_REPORT_JSON_ENCODER = value -> {
        // Any value other than an Event fails here with a ClassCastException, while the library
        // encoder handles every report type.
        CrashlyticsReport.Session.Event event = (CrashlyticsReport.Session.Event) value;
        try {
            JSONObject json = new JSONObject();
            json.put("timestamp", event.timestamp);
            json.put("type", event.type);
            if (event.log != null) {
                json.put("log", new JSONObject().put("content", event.log));
            }
            return json.toString();
        } catch (JSONException e) {
            throw new EncodingException("Cannot encode the event", e);
        }
    };
}
