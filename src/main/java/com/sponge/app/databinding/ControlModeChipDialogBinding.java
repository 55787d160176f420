/*
 * Inflates the mode chip dialog layout and collects its six required children into one object in a
 * single step, with no separate bind or parent-aware inflate. Lookups run in a fixed order, each
 * guarded so that construction proceeds only when every view is present. Otherwise the id of the
 * first missing view is reported in the exception. The radio group and its two options are exposed
 * separately, so callers can read the checked state from the group or address either option
 * directly.
 */
package com.sponge.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.sponge.app.R;

/**
 * View binding of control_mode_chip_dialog, the bottom sheet of the clean-mode chips: a title, two
 * options in a radio group, and apply / cancel cards.
 */
public final class ControlModeChipDialogBinding {
    private final FrameLayout root;
    public final MaterialCardView applyButton;
    public final MaterialCardView cancelButton;
    public final RadioButton firstOption;
    public final RadioGroup optionsRadioGroup;
    public final RadioButton secondOption;
    public final TextView titleTextView;

    public ControlModeChipDialogBinding(FrameLayout root, MaterialCardView applyButton, MaterialCardView cancelButton, RadioButton firstOption, RadioGroup optionsRadioGroup, RadioButton secondOption, TextView titleTextView) {
        this.root = root;
        this.applyButton = applyButton;
        this.cancelButton = cancelButton;
        this.firstOption = firstOption;
        this.optionsRadioGroup = optionsRadioGroup;
        this.secondOption = secondOption;
        this.titleTextView = titleTextView;
    }

    public final FrameLayout getRoot() {
        return this.root;
    }

    public static ControlModeChipDialogBinding inflate(LayoutInflater inflater) {
        // Inflating with no parent and attachToRoot false returns the layout's own root, which is
        // what the lookups below search and what the final cast expects.
        View view = inflater.inflate(R.layout.control_mode_chip_dialog, null, false);
        // id is reassigned before each lookup, so after a failed check it still names the missing
        // view, for example R.id.first_option if both cards were found but that option was not.
        int id = R.id.apply_button;
        MaterialCardView applyButton = (MaterialCardView) ViewBindings.findChildViewById(view, id);
        if (applyButton != null) {
            id = R.id.cancel_button;
            MaterialCardView cancelButton = (MaterialCardView) ViewBindings.findChildViewById(view, id);
            if (cancelButton != null) {
                id = R.id.first_option;
                RadioButton firstOption = (RadioButton) ViewBindings.findChildViewById(view, id);
                if (firstOption != null) {
                    id = R.id.options_radio_group;
                    RadioGroup group = (RadioGroup) ViewBindings.findChildViewById(view, id);
                    if (group != null) {
                        id = R.id.second_option;
                        RadioButton secondOption = (RadioButton) ViewBindings.findChildViewById(view, id);
                        if (secondOption != null) {
                            id = R.id.title_text_view;
                            TextView title = (TextView) ViewBindings.findChildViewById(view, id);
                            if (title != null) {
                                // Succeeds only with all six children non-null and a FrameLayout
                                // root; a different root type throws at this cast.
                                return new ControlModeChipDialogBinding((FrameLayout) view, applyButton, cancelButton, firstOption, group, secondOption, title);
                            }
                        }
                    }
                }
            }
        }
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
