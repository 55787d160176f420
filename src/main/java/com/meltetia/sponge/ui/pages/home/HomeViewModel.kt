/*
 * Serves the home screen with figures drawn from the media, review and session repositories: a
 * photo count, a count of completed sessions, an overall completion percentage and up to two
 * in-progress session cards. To build the cards, it walks each pending session's media and matches
 * every item against the stored reviews by binary search. Each session then either goes to a
 * transactional SessionTask or becomes a progress item. A separate maintenance pass, gated by a
 * timestamp in shared preferences, removes reviews whose media is no longer found. The class holds
 * no fields besides the injected repositories, preferences and performance object.
 */
package com.meltetia.sponge.ui.pages.home

import app.media.ActionResultStatus
import app.media.ActionType
import androidx.lifecycle.ViewModel
import app.continuation.TrashedMediaRepository
import com.google.firebase.perf.metrics.Trace
import app.billing.BillingRepository
import app.home.InProgressListItem
import com.google.firebase.perf.FirebasePerformance
import photos.SessionRepository
import app.prefs.AppPreferences
import session.events.MediaReviewQuery
import session.SessionType
import session.SessionStatus
import settings.AuthRepository
import sorting.OrderComparator
import app.review.ItemComparator
import app.review.MediaReviewRepository
import store.SessionTask
import util.CoroutineResultUtils.formatMonthYear

class HomeViewModel(
    val database: BillingRepository,
    val settingsStore: AuthRepository,
    val preferences: AppPreferences,
    private val performance: FirebasePerformance,
    private val sessionRepository: SessionRepository,
    val cleanupRepository: TrashedMediaRepository,
) : ViewModel() {
    /**
     * Counts every item getAllMedia returns, with no filtering applied here.
     */
    suspend fun countPhotos(): Int {
        return cleanupRepository.getAllMedia().size
    }

    suspend fun loadCleaningItems(): List<InProgressListItem> {
        val sessions = mutableListOf<InProgressListItem>()
        // Fetched once and reused for every session, so each lookup below is an in-memory binary
        // search; ItemComparator(item, 7) only finds matches if this list is sorted in the order
        // it compares by.
        val actionItems = cleanupRepository.getAllReviews()
        val pendingSessions = sessionRepository.getPendingSessions().sortedWith(OrderComparator(14))

        for (session in pendingSessions) {
            var totalItemCount = 0
            var reviewedItemCount = 0

            // MONTH_WISE and ALBUM_WISE sessions assert their month/year or bucket fields with !!,
            // so a session of either type missing them throws a NullPointerException here.
            val items = when (session.cleaningType) {
                SessionType.MONTH_WISE -> {
                    val month = session.month
                    val year = session.year
                    cleanupRepository.mediaStore.loadMedia(
                        cleanupRepository.getMediaTypes(),
                        month!!,
                        year!!
                    )
                }

                SessionType.ALBUM_WISE -> {
                    cleanupRepository.getMediaInAlbum(
                        albumName = session.bucketDisplayName!!,
                        albumId = session.bucketId!!
                    )
                }

                SessionType.RANDOM -> {
                    cleanupRepository.getAllMedia()
                }
            }

            for (item in items) {
                // binarySearch returns the index when found and a negative insertion point
                // otherwise, so any index of 0 or more means this item has a stored review.
                val dbItemIndex = actionItems.binarySearch(comparison = ItemComparator(item, 7))
                val dbItem = if (dbItemIndex > -1) actionItems[dbItemIndex] else null
                // Items with no review, a PENDING review or a SKIP review stay in totalItemCount,
                // and a PENDING, non-SKIP review tied to this session also counts as reviewed in
                // it. For example, 10 items with 2 COMPLETE, 3 PENDING in this session and 5
                // unreviewed give a total of 8 and reviewed 3.
                val isReviewed = dbItem != null
                        && dbItem.actionStatus != ActionResultStatus.PENDING
                        && dbItem.review != ActionType.SKIP
                val isReviewedInSession = dbItem?.actionStatus == ActionResultStatus.PENDING
                        && dbItem?.sessionId == session.id
                        && dbItem?.review != ActionType.SKIP
                
                if (!isReviewed) totalItemCount++
                if (isReviewedInSession) reviewedItemCount++
            }
            
            // A session with no media, or with none of its items pending in it, gets no card and
            // is instead passed to SessionTask with the value 1 inside a database transaction.
            if (reviewedItemCount == 0 || items.isEmpty()) {
                val sessionStore = sessionRepository.sessionSource
                sessionStore.database.runInTransaction(SessionTask(sessionStore, session.id, 1))
            } else {
                val title = when (session.cleaningType) {
                    SessionType.MONTH_WISE -> "Month wise Cleaning"
                    SessionType.ALBUM_WISE -> "Album wise Cleaning"
                    SessionType.RANDOM -> "Random"
                }

                val subTitle = when (session.cleaningType) {
                    SessionType.MONTH_WISE -> formatMonthYear(
                        session.month!!,
                        session.year!!
                    )

                    SessionType.ALBUM_WISE -> session.bucketDisplayName!!
                    SessionType.RANDOM -> "Random"
                }
                // reviewedItemCount > 0 here, and every item counted there is also counted in
                // totalItemCount, so the divisor is never zero. For example, 3 of 12 gives 25.0.
                sessions.add(
                    InProgressListItem(
                        id = session.id,
                        cleaningType = session.cleaningType,
                        topTitle = title,
                        middleTitle = subTitle,
                        createdAt = session.createdAt,
                        updatedAt = session.updatedAt,
                        progressPercent = (reviewedItemCount.toFloat() / totalItemCount).times(
                            100
                        ),
                        month = session.month ?: 1,
                        year = session.year ?: 2000
                    )
                )
                // The loop stops once two cards exist, so later sessions in the sorted order are
                // neither shown nor passed to SessionTask during this call.
                if (sessions.size >= 2) {
                    break
                }
            }
        }
        return sessions

    }

    //remove actions for items that does not exist in the device.
    suspend fun cleanDatabase() {

        // A missing key yields 0, which is older than any cutoff, so the first call always
        // proceeds. The Long literal in the cutoff keeps 30 days, 2,592,000,000 ms, out of Int
        // arithmetic, whose maximum is 2,147,483,647.
        val lastCleanup = preferences.sharedPreferences.getLong("last_db_cleanup", 0)
        // runs at most once every 30 days
        if (lastCleanup > java.util.Date().time - (1000L * 60 * 60 * 24 * 30)) {
            return
        }

        // The trace is stopped only at the end, after the timestamp is saved.
        val trace = Trace.create("db_clean_up")
        trace.start()
        val actionItems = cleanupRepository.getAllReviews()
        val mediaItems = cleanupRepository.getAllMedia().sortedWith(OrderComparator(13))

        // map is used only for its side effect. For each review, find scans the media linearly for
        // a matching id; when none matches and the review has an id, that id goes to
        // deleteByMediaStoreId. The cast throws ClassCastException if mediaSource is not a
        // MediaReviewRepository.
        actionItems.map {
            val found = mediaItems.find { m -> m.id == it.mediaStoreId }
            if (null == found) {
                it.id?.let { actionId ->
                    (cleanupRepository.mediaSource as MediaReviewRepository).database.mediaReviewDao()
                        .deleteByMediaStoreId(actionId)
                }
            }
        }
        // Written only after the loop finishes, so a call that throws part way keeps the old
        // timestamp and the next call runs the scan again.
        preferences.sharedPreferences.edit()
            .putLong("last_db_cleanup", java.util.Date().time).apply()
        trace.stop()
    }

    suspend fun countCompletedSessions(): Int {
        // Counts only the sessions the source returns for the COMPLETE status.
        val sessions = sessionRepository.sessionSource.getSessionsByStatus(SessionStatus.COMPLETE)
        return sessions.size
    }

    /**
     * get % of completion of all the items in the device
     * @return Int
     */
    suspend fun getCompletionPercent(): Int {
        var completedMediaCount = 0L
        val items = cleanupRepository.getAllMedia()
        val total = items.size
        val query = MediaReviewQuery()
        query.actionStatuses = listOf(ActionResultStatus.COMPLETE)

        val completedReviews = cleanupRepository.mediaSource.queryMediaReviews(query)
        // With no media, this returns 0 before any division, though the review query above has
        // already run.
        if (total < 1) {
            return 0
        }

        //for each item in the list loop over allactions and check if the item is reviewed/completed
        items.forEach { item ->
            //check if the item exists in the action session
            val foundAction = completedReviews.binarySearch(comparison = ItemComparator(item, 6))
            // completedReviews must be sorted to match ItemComparator(item, 6) for this lookup to be
            // valid.
            if (foundAction >= 0) {
                completedMediaCount++
            }
        }
        // Each media item adds at most one, so the result stays between 0 and 100. Long division
        // truncates, so 2 completed of 3 gives 200 / 3 = 66.
        val percent = (completedMediaCount * 100) / total
        //divide completed by total to get the percentage
        return percent.toInt()
    }
}
