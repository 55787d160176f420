/*
 * Picks where a card starts out when it is bound.
 */
package swipe

/**
 * Where a card is placed when it is bound. TOP is the resting place on the stack; UNDO_LEFT and
 * UNDO_RIGHT put it beyond that side, from where an undo brings it back.
 */
enum class CardPosition {
    TOP,
    UNDO_LEFT,
    UNDO_RIGHT,
}
