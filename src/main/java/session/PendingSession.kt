package session

import sessions.ImageSource
import sorting.SortOrder
import java.util.Date

/**
 * A cleaning session as the app works with it: one row of the Sessions table (see
 * entity.SessionEntity and mapper.SessionMapper). A new session is built with id 0 and gets its
 * id when it is inserted.
 *
 * The screens read some columns under their own names: the bucket display name is also
 * bucketName, album, albumName, albumPath and folderName; the bucket id is also albumId; month is
 * also page and offset, year is also pageSize and imageCount; randomSize is also shuffleCount and
 * mode; type is also sessionType, type() and cleaningType(); sortImagesBy is also sortOption and
 * sortOrder(); createdAt is also date.
 */
class PendingSession(var id: Long) {
    var timeSpent: Long = 0L
    var keepCount: Long = 0L
    var deleteCount: Long = 0L
    var skipCount: Long = 0L
    var moveCount: Long = 0L
    var status: SessionStatus = SessionStatus.PENDING
    var createdAt: Date = Date()
    var updatedAt: Date = Date()
    var type: SessionType = SessionType.MONTH_WISE
    /** Display name of the album (MediaStore bucket) of an album session. */
    @JvmField
    var folderName: String? = null
    /** MediaStore bucket id of an album session. */
    var bucketId: Long? = null
    /** Month of a month session, 0-based as in Calendar.MONTH. */
    @JvmField
    var month: Int? = null
    @JvmField
    var year: Int? = null
    var deleteSize: Long = 0L
    var sortOption: SortOrder = SortOrder.DATE_DESCENDING
    /** Number of items of a random session. */
    var randomSize: Int? = null

    var sessionType: SessionType
        get() = type
        set(value) {
            type = value
        }

    fun type(): SessionType = type

    fun cleaningType(): SessionType = type

    fun sortImagesBy(): SortOrder = sortOption

    fun sortOrder(): SortOrder = sortOption

    var bucketDisplayName: String?
        get() = folderName
        set(value) {
            folderName = value
        }

    var bucketName: String?
        get() = folderName
        set(value) {
            folderName = value
        }

    var albumName: String?
        get() = folderName
        set(value) {
            folderName = value
        }

    val album: String?
        get() = folderName

    val albumPath: String?
        get() = folderName

    var albumId: Long?
        get() = bucketId
        set(value) {
            bucketId = value
        }

    val page: Int?
        get() = month

    val offset: Int?
        get() = month

    val pageSize: Int?
        get() = year

    val imageCount: Int?
        get() = year

    var shuffleCount: Int?
        get() = randomSize
        set(value) {
            randomSize = value
        }

    var mode: Int?
        get() = randomSize
        set(value) {
            randomSize = value
        }

    val date: Date
        get() = createdAt

    /** Where the final action screen loads this session's media from, by session type. */
    val source: ImageSource
        get() = when (type) {
            SessionType.MONTH_WISE -> ImageSource.ALL
            SessionType.ALBUM_WISE -> ImageSource.ALBUM
            SessionType.RANDOM -> ImageSource.DATE
        }
}
