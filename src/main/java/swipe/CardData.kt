package swipe

import media.MediaItem

/**
 * What one card shows: the media item, its position in the session, the session's item count,
 * whether video plays with sound (pref "video_play_sound") and the delete swipe direction, which
 * places the delete and keep indicators.
 */
data class CardData(
    val mediaItem: MediaItem,
    val position: Int,
    val itemCount: Int,
    val playSound: Boolean,
    val deleteDirection: SwipeDirection,
)
