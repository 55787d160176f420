/*
 * Supplies three fixed lookup keys for the background CPU capture interval of sessions, in
 * milliseconds: the metadata key, the Remote Config parameter name and the device-cache key.
 */
package perf.remoteconfig;

import com.google.firebase.perf.config.ConfigurationFlag;

public final class SessionsCpuCaptureFrequencyBackgroundFlag extends ConfigurationFlag {
    public static SessionsCpuCaptureFrequencyBackgroundFlag instance;

    @Override
    public final String getMetadataFlag() {
        return "sessions_cpu_capture_frequency_bg_ms";
    }

    @Override
    public final String getRemoteConfigFlag() {
        return "fpr_session_gauge_cpu_capture_frequency_bg_ms";
    }

    @Override
    public final String getDeviceCacheFlag() {
        return "com.google.firebase.perf.SessionsCpuCaptureFrequencyBackgroundMs";
    }
}
