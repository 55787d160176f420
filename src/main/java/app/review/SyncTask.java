package app.review;

import app.cache.CacheRecord;
import app.db.ReviewConverterHolder;
import app.media2.ActionType;
import d2.u_2;
import h2.h_2;
import l.d_2;
import x8.a_2;

/**
 * Applies playbackState to the cached review record for recordId, then adjusts action times using
 * both the old and the new action.
 */
public final class SyncTask implements Runnable {
    public final MediaReviewRepository manager;
    public final long recordId;
    public final ActionType playbackState;

    public SyncTask(MediaReviewRepository manager,long recordId,ActionType playbackState){
        this.manager=manager;
        this.recordId=recordId;
        this.playbackState=playbackState;
    }

    @Override
    public final void run() {
        ActionType apiActionType = this.playbackState;
        MediaReviewRepository manager = this.manager;
        CacheRecord record = manager.database.reviewDao().findByMediaStoreId(this.recordId);
        a_2.l(record);
        // Read before the update or delete below, so updateActionTimes still receives the previous
        // action.
        ActionType oldAction = record.action;
        ReviewConverterHolder holder = manager.database.reviewDao();
        // A non-null action updates the stored record; a null action deletes it.
        if (apiActionType != null) {
            long id = record.id;
            ((u_2) holder.database).b();
            // The outer finally runs on every exit path, including when execution throws, so the
            // statement always goes back through f on updateActionStatement.
            h_2 statement = ((d_2) holder.updateActionStatement).c();
            // The action is bound as the text from actionToString, and the record id as a long.
            statement.p(1, ReviewConverterHolder.actionToString(apiActionType));
            statement.I(2, id);
            try {
                ((u_2) holder.database).c();
                try {
                    statement.t();
                    ((u_2) holder.database).o();
                } finally {
                    ((u_2) holder.database).l();
                }
            } finally {
                ((d_2) holder.updateActionStatement).f(statement);
            }
        } else {
            holder.deleteByMediaStoreId(record.id);
        }
        // Runs after both branches; after a delete the new action passed here is null.
        manager.updateActionTimes(record.mediaType, apiActionType, oldAction, record.sizeBytes);
    }
}
