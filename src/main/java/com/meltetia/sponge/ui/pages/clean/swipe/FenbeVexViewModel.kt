/*
 * Runs a swipe-style review session over media items. loadSession fetches the session, fills
 * images through one of three loaders chosen by its type, sorts them (except for random sessions)
 * and calls seekFirstPending to set currentIndex. Every loader restores pending reviews from the
 * same session as overlay states and leaves out media whose review is already final. applyReview
 * writes a review to the item and to the database as a pending record, and pushes it on
 * reviewHistory; undoReview reverses one such entry. loadSession must run before the methods that
 * read session or images, since both are lateinit.
 */
package com.meltetia.sponge.ui.pages.clean.swipe

import app.media.ActionResultStatus
import app.media.ActionType
import androidx.lifecycle.ViewModel
import com.google.firebase.perf.metrics.Trace
import com.meltetia.sponge.data.db.SpongeDatabase
import comparators.MediaComparator
import entity.CacheRecord
import session.events.MediaReviewQuery
import app.imagelist.MediaItemState
import app.continuation.TrashedMediaRepository
import media.MediaItem
import com.google.firebase.perf.FirebasePerformance
import photos.SessionRepository
import app.review.ItemComparator
import app.review.MediaReviewRepository
import session.PendingSession
import session.SessionType
import sorting.SortOrder
import app.fenbevex.ReviewAction
import tasks.ReviewWriteTask
import app.review.SyncTask
import java.util.Date
import java.util.Stack
import kotlin.random.Random

class FenbeVexViewModel(
    val performance: FirebasePerformance,
    val sessionRepository: SessionRepository,
    val imageRepository: TrashedMediaRepository,
) : ViewModel() {
    /**
     * Only loadSession assigns this; isSessionLoaded and addTimeSpent check it first, while other
     * readers throw until then.
     */
    lateinit var session: PendingSession
    /**
     * Every index held elsewhere (currentIndex, ReviewAction entries) points into this list, so
     * sorting it in place changes which item an index names.
     */
    lateinit var images: MutableList<MediaItemState>
    /**
     * Stays -1 until seekFirstPending or another method assigns it.
     */
    @JvmField
    var currentIndex: Int = -1
    /**
     * Newest review sits on top; applyReview pushes only when trackHistory is true.
     */
    @JvmField
    val reviewHistory = Stack<ReviewAction>()

    /**
     * The thumbnail last picked in the image strip.
     */
    @JvmField var selectedPosition: Int = 0

    /**
     * Picks the first item with no overlay state; for states [reviewed, null, null] the result is
     * 1. When every item has a state it goes to the last index, and an empty list yields maxOf(-1,
     * 0) = 0.
     */
    fun seekFirstPending() {
        val count = this.images.size
        for (i in 0 until count) {
            if (this.images[i].overlayState == null) {
                currentIndex = i
                return
            }
        }
        currentIndex = maxOf(this.images.size - 1, 0)
    }

    /**
     * Indexes images without a bounds check, so it throws when currentIndex is outside the list,
     * as with 0 on an empty list.
     */
    fun currentImage(): MediaItem {
        return this.images[currentIndex].mediaItem
    }

    /**
     * True once loadSession has set the session.
     */
    fun isSessionLoaded(): Boolean = this::session.isInitialized

    /**
     * Loads an album's media and all stored reviews, then keeps each item without a final review.
     * Four Firebase Performance traces time the media fetch, the review read, the filtering and
     * the whole load.
     */
    suspend fun loadImageItems(
        album: String,
        albumId: Long,
        sessionId: Long
    ): MutableList<MediaItemState> {
        val trace = Trace.create("clean_images_data_load_time")
        trace.start()
        val mediaStoreDbCallsTrace =
            Trace.create("clean_images_db_call_time")
        val mediaStoreFetchTrace =
            Trace.create("clean_images_mediastore_fetch_time")
        val intermediateProcessingTrace =
            Trace.create("clean_images_initial_processing_time")

        mediaStoreFetchTrace.start()
        val mediaItems = imageRepository.getMediaInAlbum(album, albumId)
        mediaStoreFetchTrace.stop()

        mediaStoreDbCallsTrace.start()
        val reviews = imageRepository.getAllReviews()
        mediaStoreDbCallsTrace.stop()

        intermediateProcessingTrace.start()
        val sessionItems = mutableListOf<MediaItemState>()
        for (mediaItem in mediaItems) {
            // binarySearch returns a non-negative index on a match and a negative one otherwise,
            // and it needs reviews sorted in the order this comparator uses.
            val reviewIdx = reviews.binarySearch(comparison = ItemComparator(mediaItem, 4))
            // A review counts as final only when it is not PENDING and not SKIP; a finished SKIP
            // lets the item appear again with no overlay.
            val isReviewed = reviewIdx > -1
                    && reviews[reviewIdx].actionStatus != ActionResultStatus.PENDING
                    && reviews[reviewIdx].review != ActionType.SKIP
            // A PENDING review from another session does not restore an overlay, so that item
            // shows as not yet reviewed here.
            val isReviewedInSession = reviewIdx > -1
                    && reviews[reviewIdx].actionStatus == ActionResultStatus.PENDING
                    && reviews[reviewIdx].sessionId == sessionId

            if (!isReviewed) {
                val item = MediaItemState(mediaItem)
                if (isReviewedInSession) {
                    val review = reviews[reviewIdx]
                    item.overlayState = review.review
                }
                sessionItems.add(item)
            }
        }
        intermediateProcessingTrace.stop()
        trace.stop()

        return sessionItems
    }

    /**
     * Filters exactly as loadImageItems does, but gets media from mediaStore.loadMedia with the
     * types from getMediaTypes and the given page and pageSize.
     */
    suspend fun loadImagePage(
        page: Int,
        pageSize: Int,
        sessionId: Long
    ): MutableList<MediaItemState> {
        val trace = Trace.create("clean_images_data_load_time")
        trace.start()
        val mediaStoreDbCallsTrace =
            Trace.create("clean_images_db_call_time")
        val mediaStoreFetchTrace =
            Trace.create("clean_images_mediastore_fetch_time")
        val intermediateProcessingTrace =
            Trace.create("clean_images_initial_processing_time")

        mediaStoreFetchTrace.start()
        val mediaTypes = imageRepository.getMediaTypes()
        val mediaItems = imageRepository.mediaStore.loadMedia(mediaTypes, page, pageSize)
        mediaStoreFetchTrace.stop()

        mediaStoreDbCallsTrace.start()
        val reviews = imageRepository.getAllReviews()
        mediaStoreDbCallsTrace.stop()

        intermediateProcessingTrace.start()
        val sessionItems = mutableListOf<MediaItemState>()
        for (mediaItem in mediaItems) {
            val reviewIdx = reviews.binarySearch(comparison = ItemComparator(mediaItem, 5))
            val isReviewed = reviewIdx > -1
                    && reviews[reviewIdx].actionStatus != ActionResultStatus.PENDING
                    && reviews[reviewIdx].review != ActionType.SKIP
            val isReviewedInSession = reviewIdx > -1
                    && reviews[reviewIdx].actionStatus == ActionResultStatus.PENDING
                    && reviews[reviewIdx].sessionId == sessionId

            if (!isReviewed) {
                val item = MediaItemState(mediaItem)
                if (isReviewedInSession) {
                    val review = reviews[reviewIdx]
                    item.overlayState = review.review
                }
                sessionItems.add(item)
            }
        }
        intermediateProcessingTrace.stop()
        trace.stop()

        return sessionItems
    }

    /**
     * First restores items reviewed in this session with their overlay, then tops up with random
     * media that have no review.
     */
    suspend fun pickRandomImages(limit: Int, sessionId: Long): MutableList<MediaItemState> {
        val all = imageRepository.getAllMedia().toMutableList()
            .sortedWith(MediaComparator(7))
            .toMutableList()

        val filter = MediaReviewQuery(sessionIds = listOf(sessionId))
        val reviews = (imageRepository.mediaSource as MediaReviewRepository).queryMediaReviews(filter)
        val items = mutableListOf<MediaItemState>()
        for (r in reviews) {
            // Linear search by id; a review whose media is no longer present adds nothing.
            val record = all.firstOrNull { it.id == r.mediaStoreId }
            record?.let {
                val item = MediaItemState(it)
                item.overlayState = r.review
                items.add(item)
            }
        }

        val allReviews = imageRepository.getAllReviews()

        // Fill up with random media that has no review yet
        while (items.size < limit && all.size > 0) {
            val random = Random.Default
            val randomMediaToAdd = all[random.nextInt(all.size)]
            val reviewIdx = allReviews.binarySearch(
                comparison = ItemComparator(randomMediaToAdd, 3)
            )
            // A negative index means no review of any status exists for this media.
            if (reviewIdx < 0) {
                items.add(
                    MediaItemState(randomMediaToAdd),
                )
            }
            all.remove(randomMediaToAdd)
        }

        return items
    }

    /**
     * Moves to nextIndex even when applyReview returned early for an out-of-range index.
     */
    suspend fun reviewImageAt(index: Int, review: ActionType, nextIndex: Int) {
        applyReview(review, index, true)
        currentIndex = nextIndex
    }

    suspend fun loadSession(sessionId: Long) {
        // A null session from the repository becomes an exception, so no state is set.
        val session = sessionRepository.getSession(sessionId) ?: throw Exception("The session is not available")
        this.session = session
        when (this.session.cleaningType) {
            SessionType.MONTH_WISE -> {
                // A curated session without both month and year gets an empty list, so
                // currentIndex ends at -1.
                this.images = if (this.session.month != null && this.session.year != null) {
                    loadImagePage(this.session.month!!, this.session.year!!, this.session.id)
                } else {
                    ArrayList()
                }
                sortImagesBy(this.session.sortImagesBy)
                seekFirstPending()
            }
            SessionType.ALBUM_WISE -> {
                // Throws if bucketDisplayName or bucketId is null.
                this.images = loadImageItems(
                    this.session.bucketDisplayName!!,
                    this.session.bucketId!!,
                    this.session.id
                )
                sortImagesBy(this.session.sortImagesBy)
                seekFirstPending()
            }
            // Random sessions skip sortImagesBy, keeping restored session items ahead of the
            // random picks.
            SessionType.RANDOM -> {
                // A session without randomSize gets 30 items at most from the top-up.
                val limit = this.session.randomSize ?: 30
                this.images = pickRandomImages(limit, this.session.id)
                seekFirstPending()
            }
        }
    }

    /**
     * Sorts images in place with the comparator for mode; currentIndex is not moved, so callers
     * seek again afterwards, as applySortOrder does.
     */
    fun sortImagesBy(mode: SortOrder) {
        val comparator = when (mode) {
            SortOrder.NAME -> MediaComparator(8)
            SortOrder.SIZE_ASCENDING -> MediaComparator(13)
            SortOrder.DATE_ASCENDING -> MediaComparator(11)
            SortOrder.DATE_DESCENDING -> MediaComparator(10)
            SortOrder.SIZE_DESCENDING -> MediaComparator(12)
        }

        val list = this.images
        if (list.size <= 1) return
        list.sortWith(comparator)
    }

    fun applyReview(review: ActionType, index: Int, trackHistory: Boolean) {
        // Only the upper bound is checked; such an index leaves both the list and history
        // untouched.
        if (index >= this.images.size) {
            return
        }
        val mediaItem = this.images[index]
        // The history entry must read overlayState before the assignment below overwrites it, or
        // undo would restore the new review.
        if (trackHistory) {
            reviewHistory.push(
                ReviewAction(
                    oldReview = mediaItem.overlayState,
                    newReview = review,
                    atIndex = index
                )
            )
        }
        this.images[index].overlayState = review
        // Store the review as pending for the current session
        val record = CacheRecord(
            0L,
            mediaItem.mediaItem.id,
            ActionResultStatus.PENDING,
            review,
            this.session.id,
            mediaItem.mediaItem.size,
            mediaItem.mediaItem.mediaType
        )
        // A new record gets the same current time for creation and update.
        record.createdAt = Date()
        record.updatedAt = Date()
        // The cast throws ClassCastException when mediaSource is not a MediaReviewRepository;
        // pickRandomImages and undoReview make the same cast.
        val reviewRepository = imageRepository.mediaSource as MediaReviewRepository
        val database: SpongeDatabase = reviewRepository.database
        val dao = database.mediaReviewDao()
        // ReviewWriteTask performs the write inside the database transaction using the DAO, the
        // record and the repository.
        database.runInTransaction(ReviewWriteTask(dao, record, reviewRepository, 10))
    }

    /**
     * Takes back action: it leaves the review history (when it is the latest entry), the item at
     * its index gets its earlier review back (stored again, or removed when there was none), and
     * that item becomes current.
     */
    fun undoReview(action: ReviewAction) {
        // An action that is not on top leaves the history as it is, yet its item is still restored
        // below.
        if (reviewHistory.isNotEmpty() && reviewHistory.peek() == action) {
            reviewHistory.pop()
        }
        // An index beyond the list skips the restore but still becomes current.
        if (action.index < this.images.size) {
            val item = this.images[action.index]
            item.overlayState = action.oldReview
            val reviewRepository = imageRepository.mediaSource as MediaReviewRepository
            reviewRepository.database.runInTransaction(
                SyncTask(reviewRepository, item.mediaItem.id, action.oldReview)
            )
        }
        currentIndex = action.index
    }

    /**
     * Sorts the items by order, keeps the order on the session and moves to the first item
     * without a review.
     */
    fun applySortOrder(order: SortOrder) {
        // Sorting comes before seeking so that currentIndex refers to the new order.
        sortImagesBy(order)
        this.session.sortImagesBy = order
        seekFirstPending()
    }

    /**
     * Adds millis to the time spent on this session. Nothing is stored before the session has
     * loaded.
     */
    fun addTimeSpent(millis: Long) {
        // Zero or negative durations store nothing; for example 0 returns here.
        if (!this::session.isInitialized || millis <= 0L) {
            return
        }
        // The session id and the added millis go to updateSessionTimestamps.
        sessionRepository.sessionSource.updateSessionTimestamps(this.session.id, millis)
    }
}
