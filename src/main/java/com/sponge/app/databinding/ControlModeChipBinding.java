/*
 * Wraps a layout whose root is the TextView itself, so binding does no child lookup and only keeps
 * that view for getRoot.
 */
package com.sponge.app.databinding;

import android.view.View;
import android.widget.TextView;

/**
 * View binding of control_mode_chip: the chip is a single text view, whose text is the chip's
 * current label.
 */
public final class ControlModeChipBinding {
    private final TextView root;

    public ControlModeChipBinding(TextView root) {
        this.root = root;
    }

    public final TextView getRoot() {
        return this.root;
    }

    /**
     * The root must be a TextView, or the cast throws.
     */
    public static ControlModeChipBinding bind(View view) {
        return new ControlModeChipBinding((TextView) view);
    }
}
