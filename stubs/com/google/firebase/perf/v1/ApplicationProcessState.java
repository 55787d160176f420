// Stand-in for firebase-perf's ApplicationProcessState
// (com.google.firebase.perf.v1.ApplicationProcessState), as the library copy perf/gauge/GaugeTask
// uses it: the app's process state a gauge flush is logged for.
package com.google.firebase.perf.v1;

public enum ApplicationProcessState {
    APPLICATION_PROCESS_STATE_UNKNOWN,
    FOREGROUND,
    BACKGROUND,
    FOREGROUND_BACKGROUND
}
