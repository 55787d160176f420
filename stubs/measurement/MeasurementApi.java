// Stand-in for play-services-measurement's internal measurement interface (the one its SDK
// wrapper implements over zzdf; an obfuscated internal with no public name), under the name the
// library copy app/measurement/bridge/MeasurementBridge implements: the 13 calls it forwards.
package measurement;

import android.os.Bundle;

import java.util.List;
import java.util.Map;

public interface MeasurementApi {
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
