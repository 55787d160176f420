// Stand-in for firebase-perf's CpuMetricReading proto message
// (com.google.firebase.perf.v1.CpuMetricReading), under the name the library copies in perf/gauge
// use: a sample time and the process's user and system CPU time, all in microseconds.
package metrics;

public final class CpuSample {
    private final long clientTimeUs;
    private final long userTimeUs;
    private final long systemTimeUs;

    public CpuSample(long clientTimeUs, long userTimeUs, long systemTimeUs) {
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
