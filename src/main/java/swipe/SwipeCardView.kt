package swipe

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.view.Gravity
import android.view.LayoutInflater
import android.view.MotionEvent
import android.widget.FrameLayout
import android.widget.Toast
import androidx.constraintlayout.motion.widget.MotionLayout
import com.bumptech.glide.Glide
import com.sponge.app.R
import com.sponge.app.databinding.ControlSwipeCardBinding
import dagger.hilt.android.internal.managers.ViewComponentManager
import dagger.hilt.internal.GeneratedComponentManager
import app.di.ViewComponent as ViewComponentImpl
import app.swipe.service.SwipeComponent as SwipeCardViewInjector
import swipe.SwipeDirection
import analytics.AnalyticsSupport
import media.MediaType
import app.analytics.AnalyticsLogger
import state.SwipeState
import touch.TouchHelper
import app.fenbevex.ReviewAction
import kotlin.math.abs

class SwipeCardView @JvmOverloads constructor(context: Context) : FrameLayout(context),
    MotionLayout.TransitionListener, GeneratedComponentManager<Any> {
    /**
     * Must stay above init: property initializers and init blocks run in textual order, and init
     * calls generatedComponent().
     */
    private var componentManager: ViewComponentManager? = null

    val binding: ControlSwipeCardBinding =
        ControlSwipeCardBinding.bind(
            LayoutInflater.from(context).inflate(R.layout.control_swipe_card, this, false).also { addView(it) }
        )

    lateinit var analytics: AnalyticsLogger
    private var injected = false

    init {
        // Injection runs once per instance.
        if (!injected) {
            injected = true
            // Field injection through the generated view component
            analytics = ((generatedComponent() as SwipeCardViewInjector) as ViewComponentImpl)
                .singletonComponent.analyticsLoggerProvider.get() as AnalyticsLogger
        }

        binding.root.setTransitionListener(this)
        binding.fullScreenCardView.setOnClickListener {
            // Taps do nothing without bound data or while the card is active.
            val current = config ?: return@setOnClickListener
            if (active) return@setOnClickListener
            Toast.makeText(
                context,
                if (current.mediaItem.mediaType == MediaType.VIDEO) R.string.full_screen_video_detail_not_implemented_yet else R.string.full_screen_photo_detail_not_implemented_yet,
                Toast.LENGTH_LONG
            ).show()
        }
    }

    var active: Boolean = false

    var onSwipeProgress: ((SwipeCardView, Float) -> Unit)? = null
    var onSwipeComplete: (() -> Unit)? = null
    var onUndoComplete: ((SwipeCardView) -> Unit)? = null
    private val touchHelper = TouchHelper(context)
    private var config: CardData? = null
    private var pendingState: SwipeState? = null

    /**
     * The review this card was brought back for by an undo; set by the stack before the undo
     * animation runs.
     */
    var review: ReviewAction? = null

    /**
     * Called with the card's position and the side it left through when a swipe animation ends.
     */
    var onSwiped: ((Int, SwipeDirection) -> Any?)? = null

    /**
     * Called with [review] when an undo animation has brought the card back to the centre.
     */
    var onUndone: ((ReviewAction) -> Any?)? = null

    /**
     * The data bound last, or null before the first bind.
     */
    val cardData: CardData?
        get() = config

    override fun onTransitionStarted(motionLayout: MotionLayout?, startId: Int, endId: Int) {
    }

    override fun onTransitionChange(motionLayout: MotionLayout?, startId: Int, endId: Int, progress: Float) {
        onSwipeProgress?.invoke(this, progress)
        // The indicator of the side the card moves to fades in with the drag.
        val towardsLeft = endId == R.id.card_off_left
        val deleteSide = if (config?.deleteDirection == SwipeDirection.RIGHT) !towardsLeft else towardsLeft
        if (endId == R.id.card_off_left || endId == R.id.card_off_right) {
            binding.deleteIndicatorCardView.alpha = if (deleteSide) progress else 0f
            binding.keepIndicatorCardView.alpha = if (deleteSide) 0f else progress
        }
    }

    override fun onTransitionCompleted(motionLayout: MotionLayout?, currentId: Int) {
        val current = config ?: return
        when (currentId) {
            R.id.card_off_left, R.id.card_off_right -> {
                // Binding for an undo places the card off screen at progress 0, which also lands
                // here: only a transition that started at the centre is a swipe.
                if (motionLayout?.startState != R.id.card_center) return
                val direction = if (currentId == R.id.card_off_left) SwipeDirection.LEFT else SwipeDirection.RIGHT
                active = false
                onSwiped?.invoke(current.position, direction)
                // The stack takes the card off and binds it again, which resets this MotionLayout:
                // that must wait until MotionLayout has finished reporting this completion.
                Handler(Looper.getMainLooper()).post { onSwipeComplete?.invoke() }
            }
            R.id.card_center -> {
                // Only an undo transition (which starts off screen) ends here with something to
                // report; a drag released early springs back to the centre as well.
                val startedOffScreen = motionLayout?.startState == R.id.card_off_left ||
                        motionLayout?.startState == R.id.card_off_right
                val undone = review
                if (startedOffScreen && undone != null) {
                    review = null
                    // Rebinding the card resets this MotionLayout, so it waits, as above.
                    Handler(Looper.getMainLooper()).post {
                        onUndoComplete?.invoke(this)
                        onUndone?.invoke(undone)
                    }
                }
            }
        }
    }

    override fun onTransitionTrigger(motionLayout: MotionLayout?, triggerId: Int, positive: Boolean, progress: Float) {
    }

    /** Where the finger went down, while the touch may still become a drag of this card. */
    private var touchDown: MotionEvent? = null

    /** True while this card hands the finger's moves to its MotionLayout. */
    private var dragging = false

    /**
     * The card's clickable face takes the finger first, so MotionLayout would never see a drag.
     * Once the finger has moved sideways past the touch slop on the top (active) card, the card
     * takes the gesture over and gives it to MotionLayout from where the finger went down.
     */
    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        when (ev.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                touchDown = MotionEvent.obtain(ev)
                dragging = false
            }
            MotionEvent.ACTION_MOVE -> {
                val down = touchDown ?: return false
                val dx = abs(ev.x - down.x)
                if (active && !dragging && dx > touchHelper.touchSlop && dx > abs(ev.y - down.y)) {
                    dragging = true
                    binding.root.onTouchEvent(down)
                    binding.root.onTouchEvent(ev)
                    return true
                }
            }
        }
        return false
    }

    override fun onTouchEvent(ev: MotionEvent): Boolean {
        if (!dragging) {
            return super.onTouchEvent(ev)
        }
        binding.root.onTouchEvent(ev)
        if (ev.actionMasked == MotionEvent.ACTION_UP || ev.actionMasked == MotionEvent.ACTION_CANCEL) {
            dragging = false
        }
        return true
    }

    private fun setImage(data: CardData) {
        val item = data.mediaItem

        when (item.mediaType) {
            MediaType.VIDEO -> {
                Glide.with(context)
                    .load(item.uri)
                    .into(binding.imageView)
                binding.videoView.alpha = 0f
            }

            else -> {
                binding.videoView.alpha = 0f
                Glide.with(context)
                    .load(item.uri)
                    .into(binding.imageView)
            }
        }
    }

    fun bindConfig(data: CardData, position: CardPosition) {
        pendingState = null

        // Rebinding the same data skips the image reload and indicator placement, but the position
        // below is still applied.
        if (config == data) {
            AnalyticsSupport.log()
        } else {
            AnalyticsSupport.log()
            config = data
            val del = binding.deleteIndicatorCardView.layoutParams as FrameLayout.LayoutParams
            val keep = binding.keepIndicatorCardView.layoutParams as FrameLayout.LayoutParams
            // With RIGHT, delete sits at the top start and keep at the top end; any other
            // direction mirrors them.
            if (config!!.deleteDirection == SwipeDirection.RIGHT){
                del.gravity = Gravity.START or Gravity.TOP
                keep.gravity = Gravity.END or Gravity.TOP
            } else {
                del.gravity = Gravity.END or Gravity.TOP
                keep.gravity = Gravity.START or Gravity.TOP
            }
            // Layout params are reassigned so the gravity change triggers a new layout.
            binding.deleteIndicatorCardView.layoutParams = del
            binding.keepIndicatorCardView.layoutParams = keep
            setImage(data)
        }

        AnalyticsSupport.log()

        when (position) {
            CardPosition.TOP -> resetState()
            CardPosition.UNDO_LEFT -> showUndo(SwipeDirection.LEFT)
            CardPosition.UNDO_RIGHT -> showUndo(SwipeDirection.RIGHT)
        }
    }

    fun resetState() {
        binding.keepIndicatorCardView.alpha = 0f
        binding.deleteIndicatorCardView.alpha = 0f
        binding.fullScreenCardView.alpha = 1f
        // Back to the start of the right-swipe transition with both indicators hidden.
        binding.root.setTransition(R.id.card_start_to_right)
        binding.root.progress = 0f
    }

    fun showUndo(direction: SwipeDirection) {
        // The undo transition matches the side the card left from, starting at progress 0.
        val transitionId = if (direction == SwipeDirection.LEFT) R.id.card_left_undo else R.id.card_right_undo

        binding.root.setTransition(transitionId)
        binding.root.progress = 0f
        binding.keepIndicatorCardView.alpha = 0f
        binding.deleteIndicatorCardView.alpha = 0f
    }

    override fun generatedComponent(): Any {
        if (componentManager == null) {
            componentManager = ViewComponentManager(this, false)
        }
        return componentManager!!.generatedComponent()
    }

    /**
     * attempt counts failed attempts; starting from 0, this tries three times before recording the
     * failure. Only exceptions thrown synchronously here are retried.
     */
    fun playVideo(attempt: Int) {
        try {
            with(binding.videoView) {
                setVideoURI(config!!.mediaItem.uri)
                setOnPreparedListener(VideoPreparedListener(this@SwipeCardView))
            }
        } catch (e: Exception) {
            if (attempt < 2) {
                playVideo(attempt + 1)
            } else {
                analytics.recordException(
                    Exception("Failed to play the video after the 3 attempts", e)
                )
            }
        }
    }
}
