// Stand-in for firebase-perf's ConfigurationFlag (com.google.firebase.perf.config.ConfigurationFlag),
// which the flag copies in perf/remoteconfig extend: each flag names the keys it is read under
// (getDeviceCacheFlag = device cache key, getRemoteConfigFlag = remote config key, getMetadataFlag =
// manifest meta-data key). A flag that names none leaves it null.
package com.google.firebase.perf.config;

public abstract class ConfigurationFlag {
    public String getDeviceCacheFlag() {
        return null;
    }

    public String getRemoteConfigFlag() {
        return null;
    }

    public String getMetadataFlag() {
        return null;
    }
}
