/*
 * Wraps Firebase Analytics and Crashlytics so callers can log events and record exceptions without
 * either SDK's runtime failures escaping. The constructor resolves both instances once, and the
 * two logging methods then reuse them and swallow any exception they throw.
 */
package app.analytics;

import android.content.Context;
import android.os.Bundle;

import com.google.firebase.FirebaseApp;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

import kotlin.jvm.internal.Intrinsics;

public final class AnalyticsLogger {

    public final FirebaseAnalytics analytics;

    public final FirebaseCrashlytics crashReporting;

    public AnalyticsLogger(Context context) {
        FirebaseAnalytics firebaseAnalytics;
        firebaseAnalytics = FirebaseAnalytics.getInstance(context);
        Intrinsics.checkNotNullExpressionValue(firebaseAnalytics, "getInstance(...)");
        analytics = firebaseAnalytics;
        // Crashlytics is looked up as a component of the default FirebaseApp, and a missing
        // component aborts construction.
        FirebaseCrashlytics instance = FirebaseApp.getInstance().get(FirebaseCrashlytics.class);
        if (instance == null) {
            throw new NullPointerException("FirebaseCrashlytics component is not present.");
        }
        crashReporting = instance;
    }

    /**
     * The arguments come in the reverse order of FirebaseAnalytics.logEvent, bundle first and then
     * name.
     */
    public final void logEvent(Bundle parameters, String name) {
        try {
            analytics.logEvent(name, parameters);
        } catch (Exception ignored) {}
    }

    public final void recordException(Exception e) {
        // A null exception fails here, before the try, so that failure is not swallowed.
        Intrinsics.checkNotNullParameter(e, "throwable");
        try {
        crashReporting.recordException(e);
        } catch (Exception ignored) {}
    }
}
