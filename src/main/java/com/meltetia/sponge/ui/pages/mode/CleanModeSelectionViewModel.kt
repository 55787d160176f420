/*
 * Builds the album and month lists for the clean-mode selection screen, and finds or creates the
 * random cleaning session. Both list loaders read all media and all stored reviews from dataSource
 * and the pending sessions from repository. They group the media into items that count total and
 * reviewed entries and keep a thumbnail, then attach the id of a matching pending session. Each
 * loader also logs a one-time "device_review_complete" event and records that in preferences.
 * Firebase performance traces time the fetch, database and processing phases, and toMonthKey
 * reuses one shared Calendar field.
 */
package com.meltetia.sponge.ui.pages.mode

import app.media.ActionResultStatus
import app.media.ActionType
import androidx.core.os.bundleOf
import androidx.lifecycle.ViewModel
import app.billing.BillingRepository
import cleanmode.AlbumListItem
import cleanmode.MonthKey
import cleanmode.MonthListItem
import com.google.firebase.perf.FirebasePerformance
import app.media.MediaStoreLoader
import photos.SessionRepository
import session.PendingSession
import session.SessionType
import app.prefs.AppPreferences
import timber.log.Timber
import app.analytics.AnalyticsLogger
import app.continuation.TrashedMediaRepository
import java.util.Calendar
import java.util.Date
import app.review.MediaReviewRepository

class CleanModeSelectionViewModel(
    billingRepository: BillingRepository,
    private val performance: FirebasePerformance,
    private val preferences: AppPreferences,
    private val analytics: AnalyticsLogger,
    private val repository: SessionRepository,
    mediaStoreLoader: MediaStoreLoader,
    private val dataSource: TrashedMediaRepository
) : ViewModel() {

    /** Read by CleanModeSelectionFragment when it creates an album or month session. */
    val createSessionUseCase = CreateSessionUseCase(preferences, billingRepository)

    /** Read by CleanModeSelectionFragment to reset a month's or an album's reviews. */
    val mediaReviewsUseCase by lazy { MediaReviewsUseCase(dataSource.mediaSource as MediaReviewRepository) }

    /**
     * Returns one AlbumListItem per distinct album name and id pair, in order of first appearance
     * in getAllMedia, since mutableMapOf keeps insertion order.
     */
    suspend fun loadAlbumList(): List<AlbumListItem> {
        val MEDIA_QUERY_LATENCY_SELECTION_PREFIX = "mode_selection_"
        val ALBUM_LIST_DB_CALL = MEDIA_QUERY_LATENCY_SELECTION_PREFIX + "album_list_db_call_time"
        val ALBUM_LIST_MEDIA_LOADER_FETCH =
            MEDIA_QUERY_LATENCY_SELECTION_PREFIX + "album_list_medistore_fetch_time"
        val INITIAL_PROCESSING = MEDIA_QUERY_LATENCY_SELECTION_PREFIX + "initial_processing_time"
        val ANALYTICS_PROCESSING = MEDIA_QUERY_LATENCY_SELECTION_PREFIX + "analytics_processing_time"
        val DEVICE_CLEAN_COMPLETE_PREF_KEY = "device_clean_complete"
        val DEVICE_CLEAN_COMPLETE_SESSION_KEY = "count"

        val albumDbCallTrace = performance.newTrace(ALBUM_LIST_DB_CALL)
        val albumMediaLoaderFetchTrace = performance.newTrace(ALBUM_LIST_MEDIA_LOADER_FETCH)
        val initialProcessingTrace = performance.newTrace(INITIAL_PROCESSING)
        val analyticsProcessingTrace = performance.newTrace(ANALYTICS_PROCESSING)

        albumMediaLoaderFetchTrace.start()
        val mediaItems = dataSource.getAllMedia()
        albumMediaLoaderFetchTrace.stop()

        albumDbCallTrace.start()
        val dbReviewed = dataSource.getAllReviews()
        albumDbCallTrace.stop()

        // This trace stays open through grouping, session matching and the analytics step until it
        // stops just before the return.
        initialProcessingTrace.start()
        val pendingSessions = repository.getPendingSessions()

        // The key joins name and id, so two albums with the same name but different ids stay
        // separate; a null name becomes "Others" and a null id becomes 0.
        val albumNamesMap = mutableMapOf<String, AlbumListItem>()
        mediaItems.forEach { mediaItem ->
            val bucketName = mediaItem.albumName ?: "Others"
            val bucketId = mediaItem.albumId ?: 0
            val key = "$bucketName,$bucketId"

            // binarySearch only gives correct results if getAllReviews returns reviews sorted
            // ascending by mediaStoreId; a miss yields a negative index. An item whose review is
            // PENDING or SKIP is counted as not reviewed.
            val dbIndex = dbReviewed.binarySearch { compareValues(it.mediaStoreId, mediaItem.id) }
            val isAlreadyReviewed =
                dbIndex > -1 && !(dbReviewed[dbIndex].actionStatus == ActionResultStatus.PENDING
                        || dbReviewed[dbIndex].review == ActionType.SKIP)

            // The first media item seen for a key creates the entry and supplies its thumbnail,
            // and later items only add to the counts.
            albumNamesMap.getOrPut(key) {
                AlbumListItem(bucketName, bucketId)
            }.run {
                if (isAlreadyReviewed) reviewedImagesCount++
                totalImagesCount++
                if (thumbnail == null) {
                    thumbnail = mediaItem.uri
                }
            }
        }

        // When several pending sessions match an album on both name and id, find attaches the
        // first one.
        val albumNames = albumNamesMap.values.toList().apply {
            forEachIndexed { index, albumListItem ->
                pendingSessions.find {
                    it.bucketDisplayName == albumListItem.bucketName && it.bucketId == albumListItem.bucketId
                }?.let {
                    this[index].ongoingSessionId = it.id
                }
            }
        }

        analyticsProcessingTrace.start()
        // Reported once, when every item on the device has been reviewed
        if (!preferences.sharedPreferences.getBoolean(DEVICE_CLEAN_COMPLETE_PREF_KEY, false)) {
            // all() is true on an empty list, so with no media at all the event still fires, with
            // the label "0-100".
            if (albumNames.all { it.totalImagesCount <= it.reviewedImagesCount }) {
                // The label groups the total into ranges; for example, 150 items across all albums
                // gives "101-200".
                val reviewedCount = toSizeRangeLabel(albumNames.sumOf { it.totalImagesCount })
                val bundle = bundleOf(DEVICE_CLEAN_COMPLETE_SESSION_KEY to reviewedCount)
                try {
                    analytics.analytics.logEvent("device_review_complete", bundle)
                } catch (e: Exception) {
                    // Analytics failures are ignored
                }
                // The flag is written even when logEvent threw, so the event is attempted only
                // once per install of these preferences.
                preferences.sharedPreferences.edit().putBoolean(DEVICE_CLEAN_COMPLETE_PREF_KEY, true).apply()
            }
        }
        analyticsProcessingTrace.stop()
        initialProcessingTrace.stop()
        return albumNames
    }

    private val calendar = Calendar.getInstance()
    /**
     * Calendar.MONTH is zero-based, so January gives month 0, and the default time zone decides
     * which month a date near midnight falls into.
     */
    fun toMonthKey(date: Date): MonthKey {
        calendar.time = date
        return MonthKey(calendar.get(Calendar.MONTH), calendar.get(Calendar.YEAR))
    }

    suspend fun loadMonthList(): List<MonthListItem> {
        val TAG = "mode_selection_month_list_data_load_time"
        val MEDIA_QUERY_LATENCY_SELECTION_PREFIX = "mode_selection_"
        val MONTH_LIST_DB_CALL = MEDIA_QUERY_LATENCY_SELECTION_PREFIX + "month_list_db_call_time"
        val MONTH_LIST_MEDIA_LOADER_FETCH =
            MEDIA_QUERY_LATENCY_SELECTION_PREFIX + "month_list_medistore_fetch_time"
        val INITIAL_PROCESSING = MEDIA_QUERY_LATENCY_SELECTION_PREFIX + "initial_processing_time"
        val ANALYTICS_PROCESSING = MEDIA_QUERY_LATENCY_SELECTION_PREFIX + "analytics_processing_time"
        val DEVICE_CLEAN_COMPLETE_PREF_KEY = "device_clean_complete"
        val DEVICE_CLEAN_COMPLETE_SESSION_KEY = "count"

        // The finally block stops this overall trace even when loading throws; the phase traces
        // inside are not stopped on that path.
        val loadTimeTrace = FirebasePerformance.startTrace(TAG)
        try {
            val monthDbCallTrace = performance.newTrace(MONTH_LIST_DB_CALL)
            val monthMediaLoaderFetchTrace =
                performance.newTrace(MONTH_LIST_MEDIA_LOADER_FETCH)
            val initialProcessingTrace = performance.newTrace(INITIAL_PROCESSING)
            val analyticsProcessingTrace = performance.newTrace(ANALYTICS_PROCESSING)

            monthMediaLoaderFetchTrace.start()
            val mediaItems = dataSource.getAllMedia()
            monthMediaLoaderFetchTrace.stop()

            monthDbCallTrace.start()
            val dbReviewed = dataSource.getAllReviews()
            monthDbCallTrace.stop()

            initialProcessingTrace.start()
            val pendingSessions = repository.getPendingSessions()
            val monthNameMap = mutableMapOf<String, MonthListItem>()

            // A dateTaken of 0 is treated as missing, so that item falls back to dateAdded even
            // when the preference is on.
            val queryDateTakenEnabled =
                preferences.sharedPreferences.getBoolean("images_by_date_taken_enabled", false)
            mediaItems.forEach { mediaItem ->
                val date = when {
                    queryDateTakenEnabled && mediaItem.dateTaken.time != 0L -> mediaItem.dateTaken
                    else -> mediaItem.dateAdded
                }
                val monthKey = toMonthKey(date)
                val month = monthKey.month
                val year = monthKey.year
                // The key "month,year" keeps the same month in different years apart, e.g. "0,Y"
                // and "0,Y-1".
                val key = "$month,$year"

                val dbIndex = dbReviewed.binarySearch { compareValues(it.mediaStoreId, mediaItem.id) }
                val isAlreadyReviewed = dbIndex > -1
                        && !(dbReviewed[dbIndex].actionStatus == ActionResultStatus.PENDING
                        || dbReviewed[dbIndex].review == ActionType.SKIP)

                monthNameMap.getOrPut(key) {
                    MonthListItem(month, year)
                }.run {
                    if (isAlreadyReviewed) reviewedImagesCount++
                    totalImagesCount++
                    if (thumbnail == null) {
                        thumbnail = mediaItem.uri
                    }
                }
            }

            val monthList = monthNameMap.values.toList()
            // A month picks the first pending session whose month and year both match it, using
            // the same zero-based month as toMonthKey.
            monthList.forEachIndexed { index, monthListItem ->
                pendingSessions.find {
                    it.month == monthListItem.month && it.year == monthListItem.year
                }?.let {
                    monthList[index].apply {
                        Timber.d("$this")
                        ongoingSessionId = it.id
                    }
                }
            }

            // Newest first: year descending, then month descending, so month 0 of year Y comes
            // before month 11 of year Y-1.
            val months = monthList.sortedWith(
                compareByDescending<MonthListItem> { it.year }.thenByDescending { it.month }
            )
            analyticsProcessingTrace.start()
            // Reported once, when every item on the device has been reviewed
            if (!preferences.sharedPreferences.getBoolean(DEVICE_CLEAN_COMPLETE_PREF_KEY, false)) {
                // Same one-time device-complete check as in loadAlbumList, here applied to the
                // month groups, which hold the same media.
                if (months.all { it.totalImagesCount <= it.reviewedImagesCount }) {
                    val reviewedCount =
                        toSizeRangeLabel(
                            months.sumOf { it.totalImagesCount })
                    val bundle = bundleOf(DEVICE_CLEAN_COMPLETE_SESSION_KEY to reviewedCount)
                    try {
                        analytics.analytics.logEvent("device_review_complete", bundle)
                    } catch (e: Exception) {
                        // Analytics failures are ignored
                    }
                    preferences.sharedPreferences.edit().putBoolean(DEVICE_CLEAN_COMPLETE_PREF_KEY, true)
                        .apply()
                }
            }
            analyticsProcessingTrace.stop()
            initialProcessingTrace.stop()
            return months
        } finally {
            loadTimeTrace.stop()
        }
    }

    /**
     * Returns the id of the first pending RANDOM session, or else inserts a new one and returns
     * the id from insertSession.
     */
    suspend fun getRandomSessionId(randomCount: Int): Long {
        val pendingSessions = repository.getPendingSessions()
        // An existing random session is reused as is; the given count applies only when a new
        // session is created.
        return (pendingSessions.find { it.cleaningType == SessionType.RANDOM })?.id
            ?: repository.sessionSource.insertSession(
                PendingSession(0L).apply {
                    this.randomSize = randomCount
                    sortImagesBy = repository.preferences.sort
                    cleaningType = SessionType.RANDOM
                }
            )
    }

    companion object {
        /**
         * Each upper bound is inclusive: 100 gives "0-100", 101 gives "101-200", and anything
         * above 10000 gives "10000+"; zero and negative sizes fall in "0-100".
         */
        fun toSizeRangeLabel(size: Long): String = when {
            size <= 100 -> "0-100"
            size <= 200 -> "101-200"
            size <= 500 -> "201-500"
            size <= 1000 -> "501-1000"
            size <= 2000 -> "1001-2000"
            size <= 5000 -> "2001-5000"
            size <= 10000 -> "5001-10000"
            else -> "10000+"
        }
    }
}
