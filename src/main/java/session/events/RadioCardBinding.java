/*
 * Holds the views of one settings card that offers three choices in a radio group under a title,
 * plus the caller's type value. Nothing is looked up here: the constructor stores the views it is
 * handed, as they are.
 */
package session.events;

import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import com.google.android.material.card.MaterialCardView;

/**
 * View binding of control_settings_radio_card. type is the value the caller passes (11).
 */
public final class RadioCardBinding {
    private final MaterialCardView root;
    public final RadioButton option1;
    public final RadioButton option2;
    public final RadioButton option3;
    public final RadioGroup group;
    public final TextView titleTextView;
    public final int type;

    public RadioCardBinding(MaterialCardView root, RadioButton option1, RadioButton option2, RadioButton option3, RadioGroup group, TextView titleTextView, int type) {
        this.root = root;
        this.option1 = option1;
        this.option2 = option2;
        this.option3 = option3;
        this.group = group;
        this.titleTextView = titleTextView;
        this.type = type;
    }

    public final MaterialCardView getRoot() {
        return this.root;
    }
}
