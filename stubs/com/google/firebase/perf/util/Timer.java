// Stand-in for firebase-perf's Timer (com.google.firebase.perf.util.Timer), as the library copies
// in perf/gauge use it: the wall-clock time at creation (wallClockMicros, microseconds since the
// epoch) and the monotonic microseconds elapsed since (getDurationMicros()); together they give the
// current time as the gauge collectors stamp their samples.
package com.google.firebase.perf.util;

import java.util.concurrent.TimeUnit;

public class Timer {
    /** Wall-clock time at creation, in microseconds. */
    public final long wallClockMicros;
    /** Monotonic time at creation, in microseconds. */
    public final long highResTime;

    public Timer() {
        this(TimeUnit.MILLISECONDS.toMicros(System.currentTimeMillis()), TimeUnit.NANOSECONDS.toMicros(System.nanoTime()));
    }

    public Timer(long wallClockMicros, long highResTime) {
        this.wallClockMicros = wallClockMicros;
        this.highResTime = highResTime;
    }

    /** Microseconds elapsed since this timer was made. */
    public long getDurationMicros() {
        return TimeUnit.NANOSECONDS.toMicros(System.nanoTime()) - highResTime;
    }
}
