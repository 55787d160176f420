/*
 * Forwards every checked change of a switch, boxed as a Boolean, to a Kotlin function.
 */
package toggles;

import android.widget.CompoundButton;

import kotlin.jvm.functions.Function1;

/**
 * Passes a switch's new state to a handler. kind is the value the caller passes (1, SwitchCard).
 */
public final class SwitchCheckedListener implements CompoundButton.OnCheckedChangeListener {
    public final Function1 handler;
    public final int kind;

    public SwitchCheckedListener(Function1 handler, int kind) {
        this.handler = handler;
        this.kind = kind;
    }

    @Override
    public final void onCheckedChanged(CompoundButton button, boolean isChecked) {
        // This also fires for programmatic setChecked changes, so setting the initial state after
        // attaching the listener calls the handler.
        this.handler.invoke(Boolean.valueOf(isChecked));
    }
}
