/*
 * Bundles the swiped card, its stack, position and side, so the stack's handler can run later on
 * the main thread with them.
 */
package tasks;

import com.meltetia.sponge.ui.controls.swipecardstack.SwipeCardStack;

import swipe.SwipeCardView;
import swipe.SwipeDirection;

/**
 * Work posted to the main thread for a swipe card; kind picks it. Kind 1: a card has left the
 * stack through direction, so its review is reported for position (the stack maps the side to
 * KEEP or DELETE and names position + 1 as the next item).
 */
public final class SwipeRunnable implements Runnable {
    public final SwipeCardView card;
    public final SwipeCardStack stack;
    public final int position;
    public final SwipeDirection direction;
    public final int kind;

    public SwipeRunnable(SwipeCardView card, SwipeCardStack stack, int position, SwipeDirection direction, int kind) {
        this.card = card;
        this.stack = stack;
        this.position = position;
        this.direction = direction;
        this.kind = kind;
    }

    @Override
    public final void run() {
        switch (kind) {
            // Every kind takes this branch.
            default:
                // The card no longer takes taps once it is gone.
                card.setActive(false);
                // Deactivation comes first, so the card is already inactive while onCardSwiped
                // runs.
                stack.onCardSwiped(position, direction);
        }
    }
}
