package app.action.coroutines;

import com.meltetia.sponge.ui.pages.action.FinalActionViewModel;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Holds the locals of FinalActionViewModel.refreshImages between suspensions, including the saved delay, so
 * that the method can resume mid-way.
 */
public final class FinalActionSyncContinuation extends ContinuationImpl {
    public FinalActionViewModel savedFirst;
    public FinalActionViewModel savedSecond;
    public long savedDelay;
    public Object result;
    public int label;
    public final FinalActionViewModel model;

    public FinalActionSyncContinuation(FinalActionViewModel model, Continuation completion) {
        super(completion);
        this.model = model;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Marks the call as a resumption of the suspend function's state machine.
        label |= 0x80000000;
        // refreshImages reads its progress from this continuation, not from the long argument.
        return model.refreshImages(0L, this);
    }
}
