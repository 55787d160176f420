/*
 * Loads the in-progress cleaning items and renders them on the main thread, and only after the
 * screen is updated does it call cleanDatabase on the view model.
 */
package app.home

import com.meltetia.sponge.ui.pages.home.HomeFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class HomeDataLoader(
    private val fragment: HomeFragment
) {
    suspend fun run() {
        val list = fragment.viewModel.loadCleaningItems()
        withContext(Dispatchers.Main) {
            HomeContentUpdater(list, fragment).run()
        }
        fragment.viewModel.cleanDatabase()
    }
}
