package com.meltetia.sponge.ui.pages.trash

/**
 * A trash grid item for one trashed media-store item, not selected. TrashFragment passes the item
 * as a named argument, which the Java class's constructor cannot take.
 */
fun MediaItem(mediaStoreItem: media.MediaItem): app.trash.ui.MediaItem = app.trash.ui.MediaItem(mediaStoreItem)
