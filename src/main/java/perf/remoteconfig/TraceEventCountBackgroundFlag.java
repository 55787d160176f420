package perf.remoteconfig;

import flags.Equality;

/**
 * getRemoteKey is not overridden here, so the inherited one applies to this flag.
 */
public final class TraceEventCountBackgroundFlag extends Equality {
    public static TraceEventCountBackgroundFlag instance;

    @Override
    public final String getGaugeRemoteKey() {
        return "fpr_rl_trace_event_count_bg";
    }

    @Override
    public final String getFullMetadataName() {
        return "com.google.firebase.perf.TraceEventCountBackground";
    }
}
