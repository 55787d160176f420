/*
 * A Runnable that switches on kind to run one of two deferred jobs, casting target and value to
 * the types that kind expects. Kind 18 opens a private SharedPreferences file on a
 * LocalConfigStore the first time; kind 22 reports a finished undo to a SwipeCardStack.
 */
package workers;

import android.content.Context;

import com.meltetia.sponge.ui.controls.swipecardstack.SwipeCardStack;

import app.fenbevex.ReviewAction;

import perf.remoteconfig.LocalConfigStore;

/**
 * Work posted to a looper or executor; kind picks it. Kind 18: LocalConfigStore's load, which opens
 * the store's preferences on its executor unless an earlier load did. Kind 22: an undo animation has
 * ended on the card stack, which hands the review to its undo listener.
 */
public final class PostedWork implements Runnable {
    public final int kind;
    public final Object target;
    public final Object value;

    public PostedWork(int kind, Object target, Object value) {
        this.kind = kind;
        this.target = target;
        this.value = value;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 18: {
                LocalConfigStore store = (LocalConfigStore) target;
                Context context = (Context) value;
                // The null check makes a repeated run a no-op, and a null context leaves prefs as
                // they are.
                if (store.prefs == null && context != null) {
                    store.prefs = context.getSharedPreferences("FirebasePerfSharedPrefs", Context.MODE_PRIVATE);
                }
                return;
            }
            case 22:
                ((SwipeCardStack) target).onUndoComplete((ReviewAction) value);
                return;
            default:
                // Any other kind throws AssertionError that carries the kind value, so a wrongly
                // built instance fails when it runs.
                throw new AssertionError(kind);
        }
    }
}
