// Stand-in for com.google.android.gms.internal.play_billing.zzx (Play Billing's copy of Guava's
// Preconditions, under its obfuscated name), named by the app's inlined copy of Play Billing's
// launch logic (app/ui/count/MultiClickListener).
package com.google.android.gms.internal.play_billing;

public final class zzx {
    private zzx() {
    }

    /** checkNotNull(reference, errorMessage): the reference, or NullPointerException(errorMessage). */
    public static <T> T zzc(T reference, Object errorMessage) {
        if (reference == null) {
            throw new NullPointerException(String.valueOf(errorMessage));
        }
        return reference;
    }
}
