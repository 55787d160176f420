/*
 * Two-argument callback whose kind, fixed at construction, chooses the branch on every call. Kind
 * 4 compares two month entries and returns -1, 0 or 1 as a boxed Integer, so it can act as a
 * comparator. Every other kind casts the second argument to a bottom sheet, closes it and returns
 * Unit, ignoring the first argument.
 */
package app.action.coroutines;

import androidx.appcompat.app.AppCompatDialog;

import com.google.android.material.bottomsheet.BottomSheetDialog;

import cleanmode.MonthListItem;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

public final class DialogDismissLambda implements Function2 {
    public final int kind;

    public DialogDismissLambda(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        AppCompatDialog bottomSheetDialog;
        int i;
        // Kinds 0 to 3 and the default differ only in the name given to the null check, so a null
        // dialog throws with that name in its message.
        switch (this.kind) {
            case 0: {
                bottomSheetDialog = (BottomSheetDialog) p2;
                Intrinsics.checkNotNullParameter(bottomSheetDialog, "bottomSheetDialog");
                bottomSheetDialog.dismiss();
                break;
            }
            case 1: {
                bottomSheetDialog = (BottomSheetDialog) p2;
                Intrinsics.checkNotNullParameter(bottomSheetDialog, "dialog");
                bottomSheetDialog.dismiss();
                break;
            }
            case 2: {
                bottomSheetDialog = (BottomSheetDialog) p2;
                Intrinsics.checkNotNullParameter(bottomSheetDialog, "bottomSheetDialog");
                bottomSheetDialog.dismiss();
                break;
            }
            case 3: {
                bottomSheetDialog = (BottomSheetDialog) p2;
                Intrinsics.checkNotNullParameter(bottomSheetDialog, "bottomSheetDialog");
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
                // Orders by year first, then by month, ascending. Year 10, month 5 against year
                // 10, month 3 gives 1. Year 9, month 12 against year 10, month 1 gives -1. The
                // same year and month give 0.
                i = (ay == by && am == bm) ? 0
                        : ((ay > by) || (ay == by && am > bm)) ? 1
                        : -1;
                return Integer.valueOf(i);
            }
            default: {
                bottomSheetDialog = (BottomSheetDialog) p2;
                Intrinsics.checkNotNullParameter(bottomSheetDialog, "bottomSheetDialog");
                bottomSheetDialog.dismiss();
                break;
            }
        }
        return Unit.INSTANCE;
    }
}
