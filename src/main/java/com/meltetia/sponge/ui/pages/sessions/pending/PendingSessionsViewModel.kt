/*
 * Builds summaries of pending cleanup sessions, newest first, each with a type label, a
 * description and a progress percentage. Every session loads the media it covers (one month, one
 * album, or all media), then looks up each item in the full review list by binary search to count
 * open items and this session's pending reviews. A Firebase Performance trace times the whole load
 * and is stopped in finally, so it also ends when a repository call throws.
 */
package com.meltetia.sponge.ui.pages.sessions.pending

import app.continuation.TrashedMediaRepository
import androidx.lifecycle.ViewModel
import photos.SessionRepository
import com.google.firebase.perf.metrics.Trace
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import app.sessions.SessionSummary
import media.MediaItem
import app.media.ActionResultStatus
import app.media.ActionType
import session.SessionType
import app.review.ItemComparator

class PendingSessionsViewModel(
    val sessionRepository: SessionRepository, val cleanupService: TrashedMediaRepository
) : ViewModel() {
    suspend fun loadPendingItems(): List<SessionSummary> {
        val myTrace = Trace.create("pending_sessions_data_load_time")
        myTrace.start()
        try {
            // Reviews are loaded once and shared by all sessions; binarySearch below only gives
            // correct indexes if this list is sorted in the same order that ItemComparator
            // compares.
            val trashedItems = cleanupService.getAllReviews()
            val pendingSessionSummaries = sessionRepository.getPendingSessions()
                .sortedWith(compareByDescending { it.createdAt })
                .map { session ->

                    val allItems: List<MediaItem> = when (session.cleaningType) {
                        // A MONTH_WISE session must carry month and year, otherwise the !! throws
                        // and the whole load fails.
                        SessionType.MONTH_WISE -> {
                            cleanupService.mediaStore.loadMedia(
                                cleanupService.getMediaTypes(), session.month!!, session.year!!
                            )
                        }

                        // An ALBUM_WISE session must carry bucketDisplayName and bucketId, for the
                        // same reason.
                        SessionType.ALBUM_WISE -> {
                            cleanupService.getMediaInAlbum(
                                session.bucketDisplayName!!, session.bucketId!!
                            )
                        }

                        SessionType.RANDOM -> {
                            cleanupService.getAllMedia()
                        }
                    }
                    var totalCount = 0f
                    var pendingCount = 0f

                    for (mediaItem in allItems) {
                        // A negative index means the item has no review at all.
                        val trashedItemIndex =
                            trashedItems.binarySearch { trashed ->
                                ItemComparator(mediaItem, 7).invoke(trashed) as Int
                            }
                        // An item whose review is already completed, and is not a SKIP, counts as
                        // done and is left out of the total.
                        val found = trashedItemIndex > -1 && trashedItems[trashedItemIndex].actionStatus != ActionResultStatus.PENDING && trashedItems[trashedItemIndex].review != ActionType.SKIP
                        // Pending reviews only count toward this session when they belong to it by
                        // sessionId; a SKIP never counts.
                        val pendingReview =
                            trashedItemIndex > -1 && trashedItems[trashedItemIndex].actionStatus == ActionResultStatus.PENDING && trashedItems[trashedItemIndex].sessionId == session.id && trashedItems[trashedItemIndex].review != ActionType.SKIP

                        if (!found) {
                            totalCount++
                        }
                        if (pendingReview) {
                            pendingCount++
                        }
                    }

                    val sessionType = when (session.cleaningType) {
                        SessionType.MONTH_WISE -> "Month wise Cleaning"
                        SessionType.ALBUM_WISE -> "Album wise Cleaning"
                        SessionType.RANDOM -> "Random"
                    }
                    val sessionDescription = when (session.cleaningType) {
                        SessionType.MONTH_WISE ->
                                /* month name followed by the year */
                                SimpleDateFormat("MMMM", Locale.getDefault()).let<DateFormat, String> { dateFormat ->
                                    val calendar = Calendar.getInstance()
                                    // Calendar.MONTH is zero-based, so a month of 0 formats as
                                    // January.
                                    // Day 1 first, so that on the 29th to 31st a shorter month does not roll
                                    // over into the next one.
                                    calendar[Calendar.DAY_OF_MONTH] = 1
                                    calendar[Calendar.MONTH] = session.month!!
                                    "${dateFormat.format(calendar.time)} ${session.year!!}"
                                }

                        SessionType.ALBUM_WISE -> session.bucketDisplayName!!
                        SessionType.RANDOM -> "Random"
                    }

                    // The last value is pending over open items: for example, 10 items with 2
                    // completed reviews give a total of 8, and 4 pending reviews give 4 / 8 * 100
                    // = 50. With a total of 0, float division yields NaN rather than throwing.
                    SessionSummary(
                        session.id,
                        session.cleaningType,
                        sessionType,
                        sessionDescription,
                        session.createdAt,
                        session.updatedAt,
                        (pendingCount / totalCount) * 100
                    )
                }.toList()
            return pendingSessionSummaries
        } finally {
            myTrace.stop()
        }
    }
}
