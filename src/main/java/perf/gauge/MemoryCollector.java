/*
 * Samples the app's Java heap use on a single background thread and buffers the readings in a
 * concurrent queue. startCollecting schedules a MemorySampleTask at a fixed rate, and each run
 * adds the result of collectSample to samples, so the queue is filled from the executor thread
 * while other threads may read it.
 */
package perf.gauge;

import com.google.firebase.perf.v1.AndroidMemoryReading;

import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.Executors;
import java.util.concurrent.RejectedExecutionException;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

import app.log.Logger;

import com.google.firebase.perf.util.Utils;

import com.google.firebase.perf.util.Timer;

public final class MemoryCollector {
	public static final Logger	logger	= Logger
			.getInstance();
	/**
	 * Buffer to be filled
	 */
	public final ConcurrentLinkedQueue<AndroidMemoryReading> samples;
	/**
	 * Null until startCollecting succeeds; then holds the handle of the periodic sampling task.
	 */
	public ScheduledFuture scheduledTask;
	public final ScheduledExecutorService executor;
	public final Runtime runtime;
	/**
	 * Starts at -1 and takes the interval passed to startCollecting, even when scheduling is
	 * rejected.
	 */
	public long intervalMs;

	public MemoryCollector() {
		ScheduledExecutorService executor = Executors.newSingleThreadScheduledExecutor();
		Runtime runtime = Runtime.getRuntime();
		scheduledTask = null;
		intervalMs = -1;
		this.executor = executor;
		this.samples = new ConcurrentLinkedQueue<AndroidMemoryReading>();
		this.runtime = runtime;
	}

	public final synchronized void startCollecting(final long intervalMs, Timer clock) {
		this.intervalMs = intervalMs;
		try {
			// The first sample runs at once (delay 0), then every intervalMs milliseconds; a
			// rejected schedule is only logged.
			scheduledTask = executor.scheduleAtFixedRate(
					new MemorySampleTask(this, clock, 0), 0, intervalMs,
					TimeUnit.MILLISECONDS);
		} catch (RejectedExecutionException rejectedExecution) {

			logger.warn(
					"Unable to start collecting Memory Metrics: " + rejectedExecution
							.getMessage());

		}

	}

	public final AndroidMemoryReading collectSample(Timer snapshot) {
		{
			if (snapshot == null)
				return null;
			// The client timestamp is the Timer's wall-clock start plus the microseconds elapsed
			// since then, giving the current time in microseconds.
			final long timestamp = snapshot.wallClockMicros
					+ snapshot.getDurationMicros();
			final AndroidMemoryReading.Builder mem = AndroidMemoryReading.newBuilder();
			mem.copyOnWrite();
			AndroidMemoryReading.setClientTimeUs(
					mem.instance, timestamp);
			// Used heap is total minus free; 67,108,864 total and 16,777,216 free give 50,331,648
			// bytes, or 49,152 KB after dividing by 1024, and saturatedIntCast clamps values
			// outside the int range.
			final long usedBytes = runtime.totalMemory()
					- runtime.freeMemory();
			// used heap in kilobytes
			int kBytes = Utils.saturatedIntCast(usedBytes / 1024);
			mem.copyOnWrite();
			AndroidMemoryReading.setUsedAppJavaHeapMemoryKb(
					mem.instance, kBytes);
			return mem.build();
		}
	}
}
