/*
 * Runnable that takes one CPU reading from the given collector, stamped against the given Timer,
 * and appends it to that collector's reading buffer; each run adds at most one reading.
 */
package perf.gauge;

import com.google.firebase.perf.session.gauges.CpuGaugeCollector;
import com.google.firebase.perf.v1.CpuMetricReading;

import com.google.firebase.perf.util.Timer;

public final class BufferedSampleTask implements Runnable {
    public final int mode;
    public final CpuGaugeCollector sampler;
    public final Timer clock;

    public BufferedSampleTask(CpuGaugeCollector sampler, Timer clock, int mode) {
            this.mode = mode;
            this.sampler = sampler;
            this.clock = clock;
    }

	@Override
	public final void run() {
		// Every mode value takes the same path, and a null reading is dropped instead of being
		// buffered.
		switch (mode) {
			case 0: {
				final CpuMetricReading sample = sampler.syncCollectCpuMetric(clock);
				if (sample != null)
					sampler.cpuMetricReadings.add(sample);
				break;
			}
			default: {
				final CpuMetricReading sample = sampler.syncCollectCpuMetric(clock);
				if (sample != null)
					sampler.cpuMetricReadings.add(sample);
				break;
			}
		}
	}
}
