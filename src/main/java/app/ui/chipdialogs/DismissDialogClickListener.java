package app.ui.chipdialogs;

import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetDialog;

import androidx.appcompat.app.AppCompatDialog;

// Click listener that only closes the dialog.
// kind=0: ModeFiltersChip
// any other kind: ModeGroupByChip
public final class DismissDialogClickListener implements View.OnClickListener {
    public final int kind;
    public final BottomSheetDialog dialog;

    /**
     * The dialog must be non-null by the first click, since onClick calls dismiss on it.
     */
    public DismissDialogClickListener(BottomSheetDialog dialog, int kind) {
        this.kind = kind;
        this.dialog = dialog;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int kind = this.kind;
        AppCompatDialog dialog = this.dialog;
        // Both branches end by dismissing the same dialog, so kind changes nothing here.
        switch (kind) {
            case 0: {
                dialog.dismiss();
                return;
            }
            default: {
                dialog.dismiss();
                return;
            }
        }
    }
}
