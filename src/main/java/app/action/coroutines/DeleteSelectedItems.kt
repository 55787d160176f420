/*
 * Collects the media ids of the fragment's items and, when there are any, either marks them for
 * trash through the repository or sets their review status to COMPLETE. The fragment's list is
 * refreshed afterwards in every case.
 */
package app.action.coroutines

import app.media.ActionResultStatus
import app.media.ActionType
import app.review.MediaReviewRepository
import com.meltetia.sponge.ui.pages.action.FinalActionFragment
import tasks.ReviewWriteTask

suspend fun deleteSelectedItems(fragment: FinalActionFragment) {
    // A null item list becomes an empty list, so nothing is written.
    val list = fragment.items?.map { fileData ->
        fileData.mediaId
    } ?: emptyList<Long>()

    if (list.isNotEmpty()) {
        val model = fragment.viewModel
        // When the preference has never been set, it reads as false and the status path is taken.
        val moveToTrash = fragment.preferences.sharedPreferences.getBoolean("move_to_trash_default", false)

        // The cast throws if mediaSource is not a MediaReviewRepository.
        val repository = model.getRepositoryHolder().mediaSource as MediaReviewRepository

        if (moveToTrash) {
            repository.updateReviews(list, ActionType.TRASH)
        } else {
            // For example, 999 ids take the single DAO call, while 1000 ids go to ReviewWriteTask.
            if (list.size < 1000) {
                repository.database.mediaReviewDao().updateStatus(list, ActionResultStatus.COMPLETE)
            } else {
                // Large lists are updated through a task run in one transaction
                val task = ReviewWriteTask(list, repository, ActionResultStatus.COMPLETE, 11)
                repository.database.runInTransaction(task)
            }
        }
    }

    // This also runs when the list was empty.
    fragment.refreshList()
}
