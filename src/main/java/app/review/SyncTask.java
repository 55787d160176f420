package app.review;

import entity.CacheRecord;
import app.db.ReviewConverterHolder;
import app.media.ActionType;
import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;
import kotlin.jvm.internal.Intrinsics;

/**
 * Applies action to the cached review record for mediaStoreId, then adjusts action times using
 * both the old and the new action.
 */
public final class SyncTask implements Runnable {
    public final MediaReviewRepository repository;
    public final long mediaStoreId;
    public final ActionType action;

    public SyncTask(MediaReviewRepository repository,long mediaStoreId,ActionType action){
        this.repository=repository;
        this.mediaStoreId=mediaStoreId;
        this.action=action;
    }

    @Override
    public final void run() {
        ActionType newAction = this.action;
        MediaReviewRepository repository = this.repository;
        CacheRecord record = repository.database.mediaReviewDao().findByMediaStoreId(this.mediaStoreId);
        Intrinsics.checkNotNull(record);
        // Read before the update or delete below, so updateActionTimes still receives the previous
        // action.
        ActionType oldAction = record.review;
        ReviewConverterHolder dao = repository.database.mediaReviewDao();
        // A non-null action updates the stored record; a null action deletes it.
        if (newAction != null) {
            long id = record.id;
            ((RoomDatabase) dao.database).assertNotSuspendingTransaction();
            // The outer finally runs on every exit path, including when execution throws, so the
            // statement always goes back through release on updateReviewStatement.
            SupportSQLiteStatement statement = ((SharedSQLiteStatement) dao.updateReviewStatement).acquire();
            // The action is bound as the text from actionToString, and the record id as a long.
            statement.bindString(1, ReviewConverterHolder.actionToString(newAction));
            statement.bindLong(2, id);
            try {
                ((RoomDatabase) dao.database).beginTransaction();
                try {
                    statement.executeUpdateDelete();
                    ((RoomDatabase) dao.database).setTransactionSuccessful();
                } finally {
                    ((RoomDatabase) dao.database).endTransaction();
                }
            } finally {
                ((SharedSQLiteStatement) dao.updateReviewStatement).release(statement);
            }
        } else {
            dao.deleteByMediaStoreId(record.id);
        }
        // Runs after both branches; after a delete the new action passed here is null.
        repository.updateActionTimes(record.sessionId, newAction, oldAction, record.size);
    }
}
