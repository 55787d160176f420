/*
 * Resume frame for HomeFragment's static loadCompletionPercent, bound to one fragment. count is a
 * Kotlin Ref.IntRef, a mutable int box, so a count that is changed inside a lambda keeps its value
 * across the suspension.
 */
package app.home;

import com.meltetia.sponge.ui.pages.home.HomeFragment;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.jvm.internal.Ref;

/**
 * count and label keep loadCompletionPercent's state across a suspension.
 */
public final class LoadCompletionPercentContinuation extends ContinuationImpl {
    public final HomeFragment fragment;
    public Ref.IntRef count;
    public Object result;
    public int label;

    public LoadCompletionPercentContinuation(HomeFragment homeFragment, Continuation continuation) {
        super(continuation);
        this.fragment = homeFragment;
    }

    @Override
    public final Object invokeSuspend(Object object) {
        this.result = object;
        // The sign bit of label tells loadCompletionPercent it is resuming with this
        // continuation, not starting anew.
        this.label |= Integer.MIN_VALUE;
        // Calls the static form with the stored fragment, so every resume works on the fragment
        // instance this frame was created for.
        return HomeFragment.loadCompletionPercent(this.fragment, this);
    }
}
