package app.action.coroutines;

import com.google.firebase.perf.metrics.Trace;
import com.meltetia.sponge.ui.pages.action.FinalActionViewModel;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import session.PendingSession;

/**
 * Holds the locals of FinalActionViewModel.loadFinalActionData between suspensions, so that the method can
 * resume where it stopped instead of starting over.
 */
public final class FinalActionFetchContinuation extends ContinuationImpl {
    public Object savedFirst;
    public Object savedSecond;
    public Trace trace;
    public PendingSession savedItem;
    public long savedDelay;
    public Object result;
    public int label;
    public final FinalActionViewModel model;

    public FinalActionFetchContinuation(FinalActionViewModel model, Continuation completion) {
        super(completion);
        this.model = model;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // Stored before re-entry, so the resumed step can read the value it was waiting for.
        this.result = result;
        // Marks the call as a resumption of the suspend function's state machine.
        label |= 0x80000000;
        return model.loadFinalActionData(0L, this);
    }
}
