package com.meltetia.sponge.ui.controls.swipecardstack

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.widget.FrameLayout
import androidx.core.view.children
import app.media.ActionType
import analytics.AnalyticsSupport
import swipe.CardData
import swipe.CardPosition
import swipe.SwipeCardView
import com.sponge.app.R
import media.MediaType
import app.imagelist.MediaItemState
import app.prefs.AppPreferences
import app.fenbevex.ReviewAction
import swipe.SwipeDirection
import app.cardstack.ui.CardStackReviewListener
import app.cardstack.ui.FragmentCallbackAdapter

/**
 * Parent card stack view; the top card is the last child.
 */
class SwipeCardStack(context: Context, attrs: AttributeSet) : FrameLayout(context, attrs) {

    companion object {
        const val DEFAULT_INDEX = 0
    }

    var currentIndex: Int = 0

    lateinit var mediaList : List<MediaItemState>
    private val recycledCards: MutableList<SwipeCardView> = mutableListOf()

    private fun getCard(): SwipeCardView {

        // Reuses the most recently pooled card. Callbacks are set only when a card is created, so
        // pooled cards keep them.
        val card = if (recycledCards.isEmpty()) null else recycledCards.removeAt(recycledCards.lastIndex)
        return if (card != null) {
            card
        } else {
            val card = SwipeCardView(context)
            // A swiped card leaves the stack, joins the pool, and the stack advances one item.
            card.onSwipeComplete = {
                removeView(card)
                recycledCards.add(card)
                refreshCards(currentIndex + 1)
            }
            card.onUndoComplete = {
                refreshCards(currentIndex)
            }
            // The review of an animated swipe is reported once the card has left the screen.
            card.onSwiped = CardStackReviewListener(this, card)
            card
        }
    }

    @JvmField val preferences = AppPreferences(context)

    @JvmField
    var swipeDirection = SwipeDirection.LEFT
    @JvmField
    var swipeEnabled = true // config to disable swipe gesture
    @JvmField
    var playSound = false

    @JvmField var swipeListener: ((Int, ActionType, Int) -> Unit)? = null
    @JvmField
    var undoListener: ((ReviewAction) -> Unit)? = null

    /**
     * @param state given by swipe event
     * set the topcard programatically
     */
    fun swipeTopCard(state: ActionType) {
        // Only KEEP and DELETE animate, so directionFor below is never null. Anything else, or any
        // action with swiping disabled, goes to swipeListener.
        if (swipeEnabled && (state == ActionType.KEEP || state == ActionType.DELETE)) {
            if (children.count() > 0) {
                val topCard = children.last() as SwipeCardView
                val direction = directionFor(state)!!
                val transition: Int
                if (direction == SwipeDirection.LEFT) {
                    transition = R.id.card_start_to_left
                } else {
                    transition = R.id.card_start_to_right
                }

                with(topCard.binding.root) {
                    setTransition(transition)
                    transitionToEnd()
                }
            }
        } else {
            // Posting defers the callback to a later main-looper pass, after this call returns.
            Handler(Looper.getMainLooper()).post {
                swipeListener?.invoke(currentIndex, state, currentIndex + 1)
            }
        }
    }

    fun directionFor(state: ActionType): SwipeDirection? {
        if (state == ActionType.KEEP) {
            // KEEP leaves opposite the delete side, e.g. with LEFT, DELETE goes LEFT and KEEP goes
            // RIGHT.
            return when (swipeDirection) {
                SwipeDirection.LEFT -> SwipeDirection.RIGHT
                SwipeDirection.RIGHT -> SwipeDirection.LEFT
            }
        }
        else if (state == ActionType.DELETE)
            return swipeDirection
        else {
            return null
        }
    }

    /**
     * Brings a card for the given review back in from off screen.
     */
    fun undoSwipe(review: ReviewAction) {
        // The card re-enters from the off-screen side its action swipes toward. SKIP, or any
        // review with swiping disabled, is passed to undoListener instead.
        if (swipeEnabled && review.newReview != ActionType.SKIP) {
            val card = getCard()
            val isLeftSwipe = directionFor(review.newReview) == SwipeDirection.LEFT
            val offset = if (isLeftSwipe) CardPosition.UNDO_LEFT else CardPosition.UNDO_RIGHT

            // review.index must lie within mediaList.
            card.bindConfig(CardData(mediaList[review.index].mediaItem, review.index, mediaList.size, playSound, swipeDirection), offset)
            addView(card)
            card.review = review
            card.onUndone = FragmentCallbackAdapter(this, 0)
            card.binding.root.transitionToEnd()
        } else {
            Handler(Looper.getMainLooper()).post {
                undoListener?.invoke(review)
            }
        }
    }

    fun refreshCards(toStart: Int) {
        currentIndex = toStart
        // The top card is the last child, bound to currentIndex and marked active. An empty stack
        // gets a card inserted at the bottom.
        if (currentIndex < mediaList.size) {
            val top = if (children.count() > 0) children.last() as SwipeCardView else getCard()
            AnalyticsSupport.track()
            top.bindConfig(CardData(mediaList[currentIndex].mediaItem, currentIndex, mediaList.size, playSound, swipeDirection), CardPosition.TOP)
            top.active = true
            if (children.count() < 1) addView(top, 0)


            // Only the top card plays video, from position 0.
            if (mediaList[currentIndex].mediaItem.mediaType == MediaType.VIDEO) {
                top.playVideo(0)
            } else {
                with(top.binding.videoView) {
                    stopPlayback()
                    setAlpha(0f)
                }
            }
        }
        // The card beneath shows the next item, with its video stopped and hidden. On the last
        // item, every card but the top is removed.
        if (currentIndex < mediaList.size - 1) {

            val under = if (children.count() > 1) children.elementAt(children.count() - 2) as SwipeCardView else getCard()
            under.bindConfig(CardData(mediaList[currentIndex + 1].mediaItem, currentIndex + 1, mediaList.size, playSound, swipeDirection), CardPosition.TOP)
            under.active = false

            with(under.binding.videoView) {
                this.stopPlayback()
                setAlpha(0f)
            }
            if (children.count() < 2) {
                addView(under, 0)
            }
        } else if (children.count() > 1) {
            removeViews(0, children.count() - 1)
        }
        // keep at most three cards in the stack
        if (children.count() > 3) removeViews(0, children.count() - 3)
    }

    /**
     * The review a swipe toward direction stands for: the delete side deletes, the other side
     * keeps.
     */
    fun actionFor(direction: SwipeDirection): ActionType {
        return if (direction == swipeDirection) ActionType.DELETE else ActionType.KEEP
    }

    /**
     * Reports the review of a card that left through direction, with the position after it as
     * the next one to show.
     */
    fun onCardSwiped(position: Int, direction: SwipeDirection) {
        swipeListener?.invoke(position, actionFor(direction), position + 1)
    }

    /**
     * Ends an animated undo: the review goes to the undo listener, which restores it.
     */
    fun onUndoComplete(review: ReviewAction) {
        undoListener?.invoke(review)
    }
}
