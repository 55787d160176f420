/*
 * Keeps stored media reviews in step with the device's media and tallies review actions per
 * session. The fetch methods load image and video items from the loader and pass them to
 * saveReviewIdsInBatches. That method reads the rows queryMediaReviews returns for a default
 * MediaReviewQuery and finds each loaded item among them by binary search. It then marks the
 * matches skipped and complete through updateReviews inside one transaction. The search works only
 * because queryMediaReviews orders its rows by mediaStoreId and then mediaType, while
 * updateActionTimes separately adjusts session counters through prepared statements, new action
 * first and old action second.
 */
package app.review

import android.database.Cursor
import com.meltetia.sponge.data.db.SpongeDatabase
import androidx.sqlite.db.SimpleSQLiteQuery
import session.events.MediaReviewQuery
import app.db.ReviewConverterHolder
import app.media.MediaStoreLoader
import entity.CacheRecord
import java.util.Date
import common.DateConverter
import media.MediaItem
import media.MediaType
import app.media.ActionResultStatus
import app.media.ActionType
import app.media.MediaReview

/**
 * Works over the Room database, whose DAOs and shared statements it fetches on each call, while
 * the loader supplies the device's media items.
 */
class MediaReviewRepository(
    @JvmField val database: SpongeDatabase,
    private val reviewSource: MediaStoreLoader
) : ReviewRepository {

    /**
     * Loads images and videos for the given session and bucket ids and marks those already stored
     * as skipped; nothing new is inserted here.
     */
    suspend fun fetchMediaReviews(sessionId: Int, bucketId: Int) {
        val reviews = reviewSource.loadMedia(listOf(MediaType.IMAGE, MediaType.VIDEO), sessionId, bucketId)
        saveReviewIdsInBatches(reviews)
    }

    /**
     * Same flow as fetchMediaReviews, but the loader selects media by bucket name with a Long
     * session id.
     */
    suspend fun fetchReviewsForSession(bucket: String, sessionId: Long) {
        val reviews = reviewSource.loadMediaByBucket(listOf(MediaType.IMAGE, MediaType.VIDEO), bucket, sessionId)
        saveReviewIdsInBatches(reviews)
    }

    suspend fun saveReviewIdsInBatches(reviews: List<MediaItem>) {
        // The rows arrive sorted by mediaStoreId then mediaType, which the binary search below
        // depends on.
        val scanned = queryMediaReviews(MediaReviewQuery())
        // Ids of stored reviews matching the given items, split into batches of at most 501.
        val batches = ArrayList<List<Long>>()
        var batch = ArrayList<Long>()
        for (item in reviews) {
            // The comparator uses mediaStoreId, then mediaType, the same keys as the query's ORDER
            // BY, and a negative index means the item has no stored review; if stored rows repeat
            // a key, any one of them may be found, and each gives the same mediaStoreId.
            val index = scanned.binarySearch { review ->
                compareValues(review.mediaStoreId, item.id).takeIf { it != 0 }
                    ?: compareValues(review.mediaType, item.mediaType)
            }
            if (index >= 0) {
                batch.add(scanned[index].mediaStoreId)
                // The size check runs after adding, so a batch is closed at 501 ids: 1,200 matches
                // give batches of 501, 501 and 198.
                if (batch.size > 500) {
                    batches.add(batch)
                    batch = ArrayList()
                }
            }
        }
        // The trailing batch is always added, even when empty, for example when no item matched.
        batches.add(batch)
        // All batches commit or roll back together, and since each holds at most 501 ids,
        // updateReviews takes its direct DAO path for every one.
        database.runInTransaction {
            batches.forEach { ids ->
                updateReviews(ids, ActionType.SKIP)
            }
        }
    }

    /**
     * Values from each non-empty filter are written into the SQL text rather than bound, and the
     * filters are joined with AND; every list except sessionIds is quoted per value, so ids 3 and
     * 7 give id IN ('3','7').
     */
    override fun queryMediaReviews(query: MediaReviewQuery): ArrayList<MediaReview> {
        val sql = StringBuilder("SELECT * FROM MediaReviews")
        // Records whether WHERE has been written, so that later filters start with and instead.
        var queryStarted = false

        if (query.ids.isNotEmpty()) {
            sql.append(" WHERE id IN (").append(query.ids.joinToString("','", "'", "'")).append(")")
            queryStarted = true
        }
        if (query.reviews.isNotEmpty()) {
            sql.append(if (queryStarted) " and " else " WHERE ").append("review IN (")
                .append(query.reviews.joinToString("','", "'", "'")).append(")")
            queryStarted = true
        }
        if (query.mediaStoreIds.isNotEmpty()) {
            sql.append(if (queryStarted) " and " else " WHERE ").append("mediaStoreId IN (")
                .append(query.mediaStoreIds.joinToString("','", "'", "'")).append(")")
            queryStarted = true
        }
        if (query.sessionIds.isNotEmpty()) {
            sql.append(if (queryStarted) " and " else " WHERE ").append("sessionId IN (")
                .append(query.sessionIds.joinToString(",")).append(")")
            queryStarted = true
        }
        if (query.mediaTypes.isNotEmpty()) {
            sql.append(if (queryStarted) " and " else " WHERE ").append("mediaType IN (")
                .append(query.mediaTypes.joinToString("','", "'", "'")).append(")")
            queryStarted = true
        }
        // This last filter leaves queryStarted unchanged since nothing follows it, and statuses
        // are written by enum name.
        if (query.actionStatuses.isNotEmpty()) {
            sql.append(if (queryStarted) " and " else " WHERE ").append("actionStatus IN (")
                .append(query.actionStatuses.joinToString("','", "'", "'") { enum ->
                    enum.name }).append(")")
        }
        // Ordering is part of the contract: saveReviewIdsInBatches binary searches the result on
        // these two keys.
        sql.append(" ORDER BY mediaStoreId, mediaType")
        val rawQuery = SimpleSQLiteQuery(sql.toString(), arrayOf<Any>())
        // Room rejects this blocking read when it is made from inside a suspending transaction.
        database.assertNotSuspendingTransaction()
        // The cursor is not copied and no cancellation signal is given.
        val cursor: Cursor = androidx.room.util.query(database, rawQuery, false, null)
        val records = try {
            // The list is sized from the row count up front, and the finally closes the cursor
            // even if reading a row throws.
            ArrayList<CacheRecord>(cursor.count).apply {
                while (cursor.moveToNext()) {
                    add(ReviewConverterHolder.readReview(cursor))
                }
            }
        } finally {
            cursor.close()
        }
        // Each CacheRecord is mapped field by field into a MediaReview in the same order.
        return records.mapTo(ArrayList()) { MediaReview(
            it.id,
            it.mediaStoreId,
            it.actionStatus,
            it.review,
            it.sessionId,
            it.size,
            it.mediaType
        ) }
    }

    /**
     * Marks the given reviews COMPLETE with the given action; lists of 999 or fewer ids go
     * straight to the DAO, while 1000 or more run the same DAO call inside a transaction.
     */
    fun updateReviews(ids: List<Long>, actionType: ActionType) {
        val reviewStatus = ActionResultStatus.COMPLETE
        when {
            ids.size < 1000 -> database.mediaReviewDao().updateStatusAndAction(ids, reviewStatus, actionType)
            else -> database.runInTransaction {
                database.mediaReviewDao().updateStatusAndAction(ids, reviewStatus, actionType)
            }
        }
    }

    /**
     * The new action is counted, then the old one undone. Either step is skipped when its action is
     * null, and TRASH and DELETE share a branch. Each branch builds its own Date, so the two
     * updates may store different timestamps.
     */
    fun updateActionTimes(sessionId: Long, newActionType: ActionType?, oldActionType: ActionType?, size: Long) {
        when (newActionType) {
            ActionType.TRASH,
            ActionType.DELETE -> {
                val sessionDao = database.sessionDao()
                val date = Date()
                val db = sessionDao.db
                db.assertNotSuspendingTransaction()
                val statement = sessionDao.incrementDeleteCountStatement
                // The bound statement comes from Room's shared statement and is handed back by
                // release in the finally below so it can be reused.
                val bound = statement.acquire()
                val timestamp = DateConverter.dateToTimestamp(date)
                if (timestamp == null) {
                    // A null timestamp takes the bindNull path at the same index, so parameter positions
                    // stay fixed.
                    bound.bindNull(1)
                } else {
                    bound.bindLong(1, timestamp)
                }
                // Here the order is timestamp, size, sessionId. Indices must match this
                // statement's parameter order.
                bound.bindLong(2, size)
                bound.bindLong(3, sessionId)
                try {
                    // The update commits only if setTransactionSuccessful is reached; if
                    // executeUpdateDelete throws, endTransaction rolls back.
                    db.beginTransaction()
                    try {
                        bound.executeUpdateDelete()
                        db.setTransactionSuccessful()
                    } finally {
                        db.endTransaction()
                    }
                } finally {
                    // release(bound) runs however execution ends, including when executeUpdateDelete()
                    // or the calls around it throw.
                    statement.release(bound)
                }
            }
            // KEEP and SKIP differ only in which counter statement they use.
            ActionType.KEEP -> {
                val sessionDao = database.sessionDao()
                val date = Date()
                val db = sessionDao.db
                db.assertNotSuspendingTransaction()
                val statement = sessionDao.incrementKeepCountStatement
                val bound = statement.acquire()
                val timestamp = DateConverter.dateToTimestamp(date)
                if (timestamp == null) {
                    bound.bindNull(1)
                } else {
                    bound.bindLong(1, timestamp)
                }
                // KEEP and SKIP statements bind only the timestamp (1) and sessionId (2).
                bound.bindLong(2, sessionId)
                try {
                    db.beginTransaction()
                    try {
                        bound.executeUpdateDelete()
                        db.setTransactionSuccessful()
                    } finally {
                        db.endTransaction()
                    }
                } finally {
                    statement.release(bound)
                }
            }
            ActionType.SKIP -> {
                val sessionDao = database.sessionDao()
                val date = Date()
                val db = sessionDao.db
                db.assertNotSuspendingTransaction()
                val statement = sessionDao.incrementSkipCountStatement
                val bound = statement.acquire()
                val timestamp = DateConverter.dateToTimestamp(date)
                if (timestamp == null) {
                    bound.bindNull(1)
                } else {
                    bound.bindLong(1, timestamp)
                }
                bound.bindLong(2, sessionId)
                try {
                    db.beginTransaction()
                    try {
                        bound.executeUpdateDelete()
                        db.setTransactionSuccessful()
                    } finally {
                        db.endTransaction()
                    }
                } finally {
                    statement.release(bound)
                }
            }
            null -> Unit
        }
        // The old action is undone after the new one is counted, and when both actions are equal
        // the increment statement runs and then the matching decrement one; for a switch from KEEP
        // to TRASH with size 2048, the delete statement gets (timestamp, 2048, sessionId), then
        // the keep statement gets (timestamp, sessionId).
        when (oldActionType) {
            ActionType.TRASH,
            ActionType.DELETE -> {
                val sessionDao = database.sessionDao()
                val date = Date()
                val db = sessionDao.db
                db.assertNotSuspendingTransaction()
                val statement = sessionDao.decrementDeleteCountStatement
                val bound = statement.acquire()
                // This statement takes size first and the timestamp second, the reverse of
                // the other two-time statement.
                bound.bindLong(1, size)
                val timestamp = DateConverter.dateToTimestamp(date)
                if (timestamp == null) {
                    bound.bindNull(2)
                } else {
                    bound.bindLong(2, timestamp)
                }
                bound.bindLong(3, sessionId)
                try {
                    db.beginTransaction()
                    try {
                        bound.executeUpdateDelete()
                        db.setTransactionSuccessful()
                    } finally {
                        db.endTransaction()
                    }
                } finally {
                    statement.release(bound)
                }
            }
            // As in the new-action branch, the timestamp is bound at 1 and sessionId at 2.
            ActionType.KEEP -> {
                val sessionDao = database.sessionDao()
                val date = Date()
                val db = sessionDao.db
                db.assertNotSuspendingTransaction()
                val statement = sessionDao.decrementKeepCountStatement
                val bound = statement.acquire()
                val timestamp = DateConverter.dateToTimestamp(date)
                if (timestamp == null) {
                    bound.bindNull(1)
                } else {
                    bound.bindLong(1, timestamp)
                }
                bound.bindLong(2, sessionId)
                try {
                    db.beginTransaction()
                    try {
                        bound.executeUpdateDelete()
                        db.setTransactionSuccessful()
                    } finally {
                        db.endTransaction()
                    }
                } finally {
                    statement.release(bound)
                }
            }
            ActionType.SKIP -> {
                val sessionDao = database.sessionDao()
                val date = Date()
                val db = sessionDao.db
                db.assertNotSuspendingTransaction()
                val statement = sessionDao.decrementSkipCountStatement
                val bound = statement.acquire()
                val timestamp = DateConverter.dateToTimestamp(date)
                if (timestamp == null) {
                    bound.bindNull(1)
                } else {
                    bound.bindLong(1, timestamp)
                }
                bound.bindLong(2, sessionId)
                try {
                    db.beginTransaction()
                    try {
                        bound.executeUpdateDelete()
                        db.setTransactionSuccessful()
                    } finally {
                        db.endTransaction()
                    }
                } finally {
                    statement.release(bound)
                }
            }
            null -> Unit
        }
    }

    /**
     * Deletes the stored review with this row id.
     */
    fun deleteById(id: Long) {
        // The DAO call matches on mediaStoreId, so the id given here is used as a media-store id.
        database.mediaReviewDao().deleteByMediaStoreId(id)
    }
}
