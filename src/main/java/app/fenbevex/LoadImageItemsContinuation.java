/*
 * Continuation object for FenbeVexViewModel.loadImageItems. Its fields keep the traces, a start
 * time and pending values alive across suspension, and label records where to resume.
 * invokeSuspend re-enters loadImageItems with this same object so the method can continue from the
 * saved state.
 */
package app.fenbevex;

import com.google.firebase.perf.metrics.Trace;
import com.meltetia.sponge.ui.pages.clean.swipe.FenbeVexViewModel;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class LoadImageItemsContinuation extends ContinuationImpl {

    public Object pendingState;
    public Trace pendingTrace;
    public Object pendingResult;
    public Trace startTrace;
    public long startTime;
    public Object result;
    public int label;
    public final FenbeVexViewModel model;

    public LoadImageItemsContinuation(FenbeVexViewModel model, Continuation continuation) {
        super(continuation);
        this.model = model;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit marks this call as a resumption rather than a fresh start.
        this.label |= Integer.MIN_VALUE;
        return this.model.loadImageItems(null, 0L, 0L, this);
    }
}
