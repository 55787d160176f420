package app.action.coroutines;

import com.meltetia.sponge.ui.pages.action.FinalActionViewModel;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Holds the locals of FinalActionViewModel.refreshSession between suspensions, so that the method can
 * resume at the step given by label.
 */
public final class FinalActionRefreshContinuation extends ContinuationImpl {
    public FinalActionViewModel savedFirst;
    public FinalActionViewModel savedSecond;
    public Object result;
    public int label;
    public final FinalActionViewModel model;

    public FinalActionRefreshContinuation(FinalActionViewModel model, Continuation completion) {
        super(completion);
        this.model = model;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Marks the call as a resumption of the suspend function's state machine.
        label |= 0x80000000;
        // The real progress is carried in this continuation, which refreshSession inspects on re-entry.
        return model.refreshSession(0L, this);
    }
}
