/*
 * Holds one review row as read back from the database, with nullable enum columns.
 */
package entity

import app.media.ActionResultStatus
import app.media.ActionType
import media.MediaType
import java.util.Date

/**
 * Row of the MediaReviews table (Room entity; the statements are in app/db): the review given to
 * one MediaStore item in one session. A column the query did not select is read as null.
 */
data class CacheRecord(
    @JvmField val id: Long,
    @JvmField val mediaStoreId: Long,
    @JvmField val actionStatus: ActionResultStatus?,
    @JvmField val review: ActionType?,
    @JvmField val sessionId: Long,
    @JvmField val size: Long,
    @JvmField val mediaType: MediaType?,
) {
    /**
     * Declared in the body, so both timestamps are left out of equals, hashCode, toString and
     * copy; each starts as the construction time until it is set.
     */
    @JvmField
    var updatedAt: Date = Date()

    @JvmField
    var createdAt: Date = Date()
}
