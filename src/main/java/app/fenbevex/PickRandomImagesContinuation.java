/*
 * Continuation object for FenbeVexViewModel.pickRandomImages. It keeps a working list, an index, a
 * start time and the resume label across suspension, and re-enters pickRandomImages with itself
 * when resumed.
 */
package app.fenbevex;

import com.meltetia.sponge.ui.pages.clean.swipe.FenbeVexViewModel;

import java.util.ArrayList;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class PickRandomImagesContinuation extends ContinuationImpl {

    public Object pendingState;
    public ArrayList pendingList;
    public int index;
    public long startTime;
    public Object result;
    public int label;
    public final FenbeVexViewModel model;

    public PickRandomImagesContinuation(FenbeVexViewModel model, Continuation continuation) {
        super(continuation);
        this.model = model;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit marks a resumption rather than a fresh call.
        this.label |= Integer.MIN_VALUE;
        return this.model.pickRandomImages(0, 0L, this);
    }
}
