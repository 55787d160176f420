/*
 * Keeps no mode field: the label text is the state. getMode reads it back, and setMode and the
 * sheet's pre-selection compare it as a string. The apply button reads the sheet's radio group and
 * routes the choice through setMode, the only place where onModeSelected fires.
 */
package com.meltetia.sponge.ui.controls.chip.groupbychip;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.sponge.app.R;
import com.sponge.app.databinding.ControlModeChipBinding;
import com.sponge.app.databinding.ControlModeChipDialogBinding;

import app.ui.chipdialogs.DismissDialogClickListener;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

/**
 * Group-by chip of the clean-mode screen: lists the media by month or by album. The label is the
 * mode ("Month" or "Album"). A tap opens a sheet with the two modes; applying a different one
 * changes the label and calls onModeSelected with it.
 */
public final class ModeGroupByChip extends FrameLayout {
    /**
     * Index 0 fills the sheet's first option and index 1 the second. DEFAULT_VALUE indexes this
     * array, so any value other than 0 or 1 makes the constructor throw
     * ArrayIndexOutOfBoundsException.
     */
    public static final String[] MODES = {"Month", "Album"};
    /** Index in MODES of the mode a new chip starts with. */
    public static int DEFAULT_VALUE = 0;

    public final ControlModeChipBinding binding;
    public Function1 onModeSelected;

    public ModeGroupByChip(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        Intrinsics.checkNotNullParameter(context, "context");
        View view = LayoutInflater.from(context).inflate(R.layout.control_mode_chip, this, false);
        addView(view);
        this.binding = ControlModeChipBinding.bind(view);
        // Sets the label directly, not through setMode, so no listener fires for the starting
        // mode.
        this.binding.getRoot().setText(MODES[DEFAULT_VALUE]);
        view.setOnClickListener(v -> showDialog());
    }

    public final String getMode() {
        return this.binding.getRoot().getText().toString();
    }

    /**
     * Shows mode as the label and reports it, when it differs from the current one.
     */
    public final void setMode(String mode) {
        Intrinsics.checkNotNullParameter(mode, "mode");
        // Compares with the label text, so choosing "Album" while "Album" is already shown changes
        // nothing and calls no listener.
        if (mode.equals(getMode())) {
            return;
        }
        this.binding.getRoot().setText(mode);
        Function1 listener = this.onModeSelected;
        if (listener != null) {
            listener.invoke(mode);
        }
    }

    private final void showDialog() {
        BottomSheetDialog dialog = new BottomSheetDialog(getContext());
        ControlModeChipDialogBinding dialogBinding = ControlModeChipDialogBinding.inflate(LayoutInflater.from(getContext()));
        dialogBinding.titleTextView.setText("GROUP BY");
        dialogBinding.firstOption.setText(MODES[0]);
        dialogBinding.secondOption.setText(MODES[1]);
        // Any label other than "Album" pre-selects the first option.
        dialogBinding.optionsRadioGroup.check(MODES[1].equals(getMode()) ? R.id.second_option : R.id.first_option);
        dialogBinding.applyButton.setOnClickListener(v -> {
            boolean second = dialogBinding.optionsRadioGroup.getCheckedRadioButtonId() == R.id.second_option;
            // With no button checked, the choice counts as the first option, "Month".
            setMode(MODES[second ? 1 : 0]);
            dialog.dismiss();
        });
        dialogBinding.cancelButton.setOnClickListener(new DismissDialogClickListener(dialog, 1));
        dialog.setContentView(dialogBinding.getRoot());
        dialog.show();
    }
}
