package perf.remoteconfig;

import flags.Equality;

/**
 * Supplies only key names for the background memory interval. The instance field stays null until
 * something outside this class assigns it.
 */
public final class SessionsMemoryCaptureFrequencyBackgroundFlag extends Equality {
    public static SessionsMemoryCaptureFrequencyBackgroundFlag instance;

    @Override
    public final String getRemoteKey() {
        return "sessions_memory_capture_frequency_bg_ms";
    }

    @Override
    public final String getGaugeRemoteKey() {
        return "fpr_session_gauge_memory_capture_frequency_bg_ms";
    }

    @Override
    public final String getFullMetadataName() {
        return "com.google.firebase.perf.SessionsMemoryCaptureFrequencyBackgroundMs";
    }
}
