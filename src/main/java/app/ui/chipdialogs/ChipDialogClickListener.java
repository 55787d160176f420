package app.ui.chipdialogs;

import android.view.View;

import androidx.appcompat.widget.l3_2;

import app.ui.binding.SortPopupViews;

import com.meltetia.sponge.ui.controls.chip.filterschip.ModeFiltersChip;

import f6.g_2;

import java.util.HashMap;

import app.media.MediaStoreLoader;

import sd.l_2;

import sort.SortOrder;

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
                ModeFiltersChip.applyDialogChoice((l3_2) first, (ModeFiltersChip) second, (g_2) third);
                return;
            default: {
                MediaStoreLoader loader = (MediaStoreLoader) first;
                SortOrder current = (SortOrder) second;
                l_2 callback = (l_2) third;
                SortPopupViews sortPopupViews = (SortPopupViews) loader.primary;
                // The checked radio button id is the key into the map in loader.secondary; an id
                // with no entry, such as -1 when nothing is checked, gives null.
                SortOrder selected = (SortOrder) ((HashMap) loader.secondary).get(sortPopupViews.optionGroup.getCheckedRadioButtonId());
                // The callback fires only for a real change, compared by reference, so confirming
                // the current order reports nothing.
                if (selected != null && selected != current) {
                    callback.invoke(selected);
                }
                ((g_2) loader.context).dismiss();
                return;
            }
        }
    }
}
