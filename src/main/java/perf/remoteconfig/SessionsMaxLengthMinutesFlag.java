/*
 * Supplies three fixed lookup keys for the maximum session length in minutes: the metadata key,
 * the Remote Config parameter name and the device-cache key.
 */
package perf.remoteconfig;

import com.google.firebase.perf.config.ConfigurationFlag;

public final class SessionsMaxLengthMinutesFlag extends ConfigurationFlag {
    public static SessionsMaxLengthMinutesFlag instance;

    @Override
    public final String getMetadataFlag() {
        return "sessions_max_length_minutes";
    }

    @Override
    public final String getRemoteConfigFlag() {
        return "fpr_session_max_duration_min";
    }

    @Override
    public final String getDeviceCacheFlag() {
        return "com.google.firebase.perf.SessionsMaxDurationMinutes";
    }
}
