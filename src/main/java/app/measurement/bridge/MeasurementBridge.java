/*
 * Lets a zzdf be used where a zzjz is expected, mapping each named interface method onto one of
 * the delegate's overloaded zza, zzb, zzc, zzf, zzg, zzh and zzi methods.
 */
package app.measurement.bridge;

import android.os.Bundle;

import com.google.android.gms.internal.measurement.zzdf;

import java.util.List;
import java.util.Map;

import com.google.android.gms.measurement.internal.zzjz;

/**
 * Implements zzjz by forwarding every call to delegate with arguments and results passed
 * through unchanged. Nothing is checked, cached or converted here, so a null argument or a null
 * result reaches the other side as is.
 */
public final class MeasurementBridge implements zzjz {

    /**
     * Set once in the constructor and never replaced, so every call goes to the same object for
     * the bridge's lifetime.
     */
    public final zzdf delegate;

    public MeasurementBridge(zzdf delegate) {
        this.delegate = delegate;
    }

    // -- interface methods → zzdf delegate calls --

    @Override
    public final void clearConditionalUserProperty(String name) {
        delegate.zzc(name);
    }

    @Override
    public final List getConditionalUserProperties(String origin, String name) {
        // Several zza overloads differ only in their parameter types, so the argument types here
        // pick the target; changing one can select a different overload without any error.
        return delegate.zza(origin, name);
    }

    @Override
    public final String getAppInstanceId() {
        return delegate.zzf();
    }

    @Override
    public final String getGmpAppId() {
        return delegate.zzg();
    }

    @Override
    public final String getCurrentScreenName() {
        return delegate.zzh();
    }

    @Override
    public final String getCurrentScreenClass() {
        return delegate.zzi();
    }

    @Override
    public final int getMaxUserProperties(String appId) {
        return delegate.zza(appId);
    }

    @Override
    public final long getCurrentTimeMillis() {
        return delegate.zza();
    }

    @Override
    public final void beginAdUnitExposure(String adUnitId) {
        delegate.zzb(adUnitId);
    }

    @Override
    public final void setDefaultEventParameters(Bundle params) {
        delegate.zza(params);
    }

    @Override
    public final void logEvent(String origin, String name, Bundle params) {
        delegate.zza(origin, name, params);
    }

    @Override
    public final Map getUserProperties(String origin, String name, boolean includeInternal) {
        return delegate.zza(origin, name, includeInternal);
    }

    @Override
    public final void setConditionalUserProperty(String origin, String name, Bundle conditionalUserProperty) {
        // Takes the same three parameter types as logEvent but calls zzb instead of zza, so only
        // the method name separates the two targets.
        delegate.zzb(origin, name, conditionalUserProperty);
    }
}
