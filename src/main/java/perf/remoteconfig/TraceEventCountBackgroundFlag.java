package perf.remoteconfig;

import com.google.firebase.perf.config.ConfigurationFlag;

/**
 * getMetadataFlag is not overridden here, so the inherited one applies to this flag.
 */
public final class TraceEventCountBackgroundFlag extends ConfigurationFlag {
    public static TraceEventCountBackgroundFlag instance;

    @Override
    public final String getRemoteConfigFlag() {
        return "fpr_rl_trace_event_count_bg";
    }

    @Override
    public final String getDeviceCacheFlag() {
        return "com.google.firebase.perf.TraceEventCountBackground";
    }
}
