package app.db;

import common.DateConverter;

import d2.u_2;

import entity.CacheRecord;
import entity.SessionRecord;

import h2.h_2;

import state.SessionType;

/**
 * Kind 0 inserts a CacheRecord into MediaReviews, and any other kind inserts a SessionRecord into
 * Sessions. The holder must match: a ReviewConverterHolder for kind 0, a SessionViewHolder
 * otherwise, or g throws ClassCastException.
 */
public final class MediaReviewInsertStatement extends d2.e_2 {

    public final int kind;
    public final Object converter;

    public MediaReviewInsertStatement(Object holder, u_2 database, int kind) {
        super(database);
        this.kind = kind;
        converter = holder;
    }

    @Override
    public final String d() {
        switch (kind) {
            case 0:
                // nullif turns a bound id of 0 into NULL. With OR ABORT, a constraint conflict
                // fails this statement instead of replacing the row.
                return "INSERT OR ABORT INTO `MediaReviews` (`id`,`mediaStoreId`,`actionStatus`,`review`,`sessionId`,`size`,`mediaType`,`updatedAt`,`createdAt`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?)";
            default:
                return "INSERT OR ABORT INTO `Sessions` (`id`,`timeSpent`,`keepCount`,`deleteCount`,`skipCount`,`moveCount`,`status`,`createdAt`,`updatedAt`,`cleaningType`,`mediaStoreBucketDisplayName`,`mediaStoreBucketId`,`month`,`year`,`deleteSize`,`sortImagesBy`,`randomSize`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
        }
    }

    @Override
    public final void g(h_2 workerDatabase, Object entity) {
        // Parameter indexes are 1-based and follow the column order in d(). Adding a column means
        // renumbering both here and in the SQL.
        switch (kind) {
            case 0:
                workerDatabase.I(1, ((CacheRecord)entity).id);
                workerDatabase.I(2, ((CacheRecord)entity).mediaStoreId);
                // The getClass() calls only force a NullPointerException when the holder is null.
                Object converter = this.converter;
                ((ReviewConverterHolder)converter).getClass();
                workerDatabase.p(3, ReviewConverterHolder.statusToString(((CacheRecord)entity).actionStatus));
                Object review = this.converter;
                ((ReviewConverterHolder)review).getClass();
                workerDatabase.p(4, ReviewConverterHolder.actionToString(((CacheRecord)entity).review));
                workerDatabase.I(5, ((CacheRecord)entity).sessionId);
                workerDatabase.I(6, ((CacheRecord)entity).size);
                Object mediaType = this.converter;
                ((ReviewConverterHolder)mediaType).getClass();
                workerDatabase.p(7, ReviewConverterHolder.mediaTypeToString((ReviewConverterHolder)mediaType, ((CacheRecord)entity).mediaType));
                Long updatedAt = DateConverter.dateToTimestamp(((CacheRecord)entity).updatedAt);
                // A null timestamp is bound with w instead of I.
                if (updatedAt == null) {
                    workerDatabase.w(8);
                } else {
                    workerDatabase.I(8, updatedAt);
                }
                Long createdAt = DateConverter.dateToTimestamp(((CacheRecord)entity).createdAt);
                if (createdAt == null) {
                    workerDatabase.w(9);
                } else {
                    workerDatabase.I(9, createdAt);
                }
                return;
            default:
                workerDatabase.I(1, ((SessionRecord)entity).id);
                workerDatabase.I(2, ((SessionRecord)entity).timeSpent);
                workerDatabase.I(3, ((SessionRecord)entity).keepCount);
                workerDatabase.I(4, ((SessionRecord)entity).deleteCount);
                workerDatabase.I(5, ((SessionRecord)entity).skipCount);
                workerDatabase.I(6, ((SessionRecord)entity).moveCount);
                x8.a_2.o(((SessionRecord)entity).status, "status");
                final String name = ((SessionRecord)entity).status.name();
                // Enum name() is never null, so column 7 always gets the constant's name. Renaming
                // a status constant changes what is stored.
                if (name == null) {
                    workerDatabase.w(7);
                } else {
                    workerDatabase.p(7, name);
                }
                Long createdAt2 = DateConverter.dateToTimestamp(((SessionRecord)entity).createdAt);
                if (createdAt2 == null) {
                    workerDatabase.w(8);
                } else {
                    workerDatabase.I(8, createdAt2);
                }
                Long updatedAt2 = DateConverter.dateToTimestamp(((SessionRecord)entity).updatedAt);
                if (updatedAt2 == null) {
                    workerDatabase.w(9);
                } else {
                    workerDatabase.I(9, updatedAt2);
                }
                Object convert = this.converter;
                ((SessionViewHolder)convert).getClass();
                final SessionType cleaningType = ((SessionRecord)entity).cleaningType;
                // The stored string comes from the ordinal: 0 is MONTH_WISE, 1 is ALBUM_WISE, 2 is
                // RANDOM. Reordering SessionType constants changes stored values. Ordinal 3 or
                // above throws, and a null cleaningType throws NullPointerException.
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
                workerDatabase.p(10, out);
                final String mediaStoreBucketDisplayName = ((SessionRecord)entity).mediaStoreBucketDisplayName;
                if (mediaStoreBucketDisplayName == null) {
                    workerDatabase.w(11);
                }
                else {
                    workerDatabase.p(11, mediaStoreBucketDisplayName);
                }
                // Bucket id, month, year and randomSize are boxed and may be null; each null is
                // bound with w.
                if (((SessionRecord)entity).mediaStoreBucketId == null) {
                    workerDatabase.w(12);
                }
                else {
                    workerDatabase.I(12, ((SessionRecord)entity).mediaStoreBucketId);
                }
                if (((SessionRecord)entity).month == null) {
                    workerDatabase.w(13);
                }
                else {
                    workerDatabase.I(13, ((SessionRecord)entity).month);
                }
                if (((SessionRecord)entity).year == null) {
                    workerDatabase.w(14);
                }
                else {
                    workerDatabase.I(14, ((SessionRecord)entity).year);
                }
                workerDatabase.I(15, ((SessionRecord)entity).deleteSize);
                Object session = this.converter;
                ((SessionViewHolder)session).getClass();
                workerDatabase.p(16, SessionViewHolder.formatSortOrder(((SessionRecord)entity).sortImagesBy));
                if (((SessionRecord)entity).randomSize == null) {
                    workerDatabase.w(17);
                }
                else {
                    workerDatabase.I(17, ((SessionRecord)entity).randomSize);
                }
                return;
        }
    }
}
