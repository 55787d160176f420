package com.meltetia.sponge.ui.pages.trash

import app.continuation.TrashedMediaRepository

/**
 * The trashed media (items with a completed TRASH review that the media store holds in its trash),
 * under the name TrashFragment reads: TrashedMediaRepository.getTrashedMedia.
 */
suspend fun TrashedMediaRepository.getTrashItems(): List<oa.MediaItem> = getTrashedMedia()

/**
 * A trash grid item for one trashed media-store item, not selected. TrashFragment passes the item
 * as a named argument, which the Java class's constructor cannot take.
 */
fun MediaItem(mediaStoreItem: oa.MediaItem): app.trash.ui.MediaItem = app.trash.ui.MediaItem(mediaStoreItem)
