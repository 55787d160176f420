/*
 * Overrides only the Remote Config and device-cache keys of the trace sampling rate; the metadata
 * key comes unchanged from ConfigurationFlag.
 */
package perf.remoteconfig;

import com.google.firebase.perf.config.ConfigurationFlag;

public final class TraceSamplingRateFlag extends ConfigurationFlag {
    public static TraceSamplingRateFlag instance;

    @Override
    public final String getRemoteConfigFlag() {
        return "fpr_vc_trace_sampling_rate";
    }

    @Override
    public final String getDeviceCacheFlag() {
        return "com.google.firebase.perf.TraceSamplingRate";
    }
}
