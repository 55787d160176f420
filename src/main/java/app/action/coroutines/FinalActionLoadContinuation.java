/*
 * Resume state for a suspended FinalActionFragment.load call. Each resume stores the result and
 * re-enters load with this same object, and spilledFragment holds the fragment across the pause.
 */
package app.action.coroutines;

import com.meltetia.sponge.ui.pages.action.FinalActionFragment;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class FinalActionLoadContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public FinalActionFragment spilledFragment;
    public final FinalActionFragment fragment;

    public FinalActionLoadContinuation(FinalActionFragment finalActionFragment, Continuation completion) {
        super(completion);
        this.fragment = finalActionFragment;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Setting label's sign bit is the standard coroutine signal that this call resumes
        // existing state.
        this.label |= 0x80000000;
        return FinalActionFragment.load(this.fragment, this);
    }
}
