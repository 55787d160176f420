/*
 * Room insertion adapter that writes one entity per call into one of two tables. Room takes the
 * SQL from createQuery() when it builds the statement, then calls bind() with each entity before
 * executing it, so the placeholders in the query and the indexes in bind() must stay in step. Enum
 * columns are stored as name strings, dates as timestamps from DateConverter, and nullable fields
 * through bindNull. ReviewConverterHolder builds the kind-0 instance and runs it with
 * insertAndReturnId inside its own transaction.
 */
package app.db;

import common.DateConverter;

import androidx.room.RoomDatabase;

import entity.CacheRecord;
import entity.SessionEntity;

import androidx.sqlite.db.SupportSQLiteStatement;

import androidx.room.EntityInsertionAdapter;

import kotlin.jvm.internal.Intrinsics;

import session.SessionType;

/**
 * Kind 0 inserts a CacheRecord into MediaReviews, and any other kind inserts a SessionEntity into
 * Sessions. The holder must match: a ReviewConverterHolder for kind 0, a SessionViewHolder
 * otherwise, or bind throws ClassCastException.
 */
public final class MediaReviewInsertStatement extends EntityInsertionAdapter {

    /**
     * Set once at construction and read by both createQuery() and bind(), so the SQL and the
     * bindings always refer to the same table.
     */
    public final int kind;
    /**
     * Typed Object so one adapter class can carry either holder; each use casts it to the type
     * that the kind expects.
     */
    public final Object converter;

    /**
     * kind is assigned after super() returns; this works because Room asks createQuery() for the
     * SQL only when a statement is first acquired, not during construction.
     */
    public MediaReviewInsertStatement(Object holder, RoomDatabase database, int kind) {
        super(database);
        this.kind = kind;
        converter = holder;
    }

    @Override
    public final String createQuery() {
        switch (kind) {
            case 0:
                // nullif(?, 0) turns an id of 0 into NULL, so SQLite picks the row id: a record
                // with id 0 gets a new id, while id 42 is stored as 42. OR ABORT makes a
                // constraint conflict, such as an id already in use, fail the statement with an
                // exception instead of replacing the row.
                return "INSERT OR ABORT INTO `MediaReviews` (`id`,`mediaStoreId`,`actionStatus`,`review`,`sessionId`,`size`,`mediaType`,`updatedAt`,`createdAt`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?)";
            default:
                // Seventeen columns and seventeen placeholders. Here createdAt comes before
                // updatedAt, the reverse of the MediaReviews order, and bind indexes 8 and 9
                // follow this order.
                return "INSERT OR ABORT INTO `Sessions` (`id`,`timeSpent`,`keepCount`,`deleteCount`,`skipCount`,`moveCount`,`status`,`createdAt`,`updatedAt`,`cleaningType`,`mediaStoreBucketDisplayName`,`mediaStoreBucketId`,`month`,`year`,`deleteSize`,`sortImagesBy`,`randomSize`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
        }
    }

    @Override
    public final void bind(SupportSQLiteStatement statement, Object entity) {
        // Parameter indexes are 1-based and follow the column order in createQuery(). Adding a column means
        // renumbering both here and in the SQL.
        switch (kind) {
            case 0:
                statement.bindLong(1, ((CacheRecord)entity).id);
                statement.bindLong(2, ((CacheRecord)entity).mediaStoreId);
                ((ReviewConverterHolder) this.converter).getClass();
                // Index 3 gets "PENDING" or "COMPLETE"; a null status throws NullPointerException
                // inside statusToString before anything is bound.
                statement.bindString(3, ReviewConverterHolder.statusToString(((CacheRecord)entity).actionStatus));
                ((ReviewConverterHolder) this.converter).getClass();
                statement.bindString(4, ReviewConverterHolder.actionToString(((CacheRecord)entity).review));
                statement.bindLong(5, ((CacheRecord)entity).sessionId);
                statement.bindLong(6, ((CacheRecord)entity).size);
                ((ReviewConverterHolder) this.converter).getClass();
                // Index 7 gets "IMAGE" or "VIDEO"; mediaTypeToString also receives the holder and
                // null-checks it.
                statement.bindString(7, ReviewConverterHolder.mediaTypeToString((ReviewConverterHolder) this.converter, ((CacheRecord)entity).mediaType));
                Long updatedAt = DateConverter.dateToTimestamp(((CacheRecord)entity).updatedAt);
                // A null timestamp is bound with bindNull instead of bindLong.
                if (updatedAt == null) {
                    statement.bindNull(8);
                } else {
                    statement.bindLong(8, updatedAt);
                }
                Long createdAt = DateConverter.dateToTimestamp(((CacheRecord)entity).createdAt);
                if (createdAt == null) {
                    statement.bindNull(9);
                } else {
                    statement.bindLong(9, createdAt);
                }
                return;
            default:
                statement.bindLong(1, ((SessionEntity)entity).id);
                statement.bindLong(2, ((SessionEntity)entity).timeSpent);
                statement.bindLong(3, ((SessionEntity)entity).keepCount);
                statement.bindLong(4, ((SessionEntity)entity).deleteCount);
                statement.bindLong(5, ((SessionEntity)entity).skipCount);
                statement.bindLong(6, ((SessionEntity)entity).moveCount);
                // A null status throws here, naming the "status" parameter; otherwise index 7 gets
                // the constant's declared name from name().
                Intrinsics.checkNotNullParameter(((SessionEntity)entity).status, "status");
                final String name = ((SessionEntity)entity).status.name();
                if (name == null) {
                    statement.bindNull(7);
                } else {
                    statement.bindString(7, name);
                }
                Long createdAt2 = DateConverter.dateToTimestamp(((SessionEntity)entity).createdAt);
                if (createdAt2 == null) {
                    statement.bindNull(8);
                } else {
                    statement.bindLong(8, createdAt2);
                }
                Long updatedAt2 = DateConverter.dateToTimestamp(((SessionEntity)entity).updatedAt);
                if (updatedAt2 == null) {
                    statement.bindNull(9);
                } else {
                    statement.bindLong(9, updatedAt2);
                }
                ((SessionViewHolder) this.converter).getClass();
                final SessionType cleaningType = ((SessionEntity)entity).cleaningType;
                // Ordinal 0 is stored as "MONTH_WISE", 1 as "ALBUM_WISE" and 2 as "RANDOM". Any
                // other ordinal throws IllegalArgumentException, so adding a constant to
                // SessionType needs a branch here. A null cleaningType throws NullPointerException
                // at ordinal().
                final int index = cleaningType.ordinal();
                String out;
                if (index != 0) {
                    if (index != 1) {
                        if (index != 2) {
                            throw new IllegalArgumentException("Can't convert enum to string, unknown enum value: " + cleaningType);
                        }
                        out = "RANDOM";
                    }
                    else {
                        out = "ALBUM_WISE";
                    }
                }
                else {
                    out = "MONTH_WISE";
                }
                statement.bindString(10, out);
                // The display name is nullable text; a null leaves column 11 as SQL NULL.
                final String mediaStoreBucketDisplayName = ((SessionEntity)entity).mediaStoreBucketDisplayName;
                if (mediaStoreBucketDisplayName == null) {
                    statement.bindNull(11);
                }
                else {
                    statement.bindString(11, mediaStoreBucketDisplayName);
                }
                // Bucket id, month, year and randomSize are boxed and may be null; each null is
                // bound with bindNull.
                if (((SessionEntity)entity).mediaStoreBucketId == null) {
                    statement.bindNull(12);
                }
                else {
                    statement.bindLong(12, ((SessionEntity)entity).mediaStoreBucketId);
                }
                if (((SessionEntity)entity).month == null) {
                    statement.bindNull(13);
                }
                else {
                    statement.bindLong(13, ((SessionEntity)entity).month);
                }
                if (((SessionEntity)entity).year == null) {
                    statement.bindNull(14);
                }
                else {
                    statement.bindLong(14, ((SessionEntity)entity).year);
                }
                // deleteSize is bound unconditionally as a long, so this column always gets a
                // number.
                statement.bindLong(15, ((SessionEntity)entity).deleteSize);
                ((SessionViewHolder) this.converter).getClass();
                // Index 16 takes the sort order as text from SessionViewHolder's formatter.
                statement.bindString(16, SessionViewHolder.formatSortOrder(((SessionEntity)entity).sortImagesBy));
                if (((SessionEntity)entity).randomSize == null) {
                    statement.bindNull(17);
                }
                else {
                    statement.bindLong(17, ((SessionEntity)entity).randomSize);
                }
                return;
        }
    }
}
