// Stand-in for firebase-perf's Timer (com.google.firebase.perf.util.Timer), under the name the
// library copies in perf/gauge use: the wall-clock time at creation (timestamp, microseconds since
// the epoch) and the monotonic microseconds elapsed since (elapsed()); together they give the
// current time as the gauge collectors stamp their samples.
package timing;

import java.util.concurrent.TimeUnit;

public class GaugeSnapshot {
    /** Wall-clock time at creation, in microseconds. */
    public final long timestamp;
    /** Monotonic time at creation, in microseconds. */
    public final long highResTime;

    public GaugeSnapshot() {
        this(TimeUnit.MILLISECONDS.toMicros(System.currentTimeMillis()), TimeUnit.NANOSECONDS.toMicros(System.nanoTime()));
    }

    public GaugeSnapshot(long timestamp, long highResTime) {
        this.timestamp = timestamp;
        this.highResTime = highResTime;
    }

    /** Microseconds elapsed since this snapshot was taken. */
    public long elapsed() {
        return TimeUnit.NANOSECONDS.toMicros(System.nanoTime()) - highResTime;
    }
}
