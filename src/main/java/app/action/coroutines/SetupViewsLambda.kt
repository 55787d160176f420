/*
 * Builds the fragment's screen by installing a fresh MediaListAdapter in a three-column grid and
 * routing item selection to toggleImageReview. It then reloads, wires four buttons, and swaps the
 * loading layout for the content.
 */
package app.action.coroutines

import android.view.View
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import com.meltetia.sponge.ui.pages.action.FinalActionFragment
import kotlinx.coroutines.launch

suspend fun setupViewsLambda(fragment: FinalActionFragment) {
    val adapter = MediaListAdapter(0)
    // The adapter is stored on the fragment first, because the next lines read it back from
    // fragment.adapter.
    fragment.adapter = adapter

    fragment.binding.recyclerView.layoutManager = GridLayoutManager(fragment.requireContext(), 3)
    fragment.binding.recyclerView.adapter = fragment.adapter

    fragment.adapter.selectionListener = { id: Long ->
        fragment.toggleImageReview(id)
    }

    fragment.reload()

    val binding = fragment.binding
    // The info button appears only when the item count exceeds maxDeleteBatchSize, so 500 items
    // with a maximum of 500 keep it hidden.
    val visibility = if (fragment.viewModel.items.size > fragment.viewModel.maxDeleteBatchSize) View.VISIBLE else View.GONE
    binding.multipleRequestsInfoButton.visibility = visibility

    // Each button gets its own FinalActionClickListener code, from 0 to 3.
    binding.decideLaterButton.setOnClickListener(FinalActionClickListener(fragment, 0))
    binding.trashToggle.setOnClickListener(FinalActionClickListener(fragment, 1))
    binding.deleteButton.setOnClickListener(FinalActionClickListener(fragment, 2))
    binding.multipleRequestsInfoButton.setOnClickListener(FinalActionClickListener(fragment, 3))
    // The content is shown only after every listener is attached.
    binding.loadingLayout.visibility = View.GONE
    binding.contentLayout.visibility = View.VISIBLE
}
