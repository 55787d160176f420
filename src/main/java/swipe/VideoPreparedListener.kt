/*
 * Configures playback and starts it once the card's player reports that it is ready.
 */
package swipe

import android.media.MediaPlayer

/**
 * Starts a card's video once it is prepared: it loops, shows over the thumbnail, and is muted
 * unless the card's data asks for sound.
 */
class VideoPreparedListener(private val card: SwipeCardView) : MediaPlayer.OnPreparedListener {

    override fun onPrepared(mediaPlayer: MediaPlayer) {
        // A card without data plays muted.
        val withSound = card.cardData?.playSound ?: false
        mediaPlayer.isLooping = true
        if (withSound) {
            mediaPlayer.setVolume(1f, 1f)
        } else {
            mediaPlayer.setVolume(0f, 0f)
        }
        // The video view is made opaque here, once playback can start.
        card.binding.videoView.alpha = 1f
        card.binding.videoView.start()
    }
}
