package app.review;

import entity.CacheRecord;
import app.db.ReviewConverterHolder;
import app.media.ActionType;
import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;
import kotlin.jvm.internal.Intrinsics;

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
        CacheRecord record = manager.database.mediaReviewDao().findByMediaStoreId(this.recordId);
        Intrinsics.checkNotNull(record);
        // Read before the update or delete below, so updateActionTimes still receives the previous
        // action.
        ActionType oldAction = record.review;
        ReviewConverterHolder holder = manager.database.mediaReviewDao();
        // A non-null action updates the stored record; a null action deletes it.
        if (apiActionType != null) {
            long id = record.id;
            ((RoomDatabase) holder.database).assertNotSuspendingTransaction();
            // The outer finally runs on every exit path, including when execution throws, so the
            // statement always goes back through f on updateReviewStatement.
            SupportSQLiteStatement statement = ((SharedSQLiteStatement) holder.updateReviewStatement).acquire();
            // The action is bound as the text from actionToString, and the record id as a long.
            statement.bindString(1, ReviewConverterHolder.actionToString(apiActionType));
            statement.bindLong(2, id);
            try {
                ((RoomDatabase) holder.database).beginTransaction();
                try {
                    statement.executeUpdateDelete();
                    ((RoomDatabase) holder.database).setTransactionSuccessful();
                } finally {
                    ((RoomDatabase) holder.database).endTransaction();
                }
            } finally {
                ((SharedSQLiteStatement) holder.updateReviewStatement).release(statement);
            }
        } else {
            holder.deleteByMediaStoreId(record.id);
        }
        // Runs after both branches; after a delete the new action passed here is null.
        manager.updateActionTimes(record.sessionId, apiActionType, oldAction, record.size);
    }
}
