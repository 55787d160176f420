/*
 * Confirm-button handler shared by chip dialogs, in which kind decides how the three captured
 * objects are cast. For kind 0 they go to ModeFiltersChip.applyDialogChoice as binding, chip and
 * dialog. Any other kind treats first as a MediaStoreLoader whose primary holds the sort popup
 * views, whose secondary maps radio button ids to sort orders, and whose context is the dialog;
 * second is the current order and third the callback.
 */
package app.ui.chipdialogs;

import android.view.View;

import com.sponge.app.databinding.ControlModeChipDialogBinding;

import app.ui.binding.SortPopupViews;

import com.meltetia.sponge.ui.controls.chip.filterschip.ModeFiltersChip;

import com.google.android.material.bottomsheet.BottomSheetDialog;

import java.util.HashMap;

import app.media.MediaStoreLoader;

import kotlin.jvm.functions.Function1;

import sorting.SortOrder;

// Click listener for the chip dialogs' confirm button.
// kind=0: ModeFiltersChip
// any other kind: picks the option of the checked radio button and reports it if it changed
public final class ChipDialogClickListener implements View.OnClickListener {
    public final int kind;
    public final Object first;
    public final Object second;
    public final Object third;

    public ChipDialogClickListener(Object first, Object second, Object third, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int kind = this.kind;
        Object third = this.third;
        Object second = this.second;
        Object first = this.first;
        switch (kind) {
            case 0:
                ModeFiltersChip.applyDialogChoice((ControlModeChipDialogBinding) first, (ModeFiltersChip) second, (BottomSheetDialog) third);
                return;
            default: {
                MediaStoreLoader loader = (MediaStoreLoader) first;
                SortOrder current = (SortOrder) second;
                Function1 callback = (Function1) third;
                SortPopupViews sortPopupViews = (SortPopupViews) loader.primary;
                // The checked id is boxed into an Integer key; RadioGroup returns -1 when nothing
                // is checked, and an id missing from the map gives null.
                SortOrder selected = (SortOrder) ((HashMap) loader.secondary).get(sortPopupViews.optionGroup.getCheckedRadioButtonId());
                // Only a real change is reported, compared by reference: if the checked button
                // maps to the current order, or to nothing, the callback is skipped.
                if (selected != null && selected != current) {
                    callback.invoke(selected);
                }
                ((BottomSheetDialog) loader.context).dismiss();
                return;
            }
        }
    }
}
