/*
 * Switches to Main only around the fragment's own calls; the repository clear and the preference
 * write run on the caller's dispatcher.
 */
package resetapp

import com.meltetia.sponge.ui.pages.settings.reset_app.ResetAppFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * UI-side data is cleared on Main first, then the repository and the tutorial flag, so the
 * tutorial is shown again.
 */
suspend fun ResetAppFragment.resetAppData() {
    withContext(Dispatchers.Main) {
        clearLocalData()
    }
    val repository = viewModel.value.resetAppUseCase
    // The transaction makes clearAll all-or-nothing.
    repository.database.runInTransaction { repository.clearAll() }
    // apply writes to disk in the background, so finishReset does not wait for that write.
    preferences.sharedPreferences.edit().putBoolean("swipe_clean_tutorial_viewed", false).apply()
    withContext(Dispatchers.Main) {
        finishReset()
    }
}
