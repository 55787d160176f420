package workers;

import com.meltetia.sponge.ui.controls.swipecardstack.SwipeCardStack;

import app.fenbevex.ReviewAction;

/**
 * Work posted to the main looper; kind picks it. Kind 22: an undo animation has ended on the card
 * stack, which hands the review to its undo listener. Kind 18 (LocalConfigStore's load) comes with
 * that store, which is not in this build yet.
 */
public final class ToggleItemWorker implements Runnable {
    public final int kind;
    public final Object target;
    public final Object value;

    public ToggleItemWorker(int kind, Object target, Object value) {
        this.kind = kind;
        this.target = target;
        this.value = value;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 22:
                ((SwipeCardStack) target).onUndoComplete((ReviewAction) value);
                return;
            default:
                throw new AssertionError(kind);
        }
    }
}
