/*
 * Copies a stored session row field by field into a PendingSession model, with no conversion or
 * validation of any value.
 */
package mapper

import entity.SessionEntity
import session.PendingSession

/**
 * Turns a row of the Sessions table into the session model the screens use. Every row maps, so the
 * result is never null today; the nullable return lets a caller drop rows it cannot use.
 */
object SessionMapper {

    @JvmStatic
    fun toPendingSession(entity: SessionEntity): PendingSession? {
        // Only the id goes through the constructor; the rest are set by assignment inside apply,
        // and the entity's mediaStoreBucket fields land in bucketDisplayName and bucketId.
        return PendingSession(entity.id).apply {
            timeSpent = entity.timeSpent
            keepCount = entity.keepCount
            deleteCount = entity.deleteCount
            skipCount = entity.skipCount
            moveCount = entity.moveCount
            status = entity.status
            createdAt = entity.createdAt
            updatedAt = entity.updatedAt
            cleaningType = entity.cleaningType
            bucketDisplayName = entity.mediaStoreBucketDisplayName
            bucketId = entity.mediaStoreBucketId
            month = entity.month
            year = entity.year
            deleteSize = entity.deleteSize
            sortImagesBy = entity.sortImagesBy
            randomSize = entity.randomSize
        }
    }
}
