// Stand-in for firebase-perf's CpuGaugeCollector
// (com.google.firebase.perf.session.gauges.CpuGaugeCollector), under the name the library copy
// perf/gauge/BufferedSampleTask uses: reads this process's CPU times from /proc/self/stat (utime +
// cutime as user time, stime + cstime as system time, in clock ticks) and turns them into a
// CpuSample stamped with the snapshot's current time; samples wait in a concurrent queue.
package perf.gauge;

import android.system.Os;
import android.system.OsConstants;
import android.util.Log;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.IOException;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.TimeUnit;

import metrics.CpuSample;
import timing.GaugeSnapshot;

public final class CpuCollector {
    private static final int UTIME_POSITION_IN_PROC_PID_STAT = 13;
    private static final int STIME_POSITION_IN_PROC_PID_STAT = 14;
    private static final int CUTIME_POSITION_IN_PROC_PID_STAT = 15;
    private static final int CSTIME_POSITION_IN_PROC_PID_STAT = 16;

    public final ConcurrentLinkedQueue<CpuSample> samples = new ConcurrentLinkedQueue<>();
    private final String procFileName;
    private final long clockTicksPerSecond;

    public CpuCollector() {
        this("/proc/self/stat", clockTicks());
    }

    public CpuCollector(String procFileName, long clockTicksPerSecond) {
        this.procFileName = procFileName;
        this.clockTicksPerSecond = clockTicksPerSecond;
    }

    private static long clockTicks() {
        try {
            return Os.sysconf(OsConstants._SC_CLK_TCK);
        } catch (Throwable e) {
            // Linux's USER_HZ, when the system call is not available.
            return 100;
        }
    }

    /** One CPU sample, or null without a snapshot or when the stat file cannot be read. */
    public CpuSample collectSample(GaugeSnapshot snapshot) {
        if (snapshot == null) {
            return null;
        }
        try (BufferedReader reader = new BufferedReader(new FileReader(procFileName))) {
            long timestamp = snapshot.timestamp + snapshot.elapsed();
            String[] tokens = reader.readLine().split(" ");
            long utime = Long.parseLong(tokens[UTIME_POSITION_IN_PROC_PID_STAT]);
            long stime = Long.parseLong(tokens[STIME_POSITION_IN_PROC_PID_STAT]);
            long cutime = Long.parseLong(tokens[CUTIME_POSITION_IN_PROC_PID_STAT]);
            long cstime = Long.parseLong(tokens[CSTIME_POSITION_IN_PROC_PID_STAT]);
            return new CpuSample(timestamp, toMicros(utime + cutime), toMicros(stime + cstime));
        } catch (IOException | RuntimeException e) {
            Log.w("FirebasePerformance", "Unable to read 'proc/[pid]/stat' file: " + e.getMessage());
            return null;
        }
    }

    private long toMicros(long clockTicks) {
        return Math.round(((double) clockTicks / clockTicksPerSecond) * TimeUnit.SECONDS.toMicros(1));
    }
}
