// Stand-in for com.google.firebase.perf.session.gauges.GaugeManager (firebase-perf internal). Only
// the library copy perf/gauge/GaugeTask names it (code nothing starts). c/d are its R8-named
// gauge-flush lambdas, as the copy calls them: synthetic private methods (each runs the private
// syncFlush(sessionId, processState)) with no public name, so the copy's names stay. Here each
// keeps the last sample per session and records the call ("c" or "d", session id, sample) in
// order, for getLoggedFlushes().
package com.google.firebase.perf.session.gauges;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class GaugeManager {
    private final Map<String, Object> lastSamples = new HashMap<>();
    private final List<String> flushes = new ArrayList<>();

    /** Logs a gauge sample for the session (any process state other than mode 0). */
    public static void c(GaugeManager manager, String sessionId, Object sample) {
        manager.log("c", sessionId, sample);
    }

    /** Logs a gauge sample for the session (mode 0). */
    public static void d(GaugeManager manager, String sessionId, Object sample) {
        manager.log("d", sessionId, sample);
    }

    private void log(String which, String sessionId, Object sample) {
        synchronized (lastSamples) {
            lastSamples.put(sessionId, sample);
            flushes.add(which + " " + sessionId + " " + sample);
        }
    }

    /** The flushes so far, oldest first, each as "c|d sessionId sample". */
    public List<String> getLoggedFlushes() {
        synchronized (lastSamples) {
            return new ArrayList<>(flushes);
        }
    }
}
