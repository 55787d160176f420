/*
 * Holds one cleaning session's counters, status, timestamps and type-specific fields, all mutable
 * so a session can be filled in and updated in place. cleaningType decides which of the album
 * fields, month and year, or randomSize apply, and source is worked out from it again on every
 * read.
 */
package session

import sessions.ImageSource
import sorting.SortOrder
import java.util.Date

/**
 * A cleaning session as the app works with it: one row of the Sessions table (see
 * entity.SessionEntity and mapper.SessionMapper). A new session is built with id 0 and gets its
 * id when it is inserted.
 */
class PendingSession(var id: Long) {
    /**
     * The duration and the four action counters all start at zero for a new session.
     */
    var timeSpent: Long = 0L
    var keepCount: Long = 0L
    var deleteCount: Long = 0L
    var skipCount: Long = 0L
    var moveCount: Long = 0L
    var status: SessionStatus = SessionStatus.PENDING
    /**
     * Both timestamps default to the moment of construction, and OrderComparator kind 14 orders
     * sessions by updatedAt, newest first.
     */
    var createdAt: Date = Date()
    var updatedAt: Date = Date()
    /**
     * Defaults to MONTH_WISE, so a session built without a type reports source ALL.
     */
    var cleaningType: SessionType = SessionType.MONTH_WISE
    /** Display name of the album (MediaStore bucket) of an album session. */
    @JvmField
    var bucketDisplayName: String? = null
    /** MediaStore bucket id of an album session. */
    var bucketId: Long? = null
    /** Month of a month session, 0-based as in Calendar.MONTH. */
    @JvmField
    var month: Int? = null
    @JvmField
    var year: Int? = null
    var deleteSize: Long = 0L
    var sortImagesBy: SortOrder = SortOrder.DATE_DESCENDING
    /** Number of items of a random session. */
    var randomSize: Int? = null

    /** Where the final action screen loads this session's media from, by session type. */
    val source: ImageSource
        get() = when (cleaningType) {
            SessionType.MONTH_WISE -> ImageSource.ALL
            SessionType.ALBUM_WISE -> ImageSource.ALBUM
            SessionType.RANDOM -> ImageSource.DATE
        }
}
