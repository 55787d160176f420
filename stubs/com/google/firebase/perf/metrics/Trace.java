// Stand-in for com.google.firebase.perf.metrics.Trace (firebase-perf): measures the time between
// start() and stop() and logs it locally; nothing is uploaded.
package com.google.firebase.perf.metrics;

import android.util.Log;

public class Trace {
    private static final String TAG = "FirebasePerformance";

    private final String name;
    private long startNanos = -1L;
    private long stopNanos = -1L;

    private Trace(String name) {
        this.name = name;
    }

    public static Trace create(String name) {
        return new Trace(name);
    }

    public String getName() {
        return name;
    }

    /** Starts the trace; a second start is ignored, as in the real library. */
    public void start() {
        if (startNanos != -1L) {
            Log.w(TAG, "Trace '" + name + "' has already started, should not start again!");
            return;
        }
        startNanos = System.nanoTime();
    }

    /** Stops the trace; a stop without start, or a second stop, is ignored. */
    public void stop() {
        if (startNanos == -1L) {
            Log.w(TAG, "Trace '" + name + "' has not been started so unable to stop!");
            return;
        }
        if (stopNanos != -1L) {
            Log.w(TAG, "Trace '" + name + "' has already stopped, should not stop again!");
            return;
        }
        stopNanos = System.nanoTime();
        Log.d(TAG, "Trace '" + name + "': " + (stopNanos - startNanos) / 1000000L + " ms");
    }
}
