/*
 * Resume state for a suspended resumeAction call on the captured fragment. Each resume records the
 * result and re-enters resumeAction with this same object.
 */
package app.action.coroutines;

import com.meltetia.sponge.ui.pages.action.FinalActionFragment;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class FragmentResumeContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public FinalActionFragment spilledFragment;
    public final FinalActionFragment fragment;

    public FragmentResumeContinuation(FinalActionFragment finalActionFragment, Continuation completion) {
        super(completion);
        this.fragment = finalActionFragment;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Setting label's sign bit is the standard coroutine signal for a resume rather than a
        // fresh call.
        this.label |= 0x80000000;
        return this.fragment.resumeAction(this);
    }
}
