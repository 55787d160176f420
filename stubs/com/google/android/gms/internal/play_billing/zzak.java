// Stand-in for com.google.android.gms.internal.play_billing.zzak (Play Billing's copy of Guava's
// Iterables, under its obfuscated name), named by the app's inlined copy of Play Billing's launch
// logic (app/ui/count/MultiClickListener).
package com.google.android.gms.internal.play_billing;

import java.util.Iterator;

public final class zzak {
    private zzak() {
    }

    /** getFirst(iterable, defaultValue): the first element, or defaultValue when there is none. */
    public static <T> T zza(Iterable<? extends T> iterable, T defaultValue) {
        Iterator<? extends T> iterator = iterable.iterator();
        return iterator.hasNext() ? iterator.next() : defaultValue;
    }
}
