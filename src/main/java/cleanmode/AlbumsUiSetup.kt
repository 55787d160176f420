/*
 * Sets up the fragment's list in album mode. It shows a loading state, loads the albums off the
 * main thread, and builds and attaches the list adapter with the chip's hide-completed filter. For
 * non-premium users it also shows the premium card with the album count, then shows the content.
 */
package cleanmode

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.cardstack.ui.FragmentCallbackAdapter
import app.home.HomeListAdapter
import com.meltetia.sponge.ui.controls.chip.filterschip.ModeFiltersChip
import com.meltetia.sponge.ui.pages.mode.CleanModeSelectionFragment
import com.sponge.app.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.util.Locale

suspend fun CleanModeSelectionFragment.setupAlbumsUi() {
    showLoading()
    // Only the load runs on the IO dispatcher; the adapter and view work below runs after it
    // returns, back on the caller's context.
    withContext(Dispatchers.IO) {
        albums = viewModel.loadAlbumList()
    }
    albumsAdapter = HomeListAdapter(1)
    // The list is filled from albums, so this must come after the load above.
    updateAlbumList((binding.filterChip as ModeFiltersChip).hideCompleted)

    (binding.listRecyclerView as RecyclerView).adapter = albumsAdapter
    albumsAdapter.listener = FragmentCallbackAdapter(this, 6)

    // Premium users never see the card; it is hidden for them.
    if (!prefs.isPremium()) {
        val albumCount = albums.size
        binding.premiumBottomCardView.setBackgroundResource(R.drawable.premium_gradient_with_background)

        // With 3 albums the text reads "You have 3 albums ready to be reviewed with the premium
        // version".
        binding.premiumDescriptionTextView.text = String.format(
            Locale.getDefault(),
            "You have %d albums ready to be reviewed with the premium version",
            albumCount,
        )
        binding.premiumBottomCardView.visibility = View.VISIBLE
    } else {
        binding.premiumBottomCardView.visibility = View.GONE
    }

    showContent()
}
