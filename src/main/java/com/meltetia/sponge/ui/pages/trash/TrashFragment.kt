/*
 * Shows trashed media in a three-column grid with the item count and total size, and lets the user
 * switch into a selection mode to delete or restore items. Loading reads the trash through the
 * view model's repository on the IO dispatcher, then switches to the main thread to fill
 * trashItems, the texts and the adapter. It runs when the view is created and again whenever a
 * delete or restore request launched through the two launchers returns RESULT_OK. The binding,
 * adapter and trashItems are lateinit, so each must be assigned before anything reads it.
 */
package com.meltetia.sponge.ui.pages.trash

import app.action.coroutines.MediaListAdapter
import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import com.sponge.app.R
import com.sponge.app.databinding.FragmentTrashBinding
import dagger.hilt.android.AndroidEntryPoint
import util.CoroutineResultUtils.formatFileSize
import util.hide
import util.show
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.trash.ui.MediaItem
import app.trash.ui.ApplyItemsLambda
import app.action.coroutines.runLambda
import photos.SessionRepository

@AndroidEntryPoint
class TrashFragment : Fragment() {

    lateinit var binding: FragmentTrashBinding

    lateinit var adapter: MediaListAdapter

    /**
     * Assigned only on the main thread at the end of each load, so reading it before the first
     * load completes throws.
     */
    lateinit var trashItems: List<MediaItem>

    @Inject
    lateinit var sessionRepository: SessionRepository

    /**
     * The remote-config holder. Its maxItemsPerRequest caps one system delete or restore request;
     * the screen's controls (TrashActionClickListener) read it under this name.
     */
    @Inject
    lateinit var config: app.config.RemoteConfigHolder

    private val viewModel: TrashViewModel by viewModels()

    /**
     * Registered as a field initializer because the Activity Result API needs launchers registered
     * before the fragment starts. On RESULT_OK it leaves selection mode and reloads the trash off
     * the main thread; any other result leaves the selection as it was.
     */
    @JvmField
    val deleteRequestLauncher =
        registerForActivityResult(ActivityResultContracts.StartIntentSenderForResult()) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                exitSelectionMode()
                lifecycleScope.launch(Dispatchers.IO) {
                    loadTrashItems()
                }
            }
        }

    /**
     * Same handling as deleteRequestLauncher, applied to the result of a restore request.
     */
    @JvmField
    val restoreRequestLauncher =
        registerForActivityResult(ActivityResultContracts.StartIntentSenderForResult()) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                exitSelectionMode()
                lifecycleScope.launch(Dispatchers.IO) {
                    loadTrashItems()
                }
            }
        }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentTrashBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        adapter = MediaListAdapter(1)
        binding.recyclerView.apply {
            layoutManager = GridLayoutManager(requireContext(), 3)
            adapter = this@TrashFragment.adapter
        }

        lifecycleScope.launch(Dispatchers.IO) {
            loadTrashItems()
        }
    }

    private suspend fun loadTrashItems() {
        // Show the loading state while the trash is being read
        withContext(Dispatchers.Main) {
            binding.loadingLayout.show()
        }

        // Runs on the caller's dispatcher, which is IO for both shown launches in this class, so
        // the repository read stays off the main thread.
        val mediaItems = viewModel.repository.getTrashedMedia().map { item ->
            MediaItem(
                item
            )
        }

        // Sums the raw sizes before formatting. For example, items of 1,000, 2,000 and 500 bytes
        // give 3,500, which formatFileSize then turns into display text.
        val totalSize = mediaItems.sumOf { item -> item.mediaStoreItem.size }

        val totalSizeText = formatFileSize(totalSize, requireContext())

        val numItems = mediaItems.size
        // Views may only be changed on the main thread, so trashItems and every view update are
        // grouped in this block.
        withContext(Dispatchers.Main) {
            trashItems = mediaItems

            binding.itemCountTextView.text = getString(
                R.string.x_items,
                numItems.toString()
            )

            binding.itemSizeTextView.text = getString(
                R.string.x,
                totalSizeText
            )

            binding.loadingLayout.hide()
            adapter.submitList(mediaItems)

            // An empty trash shows only the empty layout; otherwise the controls are set and
            // selection mode is left (ApplyItemsLambda).
            runLambda(ApplyItemsLambda(numItems, this@TrashFragment, mediaItems, totalSizeText, null))
        }
    }

    /**
     * The select text now selects every item instead of entering selection mode. The info card
     * becomes INVISIBLE, so it keeps its space in the layout.
     */
    fun enterSelectionMode() {
        adapter.setSelectionMode(true)

        binding.apply {
            deleteAllButton.visibility = View.GONE
            deleteSelectedButton.visibility = View.VISIBLE
            restoreSelectedButton.visibility = View.VISIBLE
            cancelSelectionTextView.visibility = View.VISIBLE
            selectItemsTextView.text = getString(R.string.select_all)
            selectItemsTextView.setOnClickListener {
                adapter.selectAll()
            }
            infoCardView.visibility = View.INVISIBLE
        }
    }

    fun exitSelectionMode() {
        adapter.setSelectionMode(false)

        binding.apply {
            deleteAllButton.show()
            deleteSelectedButton.hide()
            restoreSelectedButton.hide()
            cancelSelectionTextView.hide()
            selectItemsTextView.text = getString(R.string.select_items)
            infoCardView.show()
            // Rebinds the listener so that the next tap enters selection mode again, undoing the
            // select-all binding set in enterSelectionMode.
            selectItemsTextView.setOnClickListener {
                enterSelectionMode()
            }
        }
    }

    companion object {
        /**
         * loadTrashItems for the Java pieces (TrashLoadContinuation, AfterDeleteLambda,
         * AfterTrashLambda).
         */
        @JvmStatic
        suspend fun loadTrashItems(fragment: TrashFragment) = fragment.loadTrashItems()
    }
}
