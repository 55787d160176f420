/*
 * Holds the state of TrashFragment.loadTrashItems across suspensions. On resumption, invokeSuspend
 * stores the result, flags the label and calls loadTrashItems again with this object, so the
 * function continues at the saved step.
 */
package app.trash.ui;

import com.meltetia.sponge.ui.pages.trash.TrashFragment;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class TrashLoadContinuation extends ContinuationImpl {
    /**
     * Holds the fragment local that loadTrashItems keeps across a suspension.
     */
    public TrashFragment fragment;
    public Object result;
    public int label;
    public final TrashFragment targetFragment;

    public TrashLoadContinuation(TrashFragment targetFragment, Continuation completion) {
        super(completion);
        this.targetFragment = targetFragment;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Marks the call as a resumption of the suspend function's state machine.
        label |= 0x80000000;
        return TrashFragment.loadTrashItems(targetFragment, this);
    }
}
