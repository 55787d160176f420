package perf.remoteconfig;

import flags.Equality;

/**
 * Supplies only the three key names for this setting. The static instance field is never assigned
 * in this class.
 */
public final class SessionsCpuCaptureFrequencyBackgroundFlag extends Equality {
    public static SessionsCpuCaptureFrequencyBackgroundFlag instance;

    @Override
    public final String getRemoteKey() {
        return "sessions_cpu_capture_frequency_bg_ms";
    }

    @Override
    public final String getGaugeRemoteKey() {
        // The key names end in ms, so values under every key should share that unit.
        return "fpr_session_gauge_cpu_capture_frequency_bg_ms";
    }

    @Override
    public final String getFullMetadataName() {
        return "com.google.firebase.perf.SessionsCpuCaptureFrequencyBackgroundMs";
    }
}
