/*
 * Finds an item by id, flips its action, and saves the new action through a SyncTask inside a
 * database transaction. It then reloads the fragment and runs toggleItemWorker on the main thread.
 */
package app.action.coroutines

import app.media.ActionType
import app.review.MediaReviewRepository
import app.review.SyncTask
import com.meltetia.sponge.ui.pages.action.FinalActionFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun toggleItemStateLambda(fragment: FinalActionFragment, itemId: Long) {
    val viewModel = fragment.viewModel

    // Flip the item between DELETE and SKIP and store the new action
    val fileData = viewModel.items.firstOrNull { it.mediaId == itemId }
    // When the id is unknown, nothing is written, but the reload and the worker still run.
    if (fileData != null) {
        // Any action other than DELETE becomes DELETE.
        val updatedAction =
            if (fileData.action == ActionType.DELETE) ActionType.SKIP else ActionType.DELETE
        fileData.action = updatedAction

        val repository = viewModel.getRepositoryHolder().mediaSource as MediaReviewRepository
        repository.database.runInTransaction(
            SyncTask(
                repository,
                fileData.mediaId,
                updatedAction
            )
        )
    }

    fragment.reload()
    withContext(Dispatchers.Main) {
        toggleItemWorker(fragment, itemId)
    }
}
