/*
 * Room shared statement whose kind selects one of six fixed MediaReviews write queries.
 * ReviewConverterHolder creates one instance per kind, acquires it, binds the parameters and
 * releases it after execution. Only kind 0, the full-row update, is bound through bind(); the
 * holder's methods bind the other kinds in the parameter order their SQL shows.
 */
package app.db;

import common.DateConverter;

import androidx.room.RoomDatabase;

import entity.CacheRecord;

import androidx.sqlite.db.SupportSQLiteStatement;

import androidx.room.SharedSQLiteStatement;

import kotlin.jvm.internal.Intrinsics;

public final class ReviewWriteStatement extends SharedSQLiteStatement {
    public final int kind;
    /**
     * Used only to reach the static converters and the null check in mediaTypeToString during
     * bind.
     */
    public final ReviewConverterHolder converter;

    public ReviewWriteStatement(ReviewConverterHolder holder, RoomDatabase db) {
        super(db);
        this.kind = 0;
        this.converter = holder;
        // The check names the "database" parameter in its exception.
        Intrinsics.checkNotNullParameter(db, "database");
    }

    public ReviewWriteStatement(ReviewConverterHolder holder, RoomDatabase db, int kind) {
        super(db);
        this.kind = kind;
        this.converter = holder;
    }

    @Override
    public final String createQuery() {
        switch (kind) {
            case 0:
                // Kind 0 rewrites all nine columns and matches the row by id; OR ABORT fails the
                // statement on a constraint conflict instead of skipping or replacing the row.
                return "UPDATE OR ABORT `MediaReviews` SET `id` = ?,`mediaStoreId` = ?,`actionStatus` = ?,`review` = ?,`sessionId` = ?,`size` = ?,`mediaType` = ?,`updatedAt` = ?,`createdAt` = ? WHERE `id` = ?";
            case 1:
                return "DELETE FROM MediaReviews";
            case 2:
                return "DELETE FROM MediaReviews WHERE id = ?";
            case 3:
                return "UPDATE MediaReviews SET actionStatus = ? WHERE sessionId = ?";
            case 4:
                return "DELETE FROM MediaReviews WHERE sessionId = ?";
            default:
                return "UPDATE MediaReviews SET review = ? WHERE id = ?";
        }
    }

    /**
     * Fills the ten parameters of the kind-0 update from a CacheRecord; any other entity type
     * makes the cast throw.
     */
    public final void bind(SupportSQLiteStatement statement, Object entity) {
        statement.bindLong(1, ((CacheRecord)entity).id);
        statement.bindLong(2, ((CacheRecord)entity).mediaStoreId);
        this.converter.getClass();
        statement.bindString(3, ReviewConverterHolder.statusToString(((CacheRecord)entity).actionStatus));
        this.converter.getClass();
        statement.bindString(4, ReviewConverterHolder.actionToString(((CacheRecord)entity).review));
        statement.bindLong(5, ((CacheRecord)entity).sessionId);
        statement.bindLong(6, ((CacheRecord)entity).size);
        this.converter.getClass();
        statement.bindString(7, ReviewConverterHolder.mediaTypeToString(this.converter, ((CacheRecord)entity).mediaType));
        Long updatedAt = DateConverter.dateToTimestamp(((CacheRecord)entity).updatedAt);
        if (updatedAt == null) {
            statement.bindNull(8);
        }
        else {
            statement.bindLong(8, updatedAt);
        }
        Long createdAt = DateConverter.dateToTimestamp(((CacheRecord)entity).createdAt);
        if (createdAt == null) {
            statement.bindNull(9);
        }
        else {
            statement.bindLong(9, createdAt);
        }
        // The id is bound twice: parameter 1 sets the id column and parameter 10 selects the row,
        // so the row keeps its id. For a record with id 5 this runs SET id = 5 ... WHERE id = 5.
        statement.bindLong(10, ((CacheRecord)entity).id);
    }
}
