package perf.remoteconfig;

import flags.Equality;

/**
 * The remote key says minutes while the metadata name says Duration. The two names differ, so
 * search for both when renaming.
 */
public final class SessionsMaxLengthMinutesFlag extends Equality {
    public static SessionsMaxLengthMinutesFlag instance;

    @Override
    public final String getRemoteKey() {
        return "sessions_max_length_minutes";
    }

    @Override
    public final String getGaugeRemoteKey() {
        return "fpr_session_max_duration_min";
    }

    @Override
    public final String getFullMetadataName() {
        return "com.google.firebase.perf.SessionsMaxDurationMinutes";
    }
}
