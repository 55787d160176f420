/*
 * Resume state for a suspended FinalActionFragment.loadItems call. Each resume stores the result
 * and re-enters loadItems with this same object, and the spilled fields hold the fragment and list
 * across the pause.
 */
package app.action.coroutines;

import com.meltetia.sponge.ui.pages.action.FinalActionFragment;

import java.util.List;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class FinalActionItemsContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public FinalActionFragment spilledFragment;
    public List spilledList;
    public final FinalActionFragment fragment;

    public FinalActionItemsContinuation(FinalActionFragment finalActionFragment, Continuation completion) {
        super(completion);
        this.fragment = finalActionFragment;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Setting label's sign bit is the standard coroutine signal that this call is a resume of
        // existing state.
        this.label |= 0x80000000;
        return FinalActionFragment.loadItems(this.fragment, this);
    }
}
