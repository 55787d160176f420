/*
 * Continuation for CleanModeSelectionFragment.refreshMonth: when the awaited call completes,
 * invokeSuspend keeps its outcome in rawState and re-enters refreshMonth with this object.
 */
package cleanmode;

import com.meltetia.sponge.ui.pages.mode.CleanModeSelectionFragment;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Holds the state of a suspended refreshMonth call, keeping monthKey and fragment across
 * suspension.
 */
public final class RefreshMonthContinuation extends ContinuationImpl {
    public final CleanModeSelectionFragment fragmentRef;
    public Object rawState;
    public CleanModeSelectionFragment fragment;
    public MonthKey monthKey;
    public int stateFlags;

    public RefreshMonthContinuation(CleanModeSelectionFragment fragmentRef, Continuation continuation) {
        super(continuation);
        this.fragmentRef = fragmentRef;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.rawState = result;
        // The sign bit marks a resume, so refreshMonth continues from the saved state.
        this.stateFlags |= Integer.MIN_VALUE;
        // The key argument is null on re-entry; refreshMonth works from the month key saved in
        // monthKey before it suspended.
        return CleanModeSelectionFragment.refreshMonth(this.fragmentRef, null, this);
    }
}
