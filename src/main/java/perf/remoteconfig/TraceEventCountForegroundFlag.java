package perf.remoteconfig;

import com.google.firebase.perf.config.ConfigurationFlag;

/**
 * Like the background count flag, this inherits getMetadataFlag and only names gauge and metadata
 * keys.
 */
public final class TraceEventCountForegroundFlag extends ConfigurationFlag {
    public static TraceEventCountForegroundFlag instance;

    @Override
    public final String getRemoteConfigFlag() {
        return "fpr_rl_trace_event_count_fg";
    }

    @Override
    public final String getDeviceCacheFlag() {
        return "com.google.firebase.perf.TraceEventCountForeground";
    }
}
