/*
 * Sits between a RadioCard's RadioGroup and a Kotlin handler that takes the option index.
 */
package listeners;

import android.widget.RadioGroup;

import com.meltetia.sponge.ui.controls.settings.radio.RadioCard;

import kotlin.jvm.functions.Function1;

/**
 * Reports a RadioCard's new selection to its handler as an index (0, 1 or 2) instead of a view id.
 * RadioGroup.clearCheck reports -1, which is not passed on.
 */
public final class CheckedChangeListener implements RadioGroup.OnCheckedChangeListener {
    public final RadioCard card;
    public final Function1 handler;

    public CheckedChangeListener(RadioCard card, Function1 handler) {
        this.card = card;
        this.handler = handler;
    }

    @Override
    public final void onCheckedChanged(RadioGroup group, int checkedId) {
        if (checkedId == -1) {
            return;
        }
        // RadioCard.toIndex converts the view id, and the result is boxed because Function1 takes
        // and returns Object; the handler's return value is ignored.
        this.handler.invoke(Integer.valueOf(RadioCard.toIndex(checkedId)));
    }
}
