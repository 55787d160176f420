/*
 * Gathers device media from the Android media store and review records from the review repository.
 * The media types to load come from the premium preference: images alone, or images and videos,
 * and the all-media and album loaders both use that list. The trashed-media path first fetches
 * completed trash reviews, then queries the image and video collections directly through the
 * content resolver for rows in the system trash, builds a MediaItem for each row, and keeps only
 * the items that have a match in the review list. Review lookups go through mediaSource, cast back
 * to its concrete repository type.
 */
package app.continuation

import android.content.Context
import android.provider.MediaStore
import app.action.coroutines.MediaItem as FinalActionItem
import app.analytics.AnalyticsLogger
import app.media.MediaReview
import androidx.core.os.bundleOf
import app.media.MediaStoreLoader
import app.media.ActionResultStatus
import app.media.ActionType
import app.review.ItemComparator
import app.review.MediaReviewRepository
import app.review.ReviewRepository
import analytics.AnalyticsSupport
import java.time.Instant
import java.util.Date
import media.MediaItem
import media.MediaType
import app.prefs.AppPreferences
import session.events.MediaReviewQuery

/**
 * preferences is read again on every getMediaTypes call, so a change in premium status applies to
 * the next load without rebuilding this object.
 */
class TrashedMediaRepository(
    mediaSource: MediaReviewRepository,
    private val preferences: AppPreferences,
    val mediaStore: MediaStoreLoader
) {
    /**
     * The val is set once from a MediaReviewRepository parameter, so the casts back to
     * MediaReviewRepository in getTrashedMedia and getAllReviews always succeed even though the
     * declared type is the wider ReviewRepository.
     */
    val mediaSource: ReviewRepository = mediaSource

    fun getAllMedia(): List<MediaItem> {
        // The result holds all images first, then all videos, each in the order its query returns
        // them.
        val mediaTypes = getMediaTypes()
        val items = ArrayList<MediaItem>()
        
        if (mediaTypes.contains(MediaType.IMAGE)) {
            items.addAll(mediaStore.queryImages(null, null))
        }
        // Videos are queried only when getMediaTypes includes VIDEO, which happens only when
        // preferences.isPremium() is true; otherwise the result is images alone.
        if (mediaTypes.contains(MediaType.VIDEO)) {
            items.addAll(mediaStore.queryVideos(null, null))
        }
        return items
    }

    /**
     * albumName and albumId are passed through unchanged, together with the same type list that
     * getAllMedia uses.
     */
    fun getMediaInAlbum(albumName: String, albumId: Long): List<MediaItem> {
        return mediaStore.loadMediaByBucket(getMediaTypes(), albumName, albumId)
    }

    suspend fun getTrashedMedia(): List<MediaItem> {
        // The review list is fetched before any media query and is used only in the final filter
        // at the end of this method.
        val repository = mediaSource as MediaReviewRepository
        // The filter selects reviews whose action is TRASH and whose action result is COMPLETE, so
        // pending or failed trash actions never let an item through.
        val filter = MediaReviewQuery().apply {
            actionStatuses = listOf(ActionResultStatus.COMPLETE)
            reviews = listOf(ActionType.TRASH)
        }
        val reviews = repository.queryMediaReviews(filter)
        
        val allMedia = ArrayList<MediaItem>()
        
        // Trashed images
        val imageProjection = arrayOf(
            MediaStore.Images.Media._ID,
            MediaStore.Images.Media.DATE_ADDED,
            MediaStore.Images.Media.RELATIVE_PATH,
            MediaStore.Images.Media.VOLUME_NAME,
            MediaStore.Images.Media.BUCKET_DISPLAY_NAME,
            MediaStore.Images.Media.BUCKET_ID,
            MediaStore.Images.Media.SIZE,
            MediaStore.Images.Media.DISPLAY_NAME,
            MediaStore.Images.Media.WIDTH,
            MediaStore.Images.Media.HEIGHT,
            MediaStore.Images.Media.DATE_TAKEN,
            MediaStore.Images.Media.ORIENTATION,
            MediaStore.Images.Media.IS_TRASHED,
            MediaStore.Files.FileColumns.DATE_EXPIRES
        )
        
        // A null collection URI skips the whole image section, and the result then holds videos
        // only, or nothing.
        val imageUri = mediaStore.getMediaUri(MediaType.IMAGE)
        if (imageUri != null) {
            // The media store hides trashed rows by default, so trashed matching is turned on (1
            // is MediaStore.MATCH_INCLUDE), and the SQL selection then narrows the result to rows
            // whose IS_TRASHED is 1.
            val queryArgs = bundleOf(
                MediaStore.QUERY_ARG_MATCH_TRASHED to 1,
                android.content.ContentResolver.QUERY_ARG_SQL_SELECTION to "${MediaStore.MediaColumns.IS_TRASHED} = 1"
            )
            (mediaStore.context as Context).contentResolver.query(imageUri, imageProjection, queryArgs, null)?.use { cursor ->
                val idIdx = cursor.getColumnIndex(MediaStore.Images.Media._ID)
                // Column indexes are looked up once per cursor rather than once per row; the loop
                // below reads every column by these positions.
                val dateAddedIdx = cursor.getColumnIndex(MediaStore.Images.Media.DATE_ADDED)
                val relativePathIdx = cursor.getColumnIndex(MediaStore.Images.Media.RELATIVE_PATH)
                val bucketDisplayNameIdx = cursor.getColumnIndex(MediaStore.Images.Media.BUCKET_DISPLAY_NAME)
                val bucketIdIdx = cursor.getColumnIndex(MediaStore.Images.Media.BUCKET_ID)
                val sizeIdx = cursor.getColumnIndex(MediaStore.Images.Media.SIZE)
                val displayNameIdx = cursor.getColumnIndex(MediaStore.Images.Media.DISPLAY_NAME)
                val widthIdx = cursor.getColumnIndex(MediaStore.Images.Media.WIDTH)
                val heightIdx = cursor.getColumnIndex(MediaStore.Images.Media.HEIGHT)
                val dateTakenIdx = cursor.getColumnIndex(MediaStore.Images.Media.DATE_TAKEN)
                val orientationIdx = cursor.getColumnIndex(MediaStore.Images.Media.ORIENTATION)
                val isTrashedIdx = cursor.getColumnIndex(MediaStore.Images.Media.IS_TRASHED)
                val dateExpiresIdx = cursor.getColumnIndex(MediaStore.Files.FileColumns.DATE_EXPIRES)
                
                // An empty cursor adds nothing, and a null cursor from query skips this block
                // through the safe call.
                while (cursor.moveToNext()) {
                    // Each row has its own try block, so one bad row is dropped and the loop still
                    // reads the remaining rows.
                    try {
                        val id = cursor.getLong(idIdx)
                        val path = cursor.getString(relativePathIdx)
                        // A row with no bucket gets the album name "Others" and album id 0, so
                        // those items group together.
                        val albumName = if (cursor.isNull(bucketDisplayNameIdx)) "Others" else cursor.getString(bucketDisplayNameIdx)
                        val albumId = if (cursor.isNull(bucketIdIdx)) 0L else cursor.getLong(bucketIdIdx)
                        // DATE_ADDED is stored in seconds since the epoch, so a stored 1000
                        // becomes an Instant 1000 seconds after the epoch.
                        val date = Instant.ofEpochSecond(cursor.getLong(dateAddedIdx))
                        val size = cursor.getLong(sizeIdx)
                        val displayName = cursor.getString(displayNameIdx)
                        val width = cursor.getLong(widthIdx)
                        val height = cursor.getLong(heightIdx)
                        // DATE_TAKEN is stored in milliseconds, unlike DATE_ADDED and
                        // DATE_EXPIRES, which is why this one uses ofEpochMilli.
                        val takenDate = Instant.ofEpochMilli(cursor.getLong(dateTakenIdx))
                        // A null orientation is read as 0 rather than failing the row.
                        val orientation = if (cursor.isNull(orientationIdx)) 0 else cursor.getInt(orientationIdx)
                        // Only the value 1 counts as trashed; any other stored value gives false.
                        val isTrashed = cursor.getInt(isTrashedIdx) == 1
                        // DATE_EXPIRES is in seconds; the media store sets it on trashed rows as
                        // the time after which they are removed for good.
                        val expiresDate = Instant.ofEpochSecond(cursor.getLong(dateExpiresIdx))
                        
                        // The item URI appends the row id as the last path segment of the external
                        // images collection URI.
                        val uri = android.content.ContentUris.withAppendedId(
                            MediaStore.Images.Media.EXTERNAL_CONTENT_URI, id
                        )
                        
                        // Images carry a null duration; only the video branch fills it.
                        allMedia.add(MediaItem(
                            mediaType = MediaType.IMAGE,
                            id = id,
                            uri = uri,
                            path = path,
                            albumName = albumName,
                            albumId = albumId,
                            dateAdded = Date.from(date),
                            size = size,
                            displayName = displayName,
                            width = width,
                            height = height,
                            dateTaken = Date.from(takenDate),
                            duration = null,
                            orientation = orientation,
                            isTrashed = isTrashed,
                            expiresDate = Date.from(expiresDate)
                        ))
                    } catch (e: Exception) {
                        // A failed row is counted and its exception recorded, and then it is left
                        // out of the result.
                        AnalyticsSupport.markFailure()
                        (this.mediaStore.secondary as AnalyticsLogger).recordException(e)
                    }
                }
            }
        }
        
        // Trashed videos
        val videoProjection = arrayOf(
            MediaStore.Video.Media._ID,
            MediaStore.Video.Media.DATE_ADDED,
            MediaStore.Video.Media.RELATIVE_PATH,
            MediaStore.Video.Media.VOLUME_NAME,
            MediaStore.Video.Media.BUCKET_DISPLAY_NAME,
            MediaStore.Video.Media.BUCKET_ID,
            MediaStore.Video.Media.SIZE,
            MediaStore.Video.Media.DISPLAY_NAME,
            MediaStore.Video.Media.WIDTH,
            MediaStore.Video.Media.HEIGHT,
            MediaStore.Video.Media.DATE_TAKEN,
            MediaStore.Video.Media.DURATION,
            MediaStore.Video.Media.ORIENTATION,
            MediaStore.Video.Media.IS_TRASHED,
            MediaStore.Files.FileColumns.DATE_EXPIRES
        )
        // As with images, a null video collection URI skips this section entirely.
        val videoUri = mediaStore.getMediaUri(MediaType.VIDEO)
        if (videoUri != null) {
            // The same trashed-matching arguments as the image query: trashed rows are included,
            // then only IS_TRASHED = 1 rows are kept.
            val queryArgs = bundleOf(
                MediaStore.QUERY_ARG_MATCH_TRASHED to 1,
                android.content.ContentResolver.QUERY_ARG_SQL_SELECTION to "${MediaStore.MediaColumns.IS_TRASHED} = 1"
            )
            (mediaStore.context as Context).contentResolver.query(videoUri, videoProjection, queryArgs, null)?.use { cursor ->
                val idIdx = cursor.getColumnIndex(MediaStore.Video.Media._ID)
                // These indexes mirror the image section and add DURATION, which only videos read.
                val dateAddedIdx = cursor.getColumnIndex(MediaStore.Video.Media.DATE_ADDED)
                val relativePathIdx = cursor.getColumnIndex(MediaStore.Video.Media.RELATIVE_PATH)
                val bucketDisplayNameIdx = cursor.getColumnIndex(MediaStore.Video.Media.BUCKET_DISPLAY_NAME)
                val bucketIdIdx = cursor.getColumnIndex(MediaStore.Video.Media.BUCKET_ID)
                val sizeIdx = cursor.getColumnIndex(MediaStore.Video.Media.SIZE)
                val displayNameIdx = cursor.getColumnIndex(MediaStore.Video.Media.DISPLAY_NAME)
                val widthIdx = cursor.getColumnIndex(MediaStore.Video.Media.WIDTH)
                val heightIdx = cursor.getColumnIndex(MediaStore.Video.Media.HEIGHT)
                val dateTakenIdx = cursor.getColumnIndex(MediaStore.Video.Media.DATE_TAKEN)
                val durationIdx = cursor.getColumnIndex(MediaStore.Video.Media.DURATION)
                val orientationIdx = cursor.getColumnIndex(MediaStore.Video.Media.ORIENTATION)
                val isTrashedIdx = cursor.getColumnIndex(MediaStore.Video.Media.IS_TRASHED)
                val dateExpiresIdx = cursor.getColumnIndex(MediaStore.Files.FileColumns.DATE_EXPIRES)
                
                // Per-row parsing matches the image loop except for duration, so a change to one
                // loop usually needs the same change in the other.
                while (cursor.moveToNext()) {
                    try {
                        val id = cursor.getLong(idIdx)
                        val path = cursor.getString(relativePathIdx)
                        val albumName = if (cursor.isNull(bucketDisplayNameIdx)) "Others" else cursor.getString(bucketDisplayNameIdx)
                        val albumId = if (cursor.isNull(bucketIdIdx)) 0L else cursor.getLong(bucketIdIdx)
                        val date = Instant.ofEpochSecond(cursor.getLong(dateAddedIdx))
                        val size = cursor.getLong(sizeIdx)
                        val displayName = cursor.getString(displayNameIdx)
                        val width = cursor.getLong(widthIdx)
                        val height = cursor.getLong(heightIdx)
                        val takenDate = Instant.ofEpochMilli(cursor.getLong(dateTakenIdx))
                        // DURATION is a length in milliseconds and is passed into the item as is.
                        val duration = cursor.getLong(durationIdx)
                        val orientation = if (cursor.isNull(orientationIdx)) 0 else cursor.getInt(orientationIdx)
                        val isTrashed = cursor.getInt(isTrashedIdx) == 1
                        val expiresDate = Instant.ofEpochSecond(cursor.getLong(dateExpiresIdx))
                        
                        // Video item URIs are built on the external video collection, appending
                        // the row id in the same way as images.
                        val uri = android.content.ContentUris.withAppendedId(
                            MediaStore.Video.Media.EXTERNAL_CONTENT_URI, id
                        )
                        
                        allMedia.add(MediaItem(
                            mediaType = MediaType.VIDEO,
                            id = id,
                            uri = uri,
                            path = path,
                            albumName = albumName,
                            albumId = albumId,
                            dateAdded = Date.from(date),
                            size = size,
                            displayName = displayName,
                            width = width,
                            height = height,
                            dateTaken = Date.from(takenDate),
                            duration = duration,
                            orientation = orientation,
                            isTrashed = isTrashed,
                            expiresDate = Date.from(expiresDate)
                        ))
                    } catch (e: Exception) {
                        // Failed video rows are handled the same way as image rows: counted,
                        // recorded and skipped.
                        AnalyticsSupport.markFailure()
                        (this.mediaStore.secondary as AnalyticsLogger).recordException(e)
                    }
                }
            }
        }
        
        // Keep only items that have a completed trash review
        return allMedia.mapNotNull { item ->
            val query = ItemComparator(item, 1)
            // Kotlin's binarySearch with a comparison returns a non-negative index only on a
            // match, and it gives reliable answers only when reviews is sorted in the order that
            // ItemComparator compares. mapNotNull keeps the surviving items in their original
            // order, images before videos.
            if (reviews.binarySearch(comparison = query) >= 0) item else null
        }
    }

    /**
     * This is the single source of the type list for getAllMedia, getMediaInAlbum and
     * loadImagesInAlbum, so all three change together when the premium state changes.
     */
    fun getMediaTypes(): List<MediaType> {
        return if (preferences.isPremium()) {
            listOf(MediaType.IMAGE, MediaType.VIDEO)
        } else {
            listOf(MediaType.IMAGE)
        }
    }

    /**
     * This returns the review list itself, not a number. The filter is a fresh MediaReviewQuery
     * with no status or action type set here.
     */
    suspend fun getAllReviews(): List<MediaReview> {
        // The cast always succeeds, since mediaSource is only ever assigned from a
        // MediaReviewRepository.
        val repository = mediaSource as MediaReviewRepository
        return repository.queryMediaReviews(MediaReviewQuery())
    }

    /**
     * Cuts a list of media to one month session's items: those of the 0-based month of the year
     * (by date taken when the date-taken preference is on and the item has one, else by date
     * added).
     */
    val pager: MediaPager
        get() = MediaPager(this)

    /**
     * Every image (and video, when the preference allows), as final-action items.
     */
    fun loadAllImages(): List<FinalActionItem> = getAllMedia().map { it.toFinalActionItem() }

    /**
     * The media of one album (bucket name and id), as final-action items.
     */
    fun loadImagesInAlbum(albumPath: String, albumId: Long): List<FinalActionItem> =
        mediaStore.loadMediaByBucket(getMediaTypes(), albumPath, albumId).map { it.toFinalActionItem() }
}
