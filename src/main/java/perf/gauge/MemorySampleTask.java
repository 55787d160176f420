package perf.gauge;

import metrics.MemorySample;

import timing.GaugeSnapshot;

/**
 * Runnable scheduled at a fixed rate by MemoryCollector; each run takes one memory sample and
 * appends it to the collector's queue.
 */
public final class MemorySampleTask implements Runnable {
    public final int mode;
    public final MemoryCollector collector;
    public final GaugeSnapshot clock;

    public MemorySampleTask(MemoryCollector memoryCollector, GaugeSnapshot clock, int mode) {
            this.mode = mode;
            this.collector = memoryCollector;
            this.clock = clock;
    }

	@Override
	public final void run() {
		int m = mode;
		GaugeSnapshot t = clock;
		MemoryCollector col = collector;
		switch (m) {
			case 0: {
				final MemorySample sample = col.collectSample(t);
				// Null, returned when no snapshot was given, is skipped.
				if (sample != null)
					col.samples.add(sample);
				break;
			}
			default: {
				final MemorySample sample = col.collectSample(t);
				if (sample != null)
					col.samples.add(sample);
				break;
			}
		}
	}
}
