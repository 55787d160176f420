/*
 * Tracks the single gesture phase a swipe card is in.
 */
package state

/**
 * Gesture state of a swipe card: at rest, being dragged, or animating to a side.
 */
enum class SwipeState {
    IDLE,
    DRAGGING,
    SETTLING,
}
