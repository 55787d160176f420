// Stand-in for Crashlytics' report model (com.google.firebase.crashlytics.internal.model), with the
// one type the library copy session/events/SessionEventStore persists: a session event, when it
// happened, its type ("crash", "error", ...) and its log text (may be null).
package com.google.firebase.crashlytics.internal.model;

public abstract class CrashlyticsReport {
    public abstract static class Session {
        /**
         * Unlike the library's Event, this one has no app or device part.
         */
        public static final class Event {
            public final long timestamp;
            public final String type;
            public final String log;

            public Event(long timestamp, String type, String log) {
                this.timestamp = timestamp;
                this.type = type;
                this.log = log;
            }
        }
    }
}
