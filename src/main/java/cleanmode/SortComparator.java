/*
 * Adapts a two-argument Kotlin function into a Comparator: compare passes both items through and
 * narrows the returned Number to int, so a result that is not a Number throws ClassCastException.
 */
package cleanmode;

import java.util.Comparator;

import app.action.coroutines.DialogDismissLambda;

import kotlin.jvm.functions.Function2;

public final class SortComparator implements Comparator {
    public final Function2 comparator;

    public SortComparator(DialogDismissLambda comparator) {
        this.comparator = comparator;
    }

    @Override
    public final int compare(Object first, Object second) {
        return ((Number) this.comparator.invoke(first, second)).intValue();
    }
}
