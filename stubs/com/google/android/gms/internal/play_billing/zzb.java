// Stand-in for com.google.android.gms.internal.play_billing.zzb (Play Billing's BillingHelper,
// under its obfuscated name): reading Play's response bundles and logging. Named by the app's
// inlined copy of Play Billing's launch logic (app/ui/count/MultiClickListener).
package com.google.android.gms.internal.play_billing;

import android.os.Bundle;
import android.util.Log;

public final class zzb {
    private zzb() {
    }

    /** getResponseCodeFromBundle: RESPONSE_CODE; 6 (ERROR) for no bundle or a non-int code, 0 when absent. */
    public static int zzb(Bundle bundle, String tag) {
        if (bundle == null) {
            zzk(tag, "Unexpected null bundle received!");
            return 6;
        }
        Object responseCode = bundle.get("RESPONSE_CODE");
        if (responseCode == null) {
            zzj(tag, "getResponseCodeFromBundle() got null response code, assuming OK");
            return 0;
        }
        if (responseCode instanceof Integer) {
            return ((Integer) responseCode).intValue();
        }
        zzk(tag, "Unexpected type for bundle response code: " + responseCode.getClass().getName());
        return 6;
    }

    /** getDebugMessageFromBundle: DEBUG_MESSAGE, or "" for no bundle or no (string) message. */
    public static String zzg(Bundle bundle, String tag) {
        if (bundle == null) {
            zzk(tag, "Unexpected null bundle received!");
            return "";
        }
        Object debugMessage = bundle.get("DEBUG_MESSAGE");
        if (debugMessage == null) {
            zzj(tag, "getDebugMessageFromBundle() got null response code, assuming OK");
            return "";
        }
        if (debugMessage instanceof String) {
            return (String) debugMessage;
        }
        zzk(tag, "Unexpected type for debug message: " + debugMessage.getClass().getName());
        return "";
    }

    /** logVerbose. */
    public static void zzj(String tag, String message) {
        if (Log.isLoggable(tag, Log.VERBOSE)) {
            Log.v(tag, message);
        }
    }

    /** logWarn. */
    public static void zzk(String tag, String message) {
        if (Log.isLoggable(tag, Log.WARN)) {
            Log.w(tag, message);
        }
    }

    /** logWarn with the exception. */
    public static void zzl(String tag, String message, Throwable throwable) {
        if (Log.isLoggable(tag, Log.WARN)) {
            Log.w(tag, message, throwable);
        }
    }
}
