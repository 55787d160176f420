package perf.gauge;

import com.google.protobuf.r_2;

import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.Executors;
import java.util.concurrent.RejectedExecutionException;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

import app.log.Logger;

import metrics.MemorySample;

import timing.GaugeSnapshot;

/**
 * Samples used heap on its own single-thread scheduler; results go into a concurrent queue, so
 * that thread can add while others drain.
 */
public final class MemoryCollector {
	public static final Logger	logger	= Logger
			.getInstance();
	/**
	 * Buffer to be filled
	 */
	public final ConcurrentLinkedQueue<MemorySample> samples;
	public ScheduledFuture scheduledTask;
	public final ScheduledExecutorService executor;
	public final Runtime rt;
	public long intervalMs;

	public MemoryCollector() {
		ScheduledExecutorService executor = Executors.newSingleThreadScheduledExecutor();
		Runtime rt = Runtime.getRuntime();
		scheduledTask = null;
		// -1 means collection has not been started.
		intervalMs = -1;
		this.executor = executor;
		this.samples = new ConcurrentLinkedQueue<MemorySample>();
		this.rt = rt;
	}

	public final synchronized void startCollecting(final long intervalMs, GaugeSnapshot clock) {
		this.intervalMs = intervalMs;
		try {
			// First sample runs at once, then every intervalMs; a zero or negative interval makes
			// scheduleAtFixedRate throw IllegalArgumentException, which is not caught here.
			scheduledTask = executor.scheduleAtFixedRate(
					new MemorySampleTask(this, clock, 0), 0, intervalMs,
					TimeUnit.MILLISECONDS);
		} catch (RejectedExecutionException rejectedExecution) {

			// On rejection only a warning is logged; intervalMs is already updated and
			// scheduledTask keeps its previous value.
			logger.warn(
					"Unable to start collecting Memory Metrics: " + rejectedExecution
							.getMessage());

		}

	}

	public final MemorySample collectSample(GaugeSnapshot snapshot) {
		{
			// Without a snapshot no sample is built; callers skip null.
			if (snapshot == null)
				return null;
			final long timestamp = snapshot.timestamp
					+ snapshot.elapsed();
			final r_2 mem = MemorySample.newBuilder();
			mem.i();
			MemorySample.setTimestamp(
					(MemorySample) mem.b, timestamp);
			// Used heap is total minus free, e.g. 64 MiB total and 24 MiB free gives 41943040
			// bytes, 40960 KB.
			final long result = rt.totalMemory()
					- rt.freeMemory();
			// used heap in kilobytes
			int kBytes = com.bumptech.glide.c_2.U(result / 1024);
			mem.i();
			MemorySample.setUsedMemoryKb(
					(MemorySample) mem.b, kBytes);
			return (MemorySample) mem.g();
		}
	}
}
