package perf.remoteconfig;

import flags.Equality;

/**
 * The sampling flag uses an fpr_vc gauge key, unlike the fpr_session keys of the other session
 * flags.
 */
public final class SessionSamplingRateFlag extends Equality {
    public static SessionSamplingRateFlag instance;

    @Override
    public final String getRemoteKey() {
        return "sessions_sampling_percentage";
    }

    @Override
    public final String getGaugeRemoteKey() {
        return "fpr_vc_session_sampling_rate";
    }

    @Override
    public final String getFullMetadataName() {
        return "com.google.firebase.perf.SessionSamplingRate";
    }
}
