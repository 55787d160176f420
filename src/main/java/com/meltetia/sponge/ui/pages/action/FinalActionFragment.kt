/*
 * Runs the last step of a swipe session, with data work on the IO dispatcher and view updates on
 * Main. onViewCreated starts load, which reloads the staged items through the view model and then
 * builds the grid and buttons. Taps go through toggleImageReview to toggleItemStateLambda. Every
 * request sent or answered ends in refreshList, which holds refreshLock while it checks the open
 * batch in items against the completed reviews in the database. A finished batch adds its bytes to
 * spaceSavedBytes and clears items; then either loadDataWorker requests the next batch or
 * showSuccess closes the session and hands both totals to StorageCheckLambda.
 */
package com.meltetia.sponge.ui.pages.action

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.IntentSenderRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import app.action.coroutines.FinalActionFragmentArgs
import app.action.coroutines.MediaItem
import app.action.coroutines.MediaListAdapter
import app.action.coroutines.StorageCheckLambda
import app.action.coroutines.UpdateTrashOptionLambda
import app.action.coroutines.isStaged
import app.action.coroutines.runLambda
import app.action.coroutines.setupViewsLambda
import app.action.coroutines.toggleItemStateLambda
import app.analytics.AnalyticsLogger
import app.media.ActionResultStatus
import app.prefs.AppPreferences
import app.review.MediaReviewRepository
import app.trash.ui.TrashResultCallback
import app.ui.binding.CountDialogBinding
import com.meltetia.sponge.ui.controls.header.HeaderView
import com.sponge.app.R
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext
import session.events.MediaReviewQuery
import util.CoroutineResultUtils.formatFileSize

/**
 * Final action of a swipe session: lists the items the user swiped to delete, lets a tap take an
 * item out of the deletion (and back in), switches between moving to the trash and deleting for
 * good, and sends the system's delete (or trash) request for the staged items, in batches of at
 * most [FinalActionViewModel.maxDeleteBatchSize]. Once nothing is left staged it completes the
 * session's reviews and moves on to the success screen with the session's review count and the
 * bytes freed.
 *
 * Most of the work is done by the pieces in app.action.coroutines: setupViewsLambda,
 * FinalActionClickListener 0..3, UpdateTrashOptionLambda, loadDataLambda / loadDataWorker,
 * DisableButtonsLambda, CreateDeleteRequestLambda, TrashResultCallback (kind 2),
 * deleteSelectedItems, toggleItemStateLambda / toggleItemWorker, NotifyItemChangedLambda and
 * StorageCheckLambda.
 */
@AndroidEntryPoint
class FinalActionFragment : Fragment() {

    /**
     * Static wrappers let code outside this class reach the private suspend functions load and
     * loadItems; each forwards to the given fragment.
     */
    companion object {

        /** First load of the screen (FinalActionLoadContinuation's entry). */
        @JvmStatic
        suspend fun load(fragment: FinalActionFragment) = fragment.load()

        /** Re-reads the staged items (FinalActionItemsContinuation's entry). */
        @JvmStatic
        suspend fun loadItems(fragment: FinalActionFragment): List<MediaItem> = fragment.loadItems()
    }

    @Inject
    lateinit var analytics: AnalyticsLogger

    @Inject
    lateinit var preferences: AppPreferences

    lateinit var binding: CountDialogBinding

    lateinit var adapter: MediaListAdapter

    /**
     * Scoped to this fragment and kept across configuration changes, so isLoaded and the loaded
     * items survive a rotation and reload can skip the database.
     */
    val viewModel: FinalActionViewModel by viewModels()

    private val args: FinalActionFragmentArgs by navArgs()

    /**
     * The batch of items in the system request now shown (or last shown) to the user; null when
     * no request is open. deleteSelectedItems completes the reviews of exactly these.
     */
    var items: List<MediaItem>? = null

    /** Bytes of the items whose deletion the system confirmed while this screen was open. */
    private var spaceSavedBytes = 0L

    /**
     * Serializes refreshList; a kotlinx Mutex is not reentrant, so code running inside withLock
     * must not call refreshList again or it waits forever.
     */
    private val refreshLock = Mutex()

    /**
     * Launches the system's delete / trash confirmation; TrashResultCallback kind 2 completes the
     * reviews when it is granted and re-enables the buttons either way.
     */
    @JvmField
    @Suppress("UNCHECKED_CAST")
    val deleteRequestLauncher: ActivityResultLauncher<IntentSenderRequest> = registerForActivityResult(
        ActivityResultContracts.StartIntentSenderForResult(),
        TrashResultCallback(2, this) as ActivityResultCallback<ActivityResult>
    )

    /** The session whose staged items this screen deletes. */
    val sessionId: Long
        get() = args.sessionId

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = CountDialogBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The header is looked up by id and may be absent, in which case the back arrow gets no
        // handler.
        view.findViewById<HeaderView>(R.id.header_view)?.setOnBackClickListener {
            findNavController().popBackStack()
        }
        // Runs on the main thread and is cancelled when the fragment is destroyed; load moves its
        // database read to IO itself.
        lifecycleScope.launch {
            load()
        }
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, including the first one and the return from each system
        // confirmation.
        lifecycleScope.launch(Dispatchers.IO) {
            resumeAction()
        }
    }

    /**
     * Tap on a thumbnail (the adapter's selectionListener, also FragmentCallbackAdapter kind 1):
     * flips the item between DELETE and SKIP off the main thread.
     */
    fun toggleImageReview(mediaId: Long) {
        lifecycleScope.launch(Dispatchers.IO) {
            toggleItemStateLambda(this@FinalActionFragment, mediaId)
        }
    }

    /**
     * Reads the session's staged items (storing their total size with the session), then sets up
     * the grid and the buttons.
     */
    private suspend fun load() {
        // Its Boolean is ignored, so the grid and buttons are set up even when nothing is staged;
        // it runs first so the view model holds the items before setupViewsLambda starts.
        syncState()
        setupViewsLambda(this)
    }

    /**
     * Reloads the staged items from the database and stores their total size as the session's
     * delete size. Returns whether any item is staged.
     */
    suspend fun syncState(): Boolean = withContext(Dispatchers.IO) {
        viewModel.refreshImages(sessionId)
    }

    /**
     * Shows the items as they are in memory (loading them first if that has not happened yet):
     * hands them to the grid and sets the message, trash switch and confirm texts. A toggled item
     * stays listed with its new action, so it can be toggled back.
     */
    suspend fun reload() {
        // Only the first reload reads the database; later ones show the in-memory list, so a
        // toggle made since then is kept.
        if (!viewModel.isLoaded) {
            withContext(Dispatchers.IO) { viewModel.loadImages(sessionId) }
        }
        withContext(Dispatchers.Main) {
            // Only staged items count: with five listed and one toggled to SKIP, the texts are
            // built for 4 and the size sums those 4 items.
            val staged = viewModel.items.filter { it.isStaged() }
            runLambda(UpdateTrashOptionLambda(this@FinalActionFragment, staged.size, null))
            showTotalSize(staged)
        }
    }

    /**
     * Re-reads what is still staged after a request was sent or answered. When the open batch's
     * reviews are complete, the system granted it: its bytes count as saved, and the next batch is
     * requested, or, when nothing is left, the success screen follows.
     */
    suspend fun refreshList() = refreshLock.withLock {
        // Runs once after the request is sent and once after it is granted, possibly at the same
        // time: one at a time, and the batch is checked before the items are read again.
        val batch = items
        // Set only by the call that finds the batch complete; items is cleared under the lock, so
        // a concurrent refresh sees null and neither counts the bytes twice nor requests another
        // batch.
        var batchDone = false
        // If the batch holds 3 items and only 2 of their reviews are COMPLETE, nothing is counted,
        // items keeps the batch and the else branch only refreshes the texts.
        if (batch != null && isCompleted(batch)) {
            // For example, granted batches of 2,000,000 and 500,000 bytes leave spaceSavedBytes at
            // 2,500,000 for the success screen.
            spaceSavedBytes += batch.sumOf { it.sizeBytes }
            items = null
            batchDone = true
        }
        // Read after the batch is checked and cleared, inside the same lock.
        val remaining = loadItems()
        val staged = remaining.filter { it.isStaged() }
        when {
            // The success screen needs both a granted batch and nothing left staged; toggling
            // every item off without a granted request only updates the texts.
            batchDone && staged.isEmpty() -> showSuccess()
            batchDone -> withContext(Dispatchers.Main) {
                // More items than one request may carry: the next request follows at once.
                runLambda(UpdateTrashOptionLambda(this@FinalActionFragment, staged.size, null))
                showTotalSize(staged)
                // Still inside refreshLock and on Main: the lock is released only after the next
                // request has been started.
                app.action.coroutines.loadDataWorker(this@FinalActionFragment)
            }
            else -> withContext(Dispatchers.Main) {
                // Request sent but not yet granted, or no batch open: the batch stays in items for
                // the next check and only the texts change.
                runLambda(UpdateTrashOptionLambda(this@FinalActionFragment, staged.size, null))
                showTotalSize(staged)
            }
        }
    }

    /**
     * Marks the session as used now (its place among the pending sessions) when the screen comes
     * back to the front.
     */
    suspend fun resumeAction() {
        viewModel.refreshSession(sessionId)
    }

    /**
     * Whether every item of the batch has its review completed (deleteSelectedItems ran after the
     * system granted the request). An empty batch counts as completed.
     */
    private suspend fun isCompleted(batch: List<MediaItem>): Boolean {
        // An empty batch is consumed at once: 0 bytes are added and the next step follows without
        // a query.
        if (batch.isEmpty()) return true
        val completed = withContext(Dispatchers.IO) {
            viewModel.getRepositoryHolder().mediaSource.queryMediaReviews(
                MediaReviewQuery(
                    mediaStoreIds = batch.map { it.mediaId },
                    sessionIds = listOf(sessionId),
                    actionStatuses = listOf(ActionResultStatus.COMPLETE),
                )
            )
        }
        // A set gives constant-time lookups and folds duplicate rows; for batch ids 10 and 11 with
        // only 10 returned, the result is false.
        val completedIds = completed.mapTo(HashSet()) { it.mediaStoreId }
        return batch.all { it.mediaId in completedIds }
    }

    /** The items still staged for deletion in this session, read again from the database. */
    private suspend fun loadItems(): List<MediaItem> = withContext(Dispatchers.IO) {
        viewModel.loadImages(sessionId)
        viewModel.items
    }

    /**
     * Completes every review of the session (so home closes it), then goes to the success screen
     * with the number of items reviewed in the session and the bytes freed here.
     */
    private suspend fun showSuccess() {
        // Marks every review of the session COMPLETE, including items toggled to SKIP here;
        // mediaSource must be a MediaReviewRepository or the cast throws ClassCastException.
        val session = withContext(Dispatchers.IO) {
            (viewModel.getRepositoryHolder().mediaSource as MediaReviewRepository).database.mediaReviewDao()
                .updateActionStatusBySession(sessionId, ActionResultStatus.COMPLETE)
            viewModel.refreshSession(sessionId)
        }
        // All four counts are summed, skips included: keep 10, delete 5, skip 3 and move 2 give
        // 20; a null session passes 0 below.
        val reviewCount: Long? = session?.let { it.keepCount + it.deleteCount + it.skipCount + it.moveCount }
        withContext(Dispatchers.Main) {
            runLambda(StorageCheckLambda(reviewCount ?: 0L, spaceSavedBytes, this@FinalActionFragment, null))
        }
    }

    /** "Total size: 12.5 MB" of the staged items, under the message. */
    private fun showTotalSize(staged: List<MediaItem>) {
        // The coroutine can outlive the view, since lifecycleScope follows the fragment; with no
        // view the size is not shown.
        val view = view ?: return
        val sizeText = view.findViewById<TextView>(R.id.total_size_text_view) ?: return
        sizeText.text = getString(R.string.final_action_total_size, formatFileSize(staged.sumOf { it.sizeBytes }, requireContext()))
    }
}
