// Stand-in for Crashlytics' Settings (com.google.firebase.crashlytics.internal.settings), with the
// part the library copy session/events/SessionEventStore reads: the session limits, of which the
// number of non-fatal events a session keeps (Crashlytics' default is 8).
package com.google.firebase.crashlytics.internal.settings;

public class Settings {
    /**
     * Unlike the library's settings, these hold no feature flags or expiry time.
     */
    public final SessionData sessionData;

    public Settings(SessionData sessionData) {
        this.sessionData = sessionData;
    }

    public static class SessionData {
        public final int maxCustomExceptionEvents;

        public SessionData(int maxCustomExceptionEvents) {
            this.maxCustomExceptionEvents = maxCustomExceptionEvents;
        }
    }
}
