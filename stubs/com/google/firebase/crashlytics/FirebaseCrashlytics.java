// Stand-in for com.google.firebase.crashlytics.FirebaseCrashlytics (firebase-crashlytics): records
// non-fatal exceptions locally (logcat and an in-memory list) instead of uploading them.
package com.google.firebase.crashlytics;

import android.util.Log;

import com.google.firebase.FirebaseApp;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class FirebaseCrashlytics {
    private static final String TAG = "FirebaseCrashlytics";
    private static FirebaseCrashlytics instance;

    private final List<Throwable> recorded = Collections.synchronizedList(new ArrayList<>());

    private FirebaseCrashlytics() {
    }

    /** The instance of the default app (FirebaseApp.getInstance().get(FirebaseCrashlytics.class)). */
    public static FirebaseCrashlytics getInstance() {
        FirebaseCrashlytics crashlytics = FirebaseApp.getInstance().get(FirebaseCrashlytics.class);
        if (crashlytics == null) {
            throw new NullPointerException("FirebaseCrashlytics component is not present.");
        }
        return crashlytics;
    }

    /** Used by the FirebaseApp stand-in to hand out its component. */
    public static synchronized FirebaseCrashlytics forApp(FirebaseApp app) {
        // The app argument is ignored, so one instance serves every app; the real library keeps
        // one per FirebaseApp.
        if (instance == null) {
            instance = new FirebaseCrashlytics();
        }
        return instance;
    }

    public void recordException(Throwable throwable) {
        if (throwable == null) {
            Log.w(TAG, "A null value was passed to recordException. Ignoring.");
            return;
        }
        // Recorded exceptions stay only in memory and are lost when the process ends.
        recorded.add(throwable);
        Log.w(TAG, "Non-fatal exception recorded", throwable);
    }

    /** Stand-in only: the exceptions recorded in this process, oldest first. */
    public List<Throwable> getRecordedExceptions() {
        synchronized (recorded) {
            return new ArrayList<>(recorded);
        }
    }
}
