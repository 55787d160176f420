package entity

import session.SessionStatus
import session.SessionType
import sorting.SortOrder
import java.util.Date

/**
 * Row of the Sessions table (Room entity; the statements are in app/db). The insert binds the
 * columns in this order, with id 0 meaning "assign a new id".
 */
data class SessionEntity(
    @JvmField var id: Long,
    @JvmField var timeSpent: Long,
    @JvmField var keepCount: Long,
    @JvmField var deleteCount: Long,
    @JvmField var skipCount: Long,
    @JvmField var moveCount: Long,
    @JvmField var status: SessionStatus,
    @JvmField var createdAt: Date,
    @JvmField var updatedAt: Date,
    @JvmField var cleaningType: SessionType,
    @JvmField var mediaStoreBucketDisplayName: String?,
    @JvmField var mediaStoreBucketId: Long?,
    @JvmField var month: Int?,
    @JvmField var year: Int?,
    @JvmField var deleteSize: Long,
    @JvmField var sortImagesBy: SortOrder,
    @JvmField var randomSize: Int?,
)
