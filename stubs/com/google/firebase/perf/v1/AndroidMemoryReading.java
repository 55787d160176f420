// Stand-in for firebase-perf's AndroidMemoryReading proto message
// (com.google.firebase.perf.v1.AndroidMemoryReading), as the library copy perf/gauge/MemoryCollector
// builds it: a sample time (microseconds) and the used Java heap (KB). The copy drives the builder
// the way protobuf-lite's generated code does: copyOnWrite(), then a setter on the instance being
// built, then build().
package com.google.firebase.perf.v1;

public final class AndroidMemoryReading {
    private long clientTimeUs;
    private int usedAppJavaHeapMemoryKb;

    private AndroidMemoryReading() {
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    public static void setClientTimeUs(AndroidMemoryReading reading, long clientTimeUs) {
        reading.clientTimeUs = clientTimeUs;
    }

    public static void setUsedAppJavaHeapMemoryKb(AndroidMemoryReading reading, int usedAppJavaHeapMemoryKb) {
        reading.usedAppJavaHeapMemoryKb = usedAppJavaHeapMemoryKb;
    }

    public long getClientTimeUs() {
        return clientTimeUs;
    }

    public int getUsedAppJavaHeapMemoryKb() {
        return usedAppJavaHeapMemoryKb;
    }

    public static final class Builder {
        /** The message being built. */
        public AndroidMemoryReading instance = new AndroidMemoryReading();
        private boolean built;

        private Builder() {
        }

        /** Before a write: once a message was built from this builder, writes go to a copy. */
        public void copyOnWrite() {
            if (built) {
                AndroidMemoryReading copy = new AndroidMemoryReading();
                copy.clientTimeUs = instance.clientTimeUs;
                copy.usedAppJavaHeapMemoryKb = instance.usedAppJavaHeapMemoryKb;
                instance = copy;
                built = false;
            }
        }

        public AndroidMemoryReading build() {
            built = true;
            return instance;
        }
    }
}
