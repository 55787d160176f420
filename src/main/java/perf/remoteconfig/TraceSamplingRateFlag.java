package perf.remoteconfig;

import flags.Equality;

/**
 * Only gauge and metadata keys are given. The remote key comes from the base class.
 */
public final class TraceSamplingRateFlag extends Equality {
    public static TraceSamplingRateFlag instance;

    @Override
    public final String getGaugeRemoteKey() {
        return "fpr_vc_trace_sampling_rate";
    }

    @Override
    public final String getFullMetadataName() {
        return "com.google.firebase.perf.TraceSamplingRate";
    }
}
