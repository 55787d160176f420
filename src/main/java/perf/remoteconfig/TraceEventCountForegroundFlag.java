package perf.remoteconfig;

import flags.Equality;

/**
 * Like the background count flag, this inherits getRemoteKey and only names gauge and metadata
 * keys.
 */
public final class TraceEventCountForegroundFlag extends Equality {
    public static TraceEventCountForegroundFlag instance;

    @Override
    public final String getGaugeRemoteKey() {
        return "fpr_rl_trace_event_count_fg";
    }

    @Override
    public final String getFullMetadataName() {
        return "com.google.firebase.perf.TraceEventCountForeground";
    }
}
