/*
 * Narrows the final-action items to one month. page loads that month's MediaStore items, keeps
 * their ids in a set, then keeps the items whose mediaId is in the set. toFinalActionItem turns a
 * MediaStore item into a final-action item with no action set.
 */
package app.continuation

import app.action.coroutines.MediaItem as FinalActionItem
import media.MediaItem

/**
 * The month filter of TrashedMediaRepository.pager: keeps the items of one month of one year, the
 * ones MediaStoreLoader.loadMedia selects for that month (date added, or date taken when that
 * preference is on).
 */
class MediaPager(private val repository: TrashedMediaRepository) {

    /**
     * Items of the 0-based month of the year, in list order.
     */
    fun page(items: List<FinalActionItem>, month: Int, year: Int): List<FinalActionItem> {
        // A HashSet makes each membership test constant time, so filtering n items costs about n
        // lookups rather than n scans.
        val ids = repository.mediaStore.loadMedia(repository.getMediaTypes(), month, year)
            .mapTo(HashSet()) { it.id }
        // List order and duplicates are kept. For items with ids 1, 2 and 3 where the month holds
        // ids 2 and 9, the result is the item with id 2.
        return items.filter { it.mediaId in ids }
    }
}

/**
 * The final-action screen's item for one MediaStore item: id, uri, date added and size; no action
 * staged yet.
 */
internal fun MediaItem.toFinalActionItem(): FinalActionItem = FinalActionItem(id, uri, dateAdded, size)
