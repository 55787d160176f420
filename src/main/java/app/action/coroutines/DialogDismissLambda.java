package app.action.coroutines;

import com.meltetia.sponge.ui.pages.action.FinalActionFragment;
import com.meltetia.sponge.ui.pages.home.HomeFragment;
import com.meltetia.sponge.ui.pages.mode.CleanModeSelectionFragment;
import com.meltetia.sponge.ui.pages.settings.reset_app.ResetAppFragment;

import cleanmode.MonthListItem;
import h.l0_2;

/**
 * Shared two-argument callback. Kinds 0 to 3 and the default dismiss the dialog passed as the
 * second argument. Kind 4 compares two MonthListItem values instead.
 */
public final class DialogDismissLambda implements sd.p_2 {
    public final int kind;

    public DialogDismissLambda(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        l0_2 bottomSheetDialog;
        int i;
        int idx = this.kind;
        switch (idx) {
            case 0: {
                bottomSheetDialog = (f6.g_2) p2;
                i = FinalActionFragment.initialValue;
                x8.a_2.o(bottomSheetDialog, "bottomSheetDialog");
                bottomSheetDialog.dismiss();
                break;
            }
            case 1: {
                bottomSheetDialog = (f6.g_2) p2;
                i = HomeFragment.initialSessionCount;
                x8.a_2.o(bottomSheetDialog, "dialog");
                bottomSheetDialog.dismiss();
                break;
            }
            case 2: {
                bottomSheetDialog = (f6.g_2) p2;
                i = CleanModeSelectionFragment.INITIAL_POSITION;
                x8.a_2.o(bottomSheetDialog, "bottomSheetDialog");
                bottomSheetDialog.dismiss();
                break;
            }
            case 3: {
                bottomSheetDialog = (f6.g_2) p2;
                i = CleanModeSelectionFragment.INITIAL_POSITION;
                x8.a_2.o(bottomSheetDialog, "bottomSheetDialog");
                bottomSheetDialog.dismiss();
                break;
            }
            case 4: {
                MonthListItem a = (MonthListItem) p1;
                MonthListItem b = (MonthListItem) p2;
                int ay = a.year;
                int by = b.year;
                int am = a.month;
                int bm = b.month;
                // Orders by year, then month. For example, 2023/5 against 2023/3 gives 1, 2022/12
                // against 2023/1 gives -1, and an equal pair gives 0.
                i = (ay == by && am == bm) ? 0
                        : ((ay > by) || (ay == by && am > bm)) ? 1
                        : -1;
                // Returns the comparison result directly; only the dismiss kinds fall through to
                // the unit return.
                return Integer.valueOf(i);
            }
            default: {
                bottomSheetDialog = (f6.g_2) p2;
                i = ResetAppFragment.initialValue;
                x8.a_2.o(bottomSheetDialog, "bottomSheetDialog");
                bottomSheetDialog.dismiss();
                break;
            }
        }
        return gd.u_2.a;
    }
}
