// Stand-in for Crashlytics' internal Logger (com.google.firebase.crashlytics.internal.Logger), as
// the library copy in app.media.MediaStoreLoader (parseSettings) uses it, under the copy's member
// names (DEFAULT, verbose, error for the library's default logger, v and e): writes to
// logcat under "FirebaseCrashlytics" at INFO and above, or at any level logcat allows for the tag.
package com.google.firebase.crashlytics.internal;

import android.util.Log;

public class Logger {
    public static final Logger DEFAULT = new Logger("FirebaseCrashlytics");

    private final String tag;
    private final int logLevel;

    public Logger(String tag) {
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
