/*
 * Sets up the fragment's list in month mode. It loads months off the main thread, records an
 * analytics event there, then attaches a month adapter filtered by the chip's hide-completed
 * state. It shows content at the end.
 */
package cleanmode

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.cardstack.ui.FragmentCallbackAdapter
import app.home.HomeListAdapter
import com.meltetia.sponge.ui.controls.chip.filterschip.ModeFiltersChip
import com.meltetia.sponge.ui.pages.mode.CleanModeSelectionFragment
import analytics.AnalyticsSupport
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun CleanModeSelectionFragment.setupMonthsUi() {
    showLoading()
    // Hidden before loading, so the card never appears in this mode, whatever the premium status.
    binding.premiumBottomCardView.visibility = View.GONE
    withContext(Dispatchers.IO) {
        months = viewModel.loadMonthList()
        months.toString()
        // Runs on the IO dispatcher, after the load has finished.
        AnalyticsSupport.trackMonthsLoaded()
    }
    monthsAdapter = HomeListAdapter(2)
    updateMonthList((binding.filterChip as ModeFiltersChip).hideCompleted)

    (binding.listRecyclerView as RecyclerView).adapter = monthsAdapter
    monthsAdapter.listener = FragmentCallbackAdapter(this, 7)

    showContent()
}
