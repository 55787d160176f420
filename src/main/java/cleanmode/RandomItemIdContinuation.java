/*
 * Continuation for getRandomSessionId of CleanModeSelectionViewModel: when the awaited work
 * completes, invokeSuspend keeps its outcome in rawState and calls getRandomSessionId again with
 * this object.
 */
package cleanmode;

import com.meltetia.sponge.ui.pages.mode.CleanModeSelectionViewModel;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Holds the state of a suspended getRandomSessionId call, keeping its locals across suspension.
 */
public final class RandomItemIdContinuation extends ContinuationImpl {
    public int filterMode;
    public Object rawState;
    public final CleanModeSelectionViewModel model;
    public int stateFlags;
    public CleanModeSelectionViewModel viewModel;

    public RandomItemIdContinuation(CleanModeSelectionViewModel model, Continuation continuation) {
        super(continuation);
        this.model = model;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.rawState = result;
        // The sign bit marks a resume, so the call continues from the saved state.
        this.stateFlags |= Integer.MIN_VALUE;
        // Re-entry passes 0 as the count, unlike the first call from randomSessionId, which passes
        // the stored random count.
        return this.model.getRandomSessionId(0, this);
    }
}
