/*
 * Updates the home screen's review text and logs analytics events as the completion percent
 * crosses fixed marks. With no completed sessions, it shows the photo count instead and stops.
 * Otherwise it shows the percent, then logs one device_review_checkpoint event for each mark newly
 * reached. The highest logged mark is stored in preferences, so each mark is logged once.
 */
package app.home

import androidx.core.os.bundleOf
import com.meltetia.sponge.ui.pages.home.HomeFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class ReviewCheckpointPublisher(
    private val fragment: HomeFragment
) {
    suspend fun run() {
        var count = fragment.viewModel.countCompletedSessions()
        if (count <= 0) {
            count = fragment.viewModel.countPhotos()
            withContext(Dispatchers.Main) {
                DiscoveredTextUpdater(fragment, count).run()
            }
            return
        }
        val percent = fragment.viewModel.getCompletionPercent()
        withContext(Dispatchers.Main) {
            ReviewedTextUpdater(fragment, percent).run()
        }
        val marks = listOf(20, 50, 75, 90, 100)
        if (percent >= marks.first()) {
            val prefKey = "checkpoint_event_publish_mark"
            val currentMark = fragment.preferences.sharedPreferences.getInt(prefKey, 0)
            if (currentMark < marks.last()) {
                // Publish every mark passed since the last published one
                for (mark in marks) {
                    // Example: a stored mark of 20 and a percent of 80 log 50 and 75, store 75,
                    // then stop at 90.
                    if (currentMark + 1 <= mark && mark <= percent) {
                        val analytics = fragment.analytics
                        val params = arrayOf<Pair<String, Any?>>(
                            Pair("count", mark)
                        )
                        analytics.logEvent(
                            bundleOf(*params),
                            "device_review_checkpoint"
                        )
                        fragment.preferences.sharedPreferences.edit().putInt(prefKey, mark).apply()
                    } else if (mark > percent) {
                        break
                    }
                }
            }
        }
    }
}
