// Stand-in for Crashlytics' SettingsProvider
// (com.google.firebase.crashlytics.internal.settings.SettingsProvider), under the name the library
// copy session/events/SessionEventStore uses: d() = getSettingsSync(), whose a.a is
// sessionData.maxCustomExceptionEvents (Crashlytics' default 8; no settings are fetched here).
package e8;

public final class c0_2 {
    private final Settings settings;

    public c0_2() {
        this(8);
    }

    public c0_2(int maxCustomExceptionEvents) {
        this.settings = new Settings(new SessionData(maxCustomExceptionEvents));
    }

    /** The settings in force. */
    public Settings d() {
        return settings;
    }

    public static final class Settings {
        /** Session limits. */
        public final SessionData a;

        Settings(SessionData sessionData) {
            this.a = sessionData;
        }
    }

    public static final class SessionData {
        /** How many non-fatal events a session keeps. */
        public final int a;

        SessionData(int maxCustomExceptionEvents) {
            this.a = maxCustomExceptionEvents;
        }
    }
}
