// Stand-in for com.google.android.gms.internal.measurement.zzdf (play-services-measurement-sdk-api:
// the client that hands measurement calls to the measurement service), with the members the
// library copy app/measurement/bridge/MeasurementBridge calls. Nothing is sent anywhere: the
// calls act on state kept here (events logged, default event parameters, conditional user
// properties, ad exposures), which getLoggedEvents() shows.
package com.google.android.gms.internal.measurement;

import android.os.Bundle;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

public class zzdf {
    /** Google Analytics' limit of user properties per app. */
    private static final int MAX_USER_PROPERTIES = 25;

    private final String gmpAppId;
    /**
     * A new random id for each instance, unlike Analytics, whose app instance id lasts across
     * launches until the app's data is reset.
     */
    private final String appInstanceId = UUID.randomUUID().toString().replace("-", "");
    private final List<Bundle> loggedEvents = new ArrayList<>();
    private final List<Bundle> conditionalUserProperties = new ArrayList<>();
    private final Map<String, Long> adExposures = new HashMap<>();
    private Bundle defaultEventParameters = new Bundle();

    public zzdf(String gmpAppId) {
        this.gmpAppId = gmpAppId;
    }

    /** clearConditionalUserProperty: drops the property of that name. */
    public synchronized void zzc(String name) {
        for (int i = conditionalUserProperties.size() - 1; i >= 0; i--) {
            if (name != null && name.equals(conditionalUserProperties.get(i).getString("name"))) {
                conditionalUserProperties.remove(i);
            }
        }
    }

    /** getConditionalUserProperties: copies of those matching origin and name (null or "" match all). */
    public synchronized List<Bundle> zza(String origin, String name) {
        List<Bundle> result = new ArrayList<>();
        for (Bundle property : conditionalUserProperties) {
            if (matches(origin, property.getString("origin")) && matches(name, property.getString("name"))) {
                result.add(new Bundle(property));
            }
        }
        return result;
    }

    /** getAppInstanceId. */
    public String zzf() {
        return appInstanceId;
    }

    /** getGmpAppId. */
    public String zzg() {
        return gmpAppId;
    }

    /** getCurrentScreenName: none is tracked here. */
    public String zzh() {
        return null;
    }

    /** getCurrentScreenClass: none is tracked here. */
    public String zzi() {
        return null;
    }

    /** getMaxUserProperties. */
    public int zza(String appId) {
        return MAX_USER_PROPERTIES;
    }

    /** getCurrentTimeMillis. */
    public long zza() {
        return System.currentTimeMillis();
    }

    /** beginAdUnitExposure: notes when the exposure began. */
    public synchronized void zzb(String adUnitId) {
        adExposures.put(adUnitId, System.currentTimeMillis());
    }

    /** setDefaultEventParameters: added to every later event; null clears them, a null value drops its key. */
    public synchronized void zza(Bundle params) {
        if (params == null) {
            defaultEventParameters = new Bundle();
            return;
        }
        Bundle merged = new Bundle(defaultEventParameters);
        for (String key : params.keySet()) {
            if (params.get(key) == null) {
                merged.remove(key);
            } else {
                merged.putAll(subBundle(params, key));
            }
        }
        defaultEventParameters = merged;
    }

    /** logEvent: records the event with the default parameters under its own. */
    public synchronized void zza(String origin, String name, Bundle params) {
        Bundle event = new Bundle();
        event.putString("origin", origin);
        event.putString("name", name);
        Bundle all = new Bundle(defaultEventParameters);
        if (params != null) {
            all.putAll(params);
        }
        event.putBundle("params", all);
        loggedEvents.add(event);
    }

    /** getUserProperties: name to value of the set properties; internal ones ("_" names) only when asked. */
    public synchronized Map<String, Object> zza(String origin, String name, boolean includeInternal) {
        Map<String, Object> result = new LinkedHashMap<>();
        for (Bundle property : conditionalUserProperties) {
            String propertyName = property.getString("name");
            if (propertyName == null || !property.containsKey("value")) {
                continue;
            }
            if (!includeInternal && propertyName.startsWith("_")) {
                continue;
            }
            if (matches(origin, property.getString("origin")) && matches(name, propertyName)) {
                result.put(propertyName, property.get("value"));
            }
        }
        return result;
    }

    /** setConditionalUserProperty: stores it under origin and name, replacing one of the same name. */
    public synchronized void zzb(String origin, String name, Bundle conditionalUserProperty) {
        Bundle property = conditionalUserProperty == null ? new Bundle() : new Bundle(conditionalUserProperty);
        property.putString("origin", origin);
        property.putString("name", name);
        zzc(name);
        conditionalUserProperties.add(property);
    }

    /** The events logged so far, oldest first: origin, name and params (a Bundle). */
    public synchronized List<Bundle> getLoggedEvents() {
        return new ArrayList<>(loggedEvents);
    }

    private static boolean matches(String filter, String value) {
        return filter == null || filter.isEmpty() || filter.equals(value);
    }

    private static Bundle subBundle(Bundle source, String key) {
        Bundle one = new Bundle(source);
        for (String other : source.keySet()) {
            if (!other.equals(key)) {
                one.remove(other);
            }
        }
        return one;
    }
}
