package oa

import android.net.Uri
import media.MediaType
import java.util.Date

/**
 * One image or video of the device's MediaStore. Dates come from the store's DATE_ADDED,
 * DATE_TAKEN and DATE_EXPIRES columns; expiresDate is set only for trashed items.
 *
 * Some screens read the columns under other names: mediaType and kind for type; contentUri,
 * source and thumbnail for uri; name for displayName; addedOn and dateAdded for date; takenOn and
 * dateTaken for takenDate; album and bucketName for albumName; bucketId for albumId; mediaStoreId
 * for id; expiresAt for expiresDate; a for type and c for uri.
 */
data class MediaItem(
    @JvmField val type: MediaType,
    @JvmField val id: Long,
    @JvmField val uri: Uri,
    @JvmField val path: String?,
    @JvmField val albumName: String?,
    @JvmField val albumId: Long?,
    @JvmField val date: Date,
    @JvmField val size: Long,
    @JvmField val displayName: String?,
    @JvmField val width: Long,
    @JvmField val height: Long,
    @JvmField val takenDate: Date,
    @JvmField val duration: Long?,
    @JvmField val orientation: Int,
    @JvmField val isTrashed: Boolean,
    @JvmField val expiresDate: Date?,
) {
    /** The same value as expiresDate, for the trash list. */
    @JvmField
    val expiresAt: Date? = expiresDate

    @JvmField
    val mediaType: MediaType = type

    @JvmField
    val kind: MediaType = type

    val contentUri: Uri
        get() = uri

    val source: Uri
        get() = uri

    val thumbnail: Uri
        get() = uri

    @JvmField
    val name: String? = displayName

    @JvmField
    val addedOn: Date = date

    val dateAdded: Date
        get() = date

    @JvmField
    val takenOn: Date = takenDate

    val dateTaken: Date
        get() = takenDate

    @JvmField
    val album: String? = albumName

    val bucketName: String?
        get() = albumName

    val bucketId: Long?
        get() = albumId

    @JvmField
    val mediaStoreId: Long = id

    /** Short names of type and uri, read by the swipe card. */
    val a: MediaType
        get() = type

    val c: Uri
        get() = uri
}
