/*
 * Saved state for a suspended getTrashedMedia call on one TrashedMediaRepository. On resume,
 * invokeSuspend stores the awaited value and re-enters getTrashedMedia with this holder, which
 * continues from the step recorded in stateFlags.
 */
package app.continuation;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import kotlin.coroutines.Continuation;

/**
 * Holds the suspended state of getTrashedMedia. Resuming stores the result and calls that same
 * method again with this object.
 */
public final class TrashedMediaContinuation extends ContinuationImpl {
    /**
     * Resume point inside getTrashedMedia; Integer.MIN_VALUE is the int's top bit.
     */
    public int stateFlags;

    public final TrashedMediaRepository owner;
    /**
     * The awaited value, failure included, that getTrashedMedia reads when it resumes.
     */
    public Object result;

    public Object pendingValue;

    public TrashedMediaContinuation(TrashedMediaRepository owner, Continuation completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Mark this call as a resumption of the suspended function
        stateFlags |= Integer.MIN_VALUE;
        return owner.getTrashedMedia(this);
    }
}
