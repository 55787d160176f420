/*
 * Supplies three fixed lookup keys for the session sampling percentage to ConfigurationFlag
 * callers: the metadata key, the Remote Config parameter name and the device-cache key.
 */
package perf.remoteconfig;

import com.google.firebase.perf.config.ConfigurationFlag;

public final class SessionSamplingRateFlag extends ConfigurationFlag {
    public static SessionSamplingRateFlag instance;

    @Override
    public final String getMetadataFlag() {
        return "sessions_sampling_percentage";
    }

    @Override
    public final String getRemoteConfigFlag() {
        return "fpr_vc_session_sampling_rate";
    }

    @Override
    public final String getDeviceCacheFlag() {
        return "com.google.firebase.perf.SessionSamplingRate";
    }
}
