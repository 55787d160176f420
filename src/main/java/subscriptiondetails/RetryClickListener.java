/*
 * Wraps a retry action as a click listener.
 */
package subscriptiondetails;

import android.view.View;

import kotlin.jvm.functions.Function0;

/**
 * Click listener of the subscription details screen's retry button (kind 0): a tap runs the retry
 * action of the error shown last.
 */
public final class RetryClickListener implements View.OnClickListener {
    public final Function0 action;
    public final int kind;

    public RetryClickListener(Function0 action, int kind) {
        this.action = action;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        // Each tap calls the action again, so repeated taps run it repeatedly, and its result is
        // ignored.
        this.action.invoke();
    }
}
