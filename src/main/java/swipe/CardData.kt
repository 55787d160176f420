package swipe

import media.MediaItem

/**
 * What one card shows: the media item (a), its position in the session (b), the session's item
 * count (c), whether video plays with sound (d, pref "video_play_sound") and the delete swipe
 * direction (e), which places the delete and keep indicators.
 */
data class CardData(
    val a: MediaItem,
    val b: Int,
    val c: Int,
    val d: Boolean,
    val e: SwipeDirection,
)
