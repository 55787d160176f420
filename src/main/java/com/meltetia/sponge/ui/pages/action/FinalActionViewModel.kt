package com.meltetia.sponge.ui.pages.action

import app.action.coroutines.MediaItem
import analytics.AnalyticsSupport
import androidx.lifecycle.ViewModel
import com.google.firebase.perf.metrics.Trace
import com.google.firebase.perf.FirebasePerformance
import photos.SessionRepository
import session.events.MediaReviewQuery
import app.media.ActionResultStatus
import app.media.ActionType
import app.media.MediaReview
import sessions.ImageSource
import session.PendingSession
import app.continuation.TrashedMediaRepository

/**
 * ViewModel responsible for loading the media items of a session that carry
 * a pending delete action.
 */
class FinalActionViewModel(
    private val performance: FirebasePerformance,
    private val remoteConfig: app.config.RemoteConfigHolder,
    private val sessionRepository: SessionRepository,
    private val trashedMediaRepository: TrashedMediaRepository,
) : ViewModel() {

    /**
     * Serves as the page size until refreshImages replaces it with the repository's image count.
     */
    companion object {

        /**
         * Default number of images returned by [loadImages].
         */
        private const val RAM_LIMIT = 2_000L
    }

    /**
     * Number of images returned by [loadImages].
     *
     * Initialized to [RAM_LIMIT] and replaced by [app.config.RemoteConfigHolder.finalActionPageSize]
     * in [refreshImages].
     */
    private var pageSize = RAM_LIMIT

    /**
     * In-memory collection of media items associated with the current session.
     *
     * Each item carries the action staged for it in the session.
     */
    lateinit var images: List<MediaItem>

    /**
     * Updates the stored timestamps of the session and returns the session.
     */
    suspend fun refreshSession(sessionId: Long): PendingSession? {

        // Timestamps are written before the read, so the returned session already carries them;
        // the nullable result is passed through unchanged.
        sessionRepository.sessionSource.updateSessionTimestamps(sessionId)

        return sessionRepository.getSession(sessionId)
    }

    /**
     * Loads the media items of the session that have a pending delete action
     * stored for this session.
     *
     * @param sessionId Identifier of the session.
     * @return List of [MediaItem] with associated actions.
     */
    suspend fun loadFinalActionData(sessionId: Long): List<MediaItem> {

        val overallTrace = Trace.create("final_action_data_load_time")
        val dbTrace = Trace.create("final_action_db_call_time")
        val mediaStoreTrace = Trace.create("final_action_mediastore_fetch_time")

        overallTrace.start()
        dbTrace.start()

        val session = sessionRepository.getSession(sessionId)

        val actionTarget = MediaReviewQuery(
            sessionIds = listOf(sessionId),
            reviews = listOf(ActionType.DELETE),
            actionStatuses = listOf(ActionResultStatus.PENDING),)

        /** Fetch persisted action states for the session. */
        val mediaItemActions: List<MediaReview> =
            trashedMediaRepository.mediaSource.queryMediaReviews(actionTarget)

        mediaItemActions.toString()
        AnalyticsSupport.log()

        dbTrace.stop()

        // The action query depends only on sessionId, so it runs before this check; overallTrace
        // is stopped before throwing so it is not left running.
        if (session == null) {

            overallTrace.stop()
            throw Exception("Session is not available")
        }

        mediaStoreTrace.start()

        /** Load base media metadata depending on session source. */
        val mediaItems = when (session.source) {

            ImageSource.ALL -> {

                // The ALL source requires month and year to be set; a null value throws
                // NullPointerException here.
                val month = session.month!!
                val year = session.year!!

                trashedMediaRepository.pager.page(
                    trashedMediaRepository.loadAllImages(),
                    month,
                    year,)
            }

            // The ALBUM source likewise requires both bucketDisplayName and bucketId to be set.
            ImageSource.ALBUM -> trashedMediaRepository.loadImagesInAlbum(
                albumPath = session.bucketDisplayName!!,
                albumId = session.bucketId!!,)

            // DATE loads every image; only those with a matching pending delete action survive the
            // lookup below.
            ImageSource.DATE -> trashedMediaRepository.loadAllImages()
        }

        mediaStoreTrace.stop()

        val mediaItemsWithAction = mutableListOf<MediaItem>()

        /** Enrich media items with resolved action states. */
        mediaItems.forEach { mediaItem ->

            // actions are looked up by media id
            val actionIndex = mediaItemActions.binarySearch { action ->
                action.mediaStoreId.compareTo(mediaItem.mediaId) }

            // binarySearch returns a negative value on a miss and is only correct if queryMediaReviews
            // yields actions sorted ascending by mediaId; items without a matching action are
            // dropped.
            if (actionIndex > -1 &&
                mediaItemActions[actionIndex].sessionId == sessionId ) {

                // A new item is built so the staged action can be replaced without changing the
                // item returned by the repository.
                val mediaItemWithAction = MediaItem(
                    mediaId = mediaItem.mediaId,
                    contentUri = mediaItem.contentUri,
                    isSystemTrashed = mediaItem.isSystemTrashed,
                    sizeBytes = mediaItem.sizeBytes,
                    action = mediaItem.action)

                mediaItemWithAction.action = mediaItemActions[actionIndex].review

                mediaItemsWithAction.add(mediaItemWithAction)
            }
        }

        overallTrace.stop()
        return mediaItemsWithAction
    }

    /**
     * Loads the initial subset of final action data for pagination.
     *
     * @param sessionId Session identifier.
     * @return Initial set of [MediaItem]s to render.
     */
    suspend fun loadImages(sessionId: Long): List<MediaItem> {

        // load all available final action data
        images = loadFinalActionData(sessionId).toMutableList()

        // return only the first page for UI
        return images.take(pageSize.toInt())
    }

    /**
     * Refreshes the final action dataset and stores the total size of its images.
     *
     * Updates:
     * - Page size from [app.config.RemoteConfigHolder.finalActionPageSize]
     * - Total size of images included in the session
     *
     * @param sessionId Session identifier.
     * @return `true` if data exists; `false` if no records are available.
     */
    suspend fun refreshImages(sessionId: Long): Boolean {

        // Summed as Long; an empty result stores a size of 0.
        var totalSizeBytes = 0L

        // derive page size from the repository's image count
        pageSize = remoteConfig.finalActionPageSize()

        // reload full dataset with actions applied
        images = loadFinalActionData(sessionId).toMutableList()

        // calculate total session size
        images.forEach { img ->

            totalSizeBytes += img.sizeBytes
        }

        // store the total size for the session
        sessionRepository.sessionSource.updateSessionSize(
            sessionId,
            totalSizeBytes,)

        // return availability of final action data
        return images.isNotEmpty()
    }

    /**
     * The session's items with their staged actions, as last loaded; empty before the first load.
     * Toggling an item changes its action in place, so the list keeps it until the next load.
     */
    val items: List<MediaItem>
        get() = if (this::images.isInitialized) images else emptyList()

    /** Whether [images] has been loaded at least once. */
    val isLoaded: Boolean
        get() = this::images.isInitialized

    /**
     * Most items one system delete or trash request may carry (remote config), so the staged
     * items are sent in batches of this size.
     */
    @JvmField
    val maxDeleteBatchSize: Int = remoteConfig.maxItemsPerRequest().toInt()

    /**
     * Holder of the review repository through which the screen writes the items' reviews.
     */
    fun getRepositoryHolder(): TrashedMediaRepository = trashedMediaRepository
}
