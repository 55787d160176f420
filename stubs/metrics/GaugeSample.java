// Stand-in for firebase-perf's ApplicationProcessState
// (com.google.firebase.perf.v1.ApplicationProcessState), under the name the library copy
// perf/gauge/GaugeTask uses: the app's process state a gauge flush is logged for.
package metrics;

public enum GaugeSample {
    APPLICATION_PROCESS_STATE_UNKNOWN,
    FOREGROUND,
    BACKGROUND,
    FOREGROUND_BACKGROUND
}
