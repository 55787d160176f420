/*
 * Runnable that asks a MemoryCollector for one heap reading stamped with the given Timer and
 * appends it to the collector's samples queue; MemoryCollector schedules it with mode 0.
 */
package perf.gauge;

import com.google.firebase.perf.v1.AndroidMemoryReading;

import com.google.firebase.perf.util.Timer;

public final class MemorySampleTask implements Runnable {
    public final int mode;
    public final MemoryCollector collector;
    public final Timer clock;

    public MemorySampleTask(MemoryCollector memoryCollector, Timer clock, int mode) {
            this.mode = mode;
            this.collector = memoryCollector;
            this.clock = clock;
    }

	@Override
	public final void run() {
		// All modes run the same code; a null reading, which collectSample returns for a null
		// Timer, is not queued.
		switch (mode) {
			case 0: {
				final AndroidMemoryReading sample = collector.collectSample(clock);
				if (sample != null)
					collector.samples.add(sample);
				break;
			}
			default: {
				final AndroidMemoryReading sample = collector.collectSample(clock);
				if (sample != null)
					collector.samples.add(sample);
				break;
			}
		}
	}
}
