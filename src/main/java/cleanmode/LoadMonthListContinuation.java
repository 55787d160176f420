/*
 * Lets loadMonthList of CleanModeSelectionViewModel pause and pick up again. The model saves its
 * locals in the public fields before suspending and passes this object as the continuation of the
 * call it awaits. When that call completes, invokeSuspend records the outcome and re-enters
 * loadMonthList with this same object.
 */
package cleanmode;

import com.google.firebase.perf.metrics.Trace;
import com.meltetia.sponge.ui.pages.mode.CleanModeSelectionViewModel;

import java.util.LinkedHashMap;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Holds the state of a suspended loadMonthList call. The fields keep its locals and partial
 * results across suspension points.
 */
public final class LoadMonthListContinuation extends ContinuationImpl {
    public LinkedHashMap monthMap;
    public Object rawState;
    public final CleanModeSelectionViewModel model;
    public int stateFlags;
    public CleanModeSelectionViewModel viewModel;
    public Object firstResult;
    public Trace firstTrace;
    public Trace secondTrace;
    public Object secondResult;

    public LoadMonthListContinuation(CleanModeSelectionViewModel model, Continuation continuation) {
        super(continuation);
        this.model = model;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // loadMonthList takes the value that ended its suspension from rawState, so it is stored
        // before the call below.
        this.rawState = result;
        // Setting the sign bit marks this continuation as resumed, so loadMonthList continues from
        // the saved state.
        this.stateFlags |= Integer.MIN_VALUE;
        return this.model.loadMonthList(this);
    }
}
