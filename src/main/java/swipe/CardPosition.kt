package swipe

/**
 * Where a card is placed when it is bound. TOP is the resting place on the stack; UNDO_LEFT and
 * UNDO_RIGHT put it beyond that side, from where an undo brings it back. The stack names the same
 * places CENTER, OFF_SCREEN_LEFT and OFF_SCREEN_RIGHT.
 */
enum class CardPosition {
    TOP,
    UNDO_LEFT,
    UNDO_RIGHT;

    companion object {
        @JvmField
        val CENTER = TOP

        @JvmField
        val OFF_SCREEN_LEFT = UNDO_LEFT

        @JvmField
        val OFF_SCREEN_RIGHT = UNDO_RIGHT
    }
}
