package perf.gauge;

import metrics.CpuSample;

import timing.GaugeSnapshot;

/**
 * Runnable for one scheduled tick: takes a CPU sample against the given snapshot and appends it to
 * the collector's queue.
 */
public final class BufferedSampleTask implements Runnable {
    public final int mode;
    public final CpuCollector sampler;
    public final GaugeSnapshot clock;

    public BufferedSampleTask(CpuCollector sampler, GaugeSnapshot clock, int mode) {
            this.mode = mode;
            this.sampler = sampler;
            this.clock = clock;
    }

	@Override
	public final void run() {
		int m = mode;
		GaugeSnapshot t = clock;
		CpuCollector s = sampler;
		switch (m) {
			case 0: {
				final CpuSample sample = s.collectSample(t);
				// A null sample is dropped, not queued.
				if (sample != null)
					s.samples.add(sample);
				break;
			}
			default: {
				final CpuSample sample = s.collectSample(t);
				if (sample != null)
					s.samples.add(sample);
				break;
			}
		}
	}
}
