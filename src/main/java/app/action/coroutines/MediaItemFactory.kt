/*
 * Kotlin factory over the Java MediaItem. It builds with the four-argument constructor, then sets
 * isSystemTrashed and action on the new object before returning it. sizeBytes defaults to 0.
 */
package app.action.coroutines

import android.net.Uri
import app.media.ActionType
import java.util.Date

/**
 * Builds a final-action [MediaItem] with named arguments, as FinalActionViewModel copies each
 * loaded item with the action staged for it (the Java class cannot take named arguments). The
 * date the Java constructor checks is not kept, so the current time stands in for it.
 */
fun MediaItem(
    mediaId: Long,
    contentUri: Uri,
    isSystemTrashed: Boolean,
    action: ActionType?,
    sizeBytes: Long = 0L,
): MediaItem = MediaItem(mediaId, contentUri, Date(), sizeBytes).also { item ->
    item.isSystemTrashed = isSystemTrashed
    // A null action leaves the item unstaged: isStaged is true only for DELETE and TRASH.
    item.action = action
}
