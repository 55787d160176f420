// Stand-in for com.google.firebase.perf.FirebasePerformance (firebase-perf): hands out traces that
// time themselves locally; nothing is uploaded.
package com.google.firebase.perf;

import com.google.firebase.perf.metrics.Trace;

public class FirebasePerformance {
    private static FirebasePerformance instance;

    private FirebasePerformance() {
    }

    /**
     * This stub builds the instance on first call without any FirebaseApp, unlike firebase-perf,
     * whose getInstance takes it from the default FirebaseApp and throws when that app is not
     * initialized.
     */
    public static synchronized FirebasePerformance getInstance() {
        if (instance == null) {
            instance = new FirebasePerformance();
        }
        return instance;
    }

    /** A new trace with the given name, not yet started. */
    public Trace newTrace(String traceName) {
        return Trace.create(traceName);
    }

    /** A new trace with the given name, already started. */
    public static Trace startTrace(String traceName) {
        Trace trace = getInstance().newTrace(traceName);
        trace.start();
        return trace;
    }
}
