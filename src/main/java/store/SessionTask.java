/*
 * Runs one session write chosen by kind; inside runInTransaction, both writes of kind 1 commit
 * together or not at all.
 */
package store;

import app.billing.BillingRepository;
import session.SessionStatus;

/**
 * A session write run inside the database's runInTransaction.
 * Kind 1 ends a session that has nothing left to review (HomeViewModel.loadCleaningItems): a session
 * in which nothing was kept, skipped, deleted or moved is removed; any other is marked COMPLETE,
 * so it leaves the in-progress lists and counts among the completed sessions.
 */
public final class SessionTask implements Runnable {
    public final int kind;
    public final BillingRepository store;
    public final long sessionId;

    public SessionTask(BillingRepository store, long sessionId, int kind) {
        this.kind = kind;
        this.store = store;
        this.sessionId = sessionId;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 1:
                this.store.deleteSessionIfEmpty(this.sessionId);
                // No row is left to update when the empty session was just deleted.
                this.store.updateSessionStatus(this.sessionId, SessionStatus.COMPLETE);
                return;
            default:
                // Only kind 1 is defined here; any other kind fails at once, with the kind in the
                // message.
                throw new AssertionError(this.kind);
        }
    }
}
