// Stand-in for com.google.android.gms.measurement.internal.zzjz (play-services-measurement-base
// 21.5.0, the version of the zzdf client beside it; not served by Maven Central): the measurement
// interface that FirebaseAnalytics.getScionFrontendApiImplementation(Context, Bundle) returns,
// built over a zzdf, and that the library copy app/measurement/bridge/MeasurementBridge
// implements. Only the 13 calls the copy forwards, under the copy's names (the served interface's
// own member names are obfuscated overloads).
package com.google.android.gms.measurement.internal;

import android.os.Bundle;

import java.util.List;
import java.util.Map;

public interface zzjz {
    void clearConditionalUserProperty(String name);

    List getConditionalUserProperties(String origin, String name);

    String getAppInstanceId();

    String getGmpAppId();

    String getCurrentScreenName();

    String getCurrentScreenClass();

    int getMaxUserProperties(String appId);

    long getCurrentTimeMillis();

    void beginAdUnitExposure(String adUnitId);

    void setDefaultEventParameters(Bundle params);

    void logEvent(String origin, String name, Bundle params);

    Map getUserProperties(String origin, String name, boolean includeInternal);

    void setConditionalUserProperty(String origin, String name, Bundle conditionalUserProperty);
}
