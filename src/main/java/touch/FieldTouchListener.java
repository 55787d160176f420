/*
 * Reacts to touches on a TextField's input, once per gesture.
 */
package touch;

import android.view.MotionEvent;
import android.view.View;

import com.meltetia.sponge.ui.controls.textfield.TextField;

/**
 * Touch on a TextField's edit text. A touch that starts on the field clears a shown error, like
 * typing does; the event is never consumed, so focus, cursor and keyboard work as usual. kind is
 * the value the caller passes (1).
 */
public final class FieldTouchListener implements View.OnTouchListener {
    public final TextField field;
    public final int kind;

    public FieldTouchListener(TextField field, int kind) {
        this.field = field;
        this.kind = kind;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent event) {
        // Only ACTION_DOWN counts, so a drag or a long press clears the error once, not on every
        // move event.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            this.field.clearError();
        }
        return false;
    }
}
