/*
 * Reads completed sessions from the repository, newest first. Each becomes a list row with a title
 * chosen by cleaning type and counts summed from the session.
 */
package com.meltetia.sponge.ui.pages.sessions.completed

import androidx.lifecycle.ViewModel
import completed.CompletedSessionItem
import photos.SessionRepository
import session.SessionStatus
import session.SessionType
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

/** Loads the finished sessions for the completed sessions screen. */
class CompletedSessionsViewModel(
    private val sessionRepository: SessionRepository,
) : ViewModel() {

    /**
     * Completed sessions, most recently finished first. Reviewed counts every kept, deleted and
     * moved item (as the home summary does), deleted counts deleted and moved items, and the space
     * saved is the session's deleted size.
     */
    suspend fun loadCompletedItems(): List<CompletedSessionItem> {
        // The descending sort is stable, so sessions with the same updatedAt keep the repository's
        // order.
        return sessionRepository.sessionSource.getSessionsByStatus(SessionStatus.COMPLETE)
            .sortedByDescending { it.updatedAt }
            .map { session ->
                val type = session.cleaningType
                val title = when (type) {
                    // A missing month or year falls back to 0 instead of failing.
                    SessionType.MONTH_WISE -> monthTitle(session.month ?: 0, session.year ?: 0)
                    SessionType.ALBUM_WISE -> session.bucketDisplayName ?: "Album wise Cleaning"
                    else -> "Random"
                }
                CompletedSessionItem(
                    session.id,
                    title,
                    session.updatedAt,
                    (session.keepCount + session.deleteCount + session.moveCount).toLong(),
                    (session.deleteCount + session.moveCount).toLong(),
                    session.deleteSize.toLong(),
                    type,
                )
            }
    }

    /** "MMMM yyyy" for a 0-based month; day 1 is set first so a long month never rolls over. */
    private fun monthTitle(month: Int, year: Int): String {
        // Starts from the current date in the default time zone; on the 31st, month 1 without day
        // 1 would resolve to early March.
        val calendar = Calendar.getInstance()
        calendar[Calendar.DAY_OF_MONTH] = 1
        calendar[Calendar.MONTH] = month
        calendar[Calendar.YEAR] = year
        // A new formatter per call, since SimpleDateFormat is not thread-safe; the month name
        // follows the default locale.
        return SimpleDateFormat("MMMM yyyy", Locale.getDefault()).format(calendar.time)
    }
}
