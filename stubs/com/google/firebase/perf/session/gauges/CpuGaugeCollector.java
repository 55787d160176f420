// Stand-in for firebase-perf's CpuGaugeCollector
// (com.google.firebase.perf.session.gauges.CpuGaugeCollector), as the library copy
// perf/gauge/BufferedSampleTask uses it: reads this process's CPU times from /proc/self/stat (utime +
// cutime as user time, stime + cstime as system time, in clock ticks) and turns them into a
// CpuMetricReading stamped with the timer's current time; samples wait in a concurrent queue.
package com.google.firebase.perf.session.gauges;

import android.system.Os;
import android.system.OsConstants;
import android.util.Log;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.IOException;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.TimeUnit;

import com.google.firebase.perf.util.Timer;
import com.google.firebase.perf.v1.CpuMetricReading;

public final class CpuGaugeCollector {
    private static final int UTIME_POSITION_IN_PROC_PID_STAT = 13;
    private static final int STIME_POSITION_IN_PROC_PID_STAT = 14;
    private static final int CUTIME_POSITION_IN_PROC_PID_STAT = 15;
    private static final int CSTIME_POSITION_IN_PROC_PID_STAT = 16;

    public final ConcurrentLinkedQueue<CpuMetricReading> cpuMetricReadings = new ConcurrentLinkedQueue<>();
    private final String procFileName;
    private final long clockTicksPerSecond;

    public CpuGaugeCollector() {
        this("/proc/self/stat", clockTicks());
    }

    public CpuGaugeCollector(String procFileName, long clockTicksPerSecond) {
        this.procFileName = procFileName;
        this.clockTicksPerSecond = clockTicksPerSecond;
    }

    private static long clockTicks() {
        // Linux's USER_HZ, when the system call is not available or answers no positive count.
        try {
            long ticks = Os.sysconf(OsConstants._SC_CLK_TCK);
            return ticks > 0 ? ticks : 100;
        } catch (Throwable e) {
            return 100;
        }
    }

    /** One CPU sample, or null without a timer or when the stat file cannot be read. */
    public CpuMetricReading syncCollectCpuMetric(Timer referenceTime) {
        if (referenceTime == null) {
            return null;
        }
        try (BufferedReader reader = new BufferedReader(new FileReader(procFileName))) {
            long timestamp = referenceTime.wallClockMicros + referenceTime.getDurationMicros();
            String[] tokens = reader.readLine().split(" ");
            long utime = Long.parseLong(tokens[UTIME_POSITION_IN_PROC_PID_STAT]);
            long stime = Long.parseLong(tokens[STIME_POSITION_IN_PROC_PID_STAT]);
            long cutime = Long.parseLong(tokens[CUTIME_POSITION_IN_PROC_PID_STAT]);
            long cstime = Long.parseLong(tokens[CSTIME_POSITION_IN_PROC_PID_STAT]);
            return new CpuMetricReading(timestamp, toMicros(utime + cutime), toMicros(stime + cstime));
        } catch (IOException | RuntimeException e) {
            Log.w("FirebasePerformance", "Unable to read 'proc/[pid]/stat' file: " + e.getMessage());
            return null;
        }
    }

    private long toMicros(long clockTicks) {
        return Math.round(((double) clockTicks / clockTicksPerSecond) * TimeUnit.SECONDS.toMicros(1));
    }
}
