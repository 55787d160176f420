/*
 * Fills the home screen once the in-progress items are known, choosing between a list view and an
 * empty view. With items, it hands them to the fragment's adapter, may offer a one-time reminder
 * prompt, and refreshes the completion and backup-warning state. Without items, it publishes
 * review checkpoints on the IO dispatcher and shows the empty layout. It touches views, so it must
 * run on the main thread, as HomeDataLoader arranges.
 */
package app.home

import android.os.Build
import android.view.View
import com.meltetia.sponge.ui.pages.home.HomeFragment
import com.sponge.app.R
import app.action.coroutines.DialogDismissLambda
import app.ui.binding.ObserverSet
import confirmdialog.ConfirmDialogConfig
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import util.CoroutineResultUtils

class HomeContentUpdater(
    private val list: List<InProgressListItem>,
    private val fragment: HomeFragment,
) {
    suspend fun run() {
        if (list.isNotEmpty()) {
            val adapter = fragment.adapter
            adapter.submitList(list)
            // The prompt needs all three conditions: never suggested before, permission never
            // denied, and API level TIRAMISU (33) or higher.
            if (!fragment.preferences.sharedPreferences.getBoolean("reminder_push_notification_suggested", false) && !fragment.preferences.sharedPreferences.getBoolean("push_notification_permission_denied", false) && Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                // The flag is written before the dialog appears, so the prompt is offered at most
                // once even if the user dismisses it.
                fragment.preferences.sharedPreferences.edit().putBoolean("reminder_push_notification_suggested", true).apply()
                val color = CoroutineResultUtils.resolveColor(fragment.requireContext(), R.attr.primaryButtonBackgroundColor)
                val builder = ConfirmDialogConfig(fragment.requireContext())
                builder.title = "Don't leave it hanging!"
                builder.message = "Do you want to enable weekly reminders for unfinished cleaning?"
                builder.accentColor = color
                builder.positiveLabel = "Yes"
                builder.negativeLabel = "No"
                builder.positiveListener = DialogActionHandler(0, fragment)
                builder.negativeListener = DialogDismissLambda(1)
                ObserverSet(builder).show()
            }
            HomeFragment.loadCompletionPercent(fragment)
            HomeFragment.updateCloudBackupWarning(fragment)
            fragment.binding.fullContentView.setVisibility(View.VISIBLE)
        } else {
            // The publisher queries the view model here on IO and switches back to Main itself for
            // its text updates.
            withContext(Dispatchers.IO) { ReviewCheckpointPublisher(fragment).run() }
            fragment.preferences.sharedPreferences.edit().putBoolean("images_by_date_taken_enabled", true).apply()
            HomeFragment.updateCloudBackupWarning(fragment)
            fragment.binding.emptyPendingSessionsLayout.setVisibility(View.VISIBLE)
        }
        // Hidden on both branches.
        fragment.binding.loadingLayout.setVisibility(View.GONE)
    }
}
