// Stand-in for com.google.android.gms.internal.play_billing.zzaf (Play Billing's copy of Guava's
// ImmutableList, under its obfuscated name), named by the app's inlined copy of Play Billing's
// launch logic (app/ui/count/MultiClickListener).
package com.google.android.gms.internal.play_billing;

import java.util.AbstractList;
import java.util.Collection;
import java.util.RandomAccess;

public final class zzaf<E> extends AbstractList<E> implements RandomAccess {
    private final Object[] elements;

    private zzaf(Object[] elements) {
        this.elements = elements;
    }

    /** copyOf(collection): an immutable copy; a null element throws NullPointerException. */
    public static <E> zzaf<E> zzj(Collection<? extends E> collection) {
        Object[] elements = collection.toArray();
        for (int index = 0; index < elements.length; index++) {
            if (elements[index] == null) {
                throw new NullPointerException("at index " + index);
            }
        }
        return new zzaf<>(elements);
    }

    @Override
    @SuppressWarnings("unchecked")
    public E get(int index) {
        // A negative index also gets the "must be less than size" message here, where Guava's
        // ImmutableList says the index must not be negative.
        if (index < 0 || index >= elements.length) {
            throw new IndexOutOfBoundsException("index (" + index + ") must be less than size (" + elements.length + ")");
        }
        return (E) elements[index];
    }

    @Override
    public int size() {
        return elements.length;
    }
}
