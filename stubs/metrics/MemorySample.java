// Stand-in for firebase-perf's AndroidMemoryReading proto message
// (com.google.firebase.perf.v1.AndroidMemoryReading), under the name the library copy
// perf/gauge/MemoryCollector uses: a sample time (microseconds) and the used Java heap (KB). Built
// the way the copy drives protobuf-lite's builder: i() = copyOnWrite, b = the message being built,
// g() = build.
package metrics;

public final class MemorySample {
    private long clientTimeUs;
    private int usedAppJavaHeapMemoryKb;

    private MemorySample() {
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    public static void setTimestamp(MemorySample sample, long clientTimeUs) {
        sample.clientTimeUs = clientTimeUs;
    }

    public static void setUsedMemoryKb(MemorySample sample, int usedAppJavaHeapMemoryKb) {
        sample.usedAppJavaHeapMemoryKb = usedAppJavaHeapMemoryKb;
    }

    public long getClientTimeUs() {
        return clientTimeUs;
    }

    public int getUsedAppJavaHeapMemoryKb() {
        return usedAppJavaHeapMemoryKb;
    }

    public static final class Builder {
        /** The message being built. */
        public MemorySample b = new MemorySample();
        private boolean built;

        private Builder() {
        }

        /** Before a write: once a message was built from this builder, writes go to a copy. */
        public void i() {
            if (built) {
                MemorySample copy = new MemorySample();
                copy.clientTimeUs = b.clientTimeUs;
                copy.usedAppJavaHeapMemoryKb = b.usedAppJavaHeapMemoryKb;
                b = copy;
                built = false;
            }
        }

        /** Builds the message. */
        public MemorySample g() {
            built = true;
            return b;
        }
    }
}
