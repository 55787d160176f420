/*
 * Fetches the completion percent, stores it in the IntRef shared with the caller, then passes that
 * same ref to ProgressTextUpdater on the main thread.
 */
package app.home

import com.meltetia.sponge.ui.pages.home.HomeFragment
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class HomeStatsLoader(
    private val fragment: HomeFragment,
    private val source: Ref.IntRef
) {
    suspend fun run() {
        source.element = fragment.viewModel.getCompletionPercent()
        withContext(Dispatchers.Main) {
            ProgressTextUpdater(fragment, source).run()
        }
    }
}
