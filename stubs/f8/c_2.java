// Stand-in for Crashlytics' CrashlyticsReportJsonTransform
// (com.google.firebase.crashlytics.internal.model.serialization), under the name the library copy
// session/events/SessionEventStore uses: c_2.a is its JSON encoder, whose j(event) writes an event
// as a JSON object {"timestamp": ..., "type": ..., "log": {"content": ...}} (log only when set).
package f8;

import org.json.JSONException;
import org.json.JSONObject;

import e8.c2_2;

public final class c_2 {
    /** The report JSON encoder. */
    public static final Encoder a = new Encoder();

    public static final class Encoder {
        /** The event as JSON text. */
        public String j(c2_2 event) {
            try {
                JSONObject json = new JSONObject();
                json.put("timestamp", event.timestamp);
                json.put("type", event.type);
                if (event.log != null) {
                    json.put("log", new JSONObject().put("content", event.log));
                }
                return json.toString();
            } catch (JSONException e) {
                throw new IllegalArgumentException(e);
            }
        }
    }
}
