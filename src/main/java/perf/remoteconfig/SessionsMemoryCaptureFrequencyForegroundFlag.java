package perf.remoteconfig;

import flags.Equality;

/**
 * Foreground counterpart of the memory flag. Changing one key here without its background twin
 * breaks the naming pattern.
 */
public final class SessionsMemoryCaptureFrequencyForegroundFlag extends Equality {
    public static SessionsMemoryCaptureFrequencyForegroundFlag instance;

    @Override
    public final String getRemoteKey() {
        return "sessions_memory_capture_frequency_fg_ms";
    }

    @Override
    public final String getGaugeRemoteKey() {
        return "fpr_session_gauge_memory_capture_frequency_fg_ms";
    }

    @Override
    public final String getFullMetadataName() {
        return "com.google.firebase.perf.SessionsMemoryCaptureFrequencyForegroundMs";
    }
}
