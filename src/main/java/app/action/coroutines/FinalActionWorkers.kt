/*
 * Coroutine steps for the final-action screen. loadDataWorker picks the next batch of staged
 * items, stores it on the fragment and runs the button and delete-request lambdas in order.
 * toggleItemWorker redraws one cell. runLambda runs each lambda inside a coroutineScope, so every
 * step finishes before the next one starts.
 */
package app.action.coroutines

import app.media.ActionType
import com.meltetia.sponge.ui.pages.action.FinalActionFragment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.coroutineScope

/**
 * Confirm button (after loadDataLambda moved to the main thread): takes the next batch of staged
 * items, at most maxDeleteBatchSize of them, as the fragment's open batch, disables the confirm
 * and cancel buttons and sends the system's delete (or trash) request for the batch. With nothing
 * staged no request is sent; the refreshList that follows then ends the screen.
 */
suspend fun loadDataWorker(fragment: FinalActionFragment) {
    val viewModel = fragment.viewModel
    // filter keeps list order and take caps the count. With 1,200 staged items and
    // maxDeleteBatchSize 500, the batch is the first 500 in list order.
    val batch = viewModel.items.filter { it.isStaged() }.take(viewModel.maxDeleteBatchSize)
    // Set before the request goes out, so the fragment holds the batch the request covers.
    fragment.items = batch
    // The buttons are disabled even when the batch is empty.
    runLambda(DisableButtonsLambda(fragment, null))
    if (batch.isNotEmpty()) {
        runLambda(CreateDeleteRequestLambda(fragment, batch, null))
    }
}

/**
 * After an item was toggled (on the main thread): redraws that item's cell, whose overlay follows
 * the new action. The item object changed in place, so the list diff alone would not redraw it.
 */
suspend fun toggleItemWorker(fragment: FinalActionFragment, itemId: Long) {
    runLambda(NotifyItemChangedLambda(fragment, itemId, null))
}

/**
 * Whether the item is still marked to go: deleted for good or moved to the trash.
 */
fun MediaItem.isStaged(): Boolean = action == ActionType.DELETE || action == ActionType.TRASH

/**
 * Runs one of the decompiled coroutine bodies (a SuspendLambda taking the CoroutineScope) in the
 * caller's context and waits for it.
 */
@Suppress("UNCHECKED_CAST")
suspend fun runLambda(lambda: Any) {
    // The cast is unchecked; anything that is not a suspend CoroutineScope lambda fails when it is
    // invoked.
    val block = lambda as suspend CoroutineScope.() -> Unit
    // coroutineScope returns only after the block and any children it starts have finished; a
    // failure inside is rethrown to the caller.
    coroutineScope { block() }
}
