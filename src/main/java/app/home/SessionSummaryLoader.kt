/*
 * Totals the reviewed items and deleted bytes across sessions whose status is COMPLETE, using a
 * raw Room query against the session DAO's database. The cursor is closed and the query released
 * in a finally block, however the read ends.
 */
package app.home

import androidx.room.RoomSQLiteQuery
import app.review.MediaReviewRepository
import com.meltetia.sponge.ui.pages.home.HomeFragment
import data.SessionTotals
import review.stats.ReviewStats

class SessionSummaryLoader(
    private val fragment: HomeFragment
) {
    suspend fun run(): ReviewStats {
        val sessionDao = (fragment.viewModel.cleanupRepository.mediaSource as MediaReviewRepository).database.sessionDao()
        val query = RoomSQLiteQuery.acquire("SELECT SUM(s.deleteCount + s.keepCount + s.moveCount) as count, SUM(s.deleteSize) as size FROM Sessions as s WHERE status = ?", 1)
        query.bindString(1, "COMPLETE")
        val db = sessionDao.db
        db.assertNotSuspendingTransaction()
        val cursorValue = androidx.room.util.query(db, query, false, null)
        val entity = try {
            if (cursorValue.moveToFirst()) {
                SessionTotals(5).apply {
                    count = cursorValue.getLong(0)
                    size = cursorValue.getLong(1)
                }
            } else {
                null
            }
        } finally {
            cursorValue.close()
            query.release()
        }
        val result = entity!!
        // ReviewStats takes the size first and the count second, the reverse of the query's column
        // order.
        return ReviewStats(result.size, result.count)
    }
}
