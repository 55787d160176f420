// Stand-in for firebase-perf's ConfigurationFlag (com.google.firebase.perf.config.ConfigurationFlag),
// under the name the flag copies in perf/remoteconfig extend: each flag names the keys it is read
// under (the written names: getRemoteKey = device cache key, getGaugeRemoteKey = remote config key,
// getFullMetadataName = manifest meta-data key). A flag that names none leaves it null.
package flags;

public abstract class Equality {
    public String getRemoteKey() {
        return null;
    }

    public String getGaugeRemoteKey() {
        return null;
    }

    public String getFullMetadataName() {
        return null;
    }
}
