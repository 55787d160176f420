/*
 * The preference holds the name, so renaming a constant loses the stored choice.
 */
package swipe;

/**
 * Side a card is swiped to delete it; stored by name under the preference delete_swipe_direction.
 * The other side keeps the item.
 */
public enum SwipeDirection {
    LEFT,
    RIGHT
}
