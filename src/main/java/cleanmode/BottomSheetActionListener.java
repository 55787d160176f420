package cleanmode;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.meltetia.sponge.ui.pages.mode.CleanModeSelectionFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Kind 0 runs the primary sheet action, and any other kind runs the secondary one. Both pass on
 * the value they receive.
 */
public final class BottomSheetActionListener implements Function2 {
    public final int kind;
    public final CleanModeSelectionFragment fragment;

    public BottomSheetActionListener(CleanModeSelectionFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object value, Object dialog) {
        switch (this.kind) {
            case 0: {
                BottomSheetDialog bottomSheetDialog = (BottomSheetDialog) dialog;
                int initialPosition = CleanModeSelectionFragment.INITIAL_POSITION;
                // The sheet is closed first, and the follow-up task receives the value but not the
                // dialog.
                bottomSheetDialog.dismiss();
                x8.a_2.F(m5.a_2.j(this.fragment), de.h0_2.b, new PrimarySheetActionSuspend(this.fragment, value, null), 2);
                break;
            }
            default: {
                BottomSheetDialog bottomSheetDialog = (BottomSheetDialog) dialog;
                int initialPosition = CleanModeSelectionFragment.INITIAL_POSITION;
                bottomSheetDialog.dismiss();
                x8.a_2.F(m5.a_2.j(this.fragment), de.h0_2.b, new SecondarySheetActionSuspend(this.fragment, value, null), 2);
                break;
            }
        }
        // Always returns Unit, because the result carries no data.
        return Unit.INSTANCE;
    }
}
