/*
 * Defers a card-stack refresh to a later pass of the main looper and carries the start index with
 * it.
 */
package tasks;

import com.meltetia.sponge.ui.controls.swipecardstack.SwipeCardStack;

/**
 * Work posted to the main looper for the card stack; kind picks it. Kind 2: rebind the stack's
 * cards starting at index.
 */
public final class RefreshCardsRunnable implements Runnable {
    public final SwipeCardStack stack;
    public final int index;
    public final int kind;

    public RefreshCardsRunnable(SwipeCardStack stack, int index, int kind) {
        this.stack = stack;
        this.index = index;
        this.kind = kind;
    }

    @Override
    public final void run() {
        // Every kind reaches refreshCards here, so the stored kind does not change the work.
        switch (kind) {
            default:
                stack.refreshCards(index);
        }
    }
}
