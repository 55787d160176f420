// Stand-in for firebase-perf's CpuMetricReading proto message
// (com.google.firebase.perf.v1.CpuMetricReading), as the library copies in perf/gauge use it: a
// sample time and the process's user and system CPU time, all in microseconds (a plain value, not
// protobuf).
package com.google.firebase.perf.v1;

public final class CpuMetricReading {
    private final long clientTimeUs;
    private final long userTimeUs;
    private final long systemTimeUs;

    public CpuMetricReading(long clientTimeUs, long userTimeUs, long systemTimeUs) {
        this.clientTimeUs = clientTimeUs;
        this.userTimeUs = userTimeUs;
        this.systemTimeUs = systemTimeUs;
    }

    public long getClientTimeUs() {
        return clientTimeUs;
    }

    public long getUserTimeUs() {
        return userTimeUs;
    }

    public long getSystemTimeUs() {
        return systemTimeUs;
    }
}
