/*
 * Keeps one boolean, hideCompleted, as the chip's state. The constructor seeds it from
 * defaultMode, the sheet's apply path changes it only through setChecked, and refreshChipContent
 * renders it as the label. onFilterChanged fires from setChecked alone, so listeners hear only of
 * real changes.
 */
package com.meltetia.sponge.ui.controls.chip.filterschip;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.sponge.app.R;
import com.sponge.app.databinding.ControlModeChipBinding;
import com.sponge.app.databinding.ControlModeChipDialogBinding;

import app.ui.chipdialogs.ChipDialogClickListener;
import app.ui.chipdialogs.ChipDismissListener;
import app.ui.chipdialogs.DismissDialogClickListener;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

/**
 * Filter chip of the clean-mode screen: shows all albums/months, or hides the completed ones. A tap
 * opens a sheet with the two choices; applying a different choice updates hideCompleted and calls
 * onFilterChanged with the new value. The label is refreshed whenever the sheet closes.
 */
public final class ModeFiltersChip extends FrameLayout {
    /** Mode index of "show all"; 1 is "hide completed". */
    public static int defaultMode = 0;

    /**
     * Texts of the chip label only; the sheet sets its own option texts in showDialog.
     */
    public static final String SHOW_ALL_LABEL = "All";
    public static final String HIDE_COMPLETED_LABEL = "Hide completed";

    public final ControlModeChipBinding binding;
    /**
     * showDialog reads this to pre-check the matching option.
     */
    public boolean hideCompleted;
    public Function1 onFilterChanged;

    public ModeFiltersChip(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        Intrinsics.checkNotNullParameter(context, "context");
        View view = LayoutInflater.from(context).inflate(R.layout.control_mode_chip, this, false);
        addView(view);
        this.binding = ControlModeChipBinding.bind(view);
        // Any defaultMode other than 1 starts in show-all. No listener is called here, since none
        // can be set yet.
        this.hideCompleted = defaultMode == 1;
        refreshChipContent(this);
        view.setOnClickListener(v -> showDialog());
    }

    public final void setChecked(boolean checked) {
        // Repeating the current value does nothing, so applying "Hide completed" twice notifies
        // onFilterChanged only the first time.
        if (this.hideCompleted != checked) {
            this.hideCompleted = checked;
            refreshChipContent(this);
            Function1 listener = this.onFilterChanged;
            if (listener != null) {
                listener.invoke(Boolean.valueOf(checked));
            }
        }
    }

    private final void showDialog() {
        BottomSheetDialog dialog = new BottomSheetDialog(getContext());
        ControlModeChipDialogBinding dialogBinding = ControlModeChipDialogBinding.inflate(LayoutInflater.from(getContext()));
        dialogBinding.titleTextView.setText("FILTERS");
        dialogBinding.firstOption.setText("Show all");
        dialogBinding.secondOption.setText("Hide completed");
        // The sheet opens with the current state checked, so pressing apply without touching it
        // keeps hideCompleted and fires no listener.
        dialogBinding.optionsRadioGroup.check(this.hideCompleted ? R.id.second_option : R.id.first_option);
        dialogBinding.applyButton.setOnClickListener(new ChipDialogClickListener(dialogBinding, this, dialog, 0));
        dialogBinding.cancelButton.setOnClickListener(new DismissDialogClickListener(dialog, 0));
        dialog.setOnDismissListener(new ChipDismissListener(this));
        dialog.setContentView(dialogBinding.getRoot());
        dialog.show();
    }

    /**
     * Applies the checked option of the sheet to the chip, then closes the sheet.
     */
    public static void applyDialogChoice(ControlModeChipDialogBinding dialogBinding, ModeFiltersChip chip, BottomSheetDialog dialog) {
        // Any checked id other than second_option, including no selection at all, means show all.
        boolean hide = dialogBinding.optionsRadioGroup.getCheckedRadioButtonId() == R.id.second_option;
        // setChecked runs before dismiss, so the new value is already in place when the sheet
        // closes and the label is refreshed.
        chip.setChecked(hide);
        dialog.dismiss();
    }

    /**
     * Shows the chip's current mode as its label.
     */
    public static void refreshChipContent(ModeFiltersChip chip) {
        chip.binding.getRoot().setText(chip.hideCompleted ? HIDE_COMPLETED_LABEL : SHOW_ALL_LABEL);
    }
}
