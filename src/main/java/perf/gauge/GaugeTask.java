/*
 * Runnable that forwards a stored session id and process state to one of two static GaugeManager
 * entry points, picked by the mode fixed at construction.
 */
package perf.gauge;

import com.google.firebase.perf.session.gauges.GaugeManager;

import com.google.firebase.perf.v1.ApplicationProcessState;

public final class GaugeTask implements Runnable {
    public final int mode;
    public final GaugeManager manager;
    public final String sessionId;
    public final ApplicationProcessState sample;

    public GaugeTask(GaugeManager manager, String sessionId, ApplicationProcessState sample, int mode) {
        this.mode = mode;
        this.manager = manager;
        this.sessionId = sessionId;
        this.sample = sample;
    }

	@Override
	public final void run() {
		// Mode 0 selects d; any other value, negatives included, selects c. Both receive the same
		// three arguments.
		switch (mode) {
			case 0:
				GaugeManager.d(manager, sessionId, sample);
				break;
			default:
				GaugeManager.c(manager, sessionId, sample);
				break;
		}
	}
}
