// Stand-in for Crashlytics' report event (CrashlyticsReport.Session.Event,
// com.google.firebase.crashlytics.internal.model), under the name the library copy
// session/events/SessionEventStore persists: when it happened, its type ("crash", "error", ...)
// and its log text (may be null).
package e8;

public final class c2_2 {
    public final long timestamp;
    public final String type;
    public final String log;

    public c2_2(long timestamp, String type, String log) {
        this.timestamp = timestamp;
        this.type = type;
        this.log = log;
    }
}
