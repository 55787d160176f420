/*
 * Keeps the position of HomeViewModel.getCompletionPercent between suspensions. state carries the
 * resume point and gets its sign bit set on each resume, while result holds the value produced by
 * the last awaited call.
 */
package app.home;

import com.meltetia.sponge.ui.pages.home.HomeViewModel;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

/**
 * Resume frame for HomeViewModel.getCompletionPercent. invokeSuspend stores the resumed value and re-enters
 * getCompletionPercent with this same frame, so first keeps its value.
 */
public final class CompletionPercentContinuation extends ContinuationImpl {
    public final HomeViewModel model;
    public Object result;
    public int state;
    public Object first;

    public CompletionPercentContinuation(HomeViewModel homeViewModel, Continuation completion) {
        super(completion);
        this.model = homeViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Flag the label so the suspended call resumes instead of starting over.
        this.state |= Integer.MIN_VALUE;
        // Returns whatever getCompletionPercent returns, including COROUTINE_SUSPENDED, so a
        // further suspension leaves this frame waiting again.
        return this.model.getCompletionPercent(this);
    }
}
