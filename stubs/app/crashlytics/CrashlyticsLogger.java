// Stand-in for Crashlytics' internal Logger (com.google.firebase.crashlytics.internal.Logger),
// under the name the library copy in app.media.MediaStoreLoader (parseSettings) uses: writes to
// logcat under "FirebaseCrashlytics" at INFO and above, or at any level logcat allows for the tag.
package app.crashlytics;

import android.util.Log;

public class CrashlyticsLogger {
    public static final CrashlyticsLogger DEFAULT = new CrashlyticsLogger("FirebaseCrashlytics");

    private final String tag;
    private final int logLevel;

    public CrashlyticsLogger(String tag) {
        this.tag = tag;
        this.logLevel = Log.INFO;
    }

    /** Whether a message of this level (a Log constant) is written. */
    public boolean canLog(int level) {
        return logLevel <= level || Log.isLoggable(tag, level);
    }

    public void verbose(String text) {
        if (canLog(Log.VERBOSE)) {
            Log.v(tag, text, null);
        }
    }

    public void error(String text, Throwable throwable) {
        if (canLog(Log.ERROR)) {
            Log.e(tag, text, throwable);
        }
    }
}
