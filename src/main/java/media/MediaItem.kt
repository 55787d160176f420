package media

import android.net.Uri
import java.util.Date

/**
 * One image or video of the device's MediaStore. Dates come from the store's DATE_ADDED,
 * DATE_TAKEN and DATE_EXPIRES columns; expiresDate is set only for trashed items.
 */
data class MediaItem(
    @JvmField val mediaType: MediaType,
    @JvmField val id: Long,
    @JvmField val uri: Uri,
    @JvmField val path: String?,
    @JvmField val albumName: String?,
    @JvmField val albumId: Long?,
    @JvmField val dateAdded: Date,
    @JvmField val size: Long,
    @JvmField val displayName: String?,
    @JvmField val width: Long,
    @JvmField val height: Long,
    @JvmField val dateTaken: Date,
    @JvmField val duration: Long?,
    @JvmField val orientation: Int,
    @JvmField val isTrashed: Boolean,
    @JvmField val expiresDate: Date?,
)
