package perf.gauge;

import com.google.firebase.perf.session.gauges.GaugeManager;

import com.google.firebase.perf.v1.ApplicationProcessState;

/**
 * Runnable that hands one session id and gauge sample to GaugeManager.
 */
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
		int m = mode;
		GaugeManager t = manager;
		ApplicationProcessState s = sample;
		String ses = sessionId;
		// Only mode 0 goes to d; every other value goes to c.
		switch (m) {
			case 0:
				GaugeManager.d(t, ses, s);
				break;
			default:
				GaugeManager.c(t, ses, s);
				break;
		}
	}
}
