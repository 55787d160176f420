/*
 * Keeps the suspended state of PendingSessionsViewModel.loadPendingItems. Its fields hold that
 * method's locals, which are the session list, the iterator over it, the current item and the
 * mapped results, across suspension, and label records where to resume.
 */
package app.sessions;

import com.meltetia.sponge.ui.pages.sessions.pending.PendingSessionsViewModel;

import kotlin.coroutines.Continuation;

import java.util.Iterator;
import java.util.List;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import session.PendingSession;

public final class PendingSessionsContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public List mapped;
    public final PendingSessionsViewModel owner;
    public Iterator iterator;
    public PendingSessionsViewModel viewModel;
    public PendingSession current;
    public List sessions;

    public PendingSessionsContinuation(PendingSessionsViewModel owner, Continuation continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public Object invokeSuspend(Object result) {
        this.result = result;
        // Setting the sign bit tells loadPendingItems that it is being resumed with this
        // continuation instead of being called fresh.
        this.label |= Integer.MIN_VALUE;
        return this.owner.loadPendingItems(this);
    }
}
