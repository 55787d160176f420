/*
 * Forces a tapped radio option into the checked state.
 */
package listeners;

import android.view.View;
import android.widget.RadioButton;

/**
 * Click on one option of a RadioCard; index is the option's position (0 to 2). The RadioGroup
 * checks the button itself, so the click only makes sure the tapped option ends up checked, which
 * also reaches the card's checked-change listener.
 */
public final class OptionClickListener implements View.OnClickListener {
    public final int index;

    public OptionClickListener(int index) {
        this.index = index;
    }

    @Override
    public final void onClick(View view) {
        // Only a RadioButton that is not yet checked is changed, so tapping the option that is
        // already checked fires no further checked-change event; any other view type is ignored.
        if (view instanceof RadioButton && !((RadioButton) view).isChecked()) {
            ((RadioButton) view).setChecked(true);
        }
    }
}
