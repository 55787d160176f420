/*
 * Supplies three fixed lookup keys for the foreground CPU capture interval of sessions, in
 * milliseconds: the metadata key, the Remote Config parameter name and the device-cache key.
 */
package perf.remoteconfig;

import com.google.firebase.perf.config.ConfigurationFlag;

public final class SessionsCpuCaptureFrequencyForegroundFlag extends ConfigurationFlag {
    public static SessionsCpuCaptureFrequencyForegroundFlag instance;

    @Override
    public final String getMetadataFlag() {
        return "sessions_cpu_capture_frequency_fg_ms";
    }

    @Override
    public final String getRemoteConfigFlag() {
        return "fpr_session_gauge_cpu_capture_frequency_fg_ms";
    }

    @Override
    public final String getDeviceCacheFlag() {
        return "com.google.firebase.perf.SessionsCpuCaptureFrequencyForegroundMs";
    }
}
