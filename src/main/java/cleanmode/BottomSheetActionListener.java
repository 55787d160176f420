/*
 * Two-argument callback for a confirm sheet's positive button: the first argument is the sheet's
 * payload and the second is the BottomSheetDialog. It dismisses the dialog, then starts a
 * coroutine on the fragment's lifecycle scope using the IO dispatcher. Kind 0 starts
 * ReviewMonthAgainSuspend and any other kind starts ReviewAlbumAgainSuspend, each receiving the
 * payload unchanged.
 */
package cleanmode;

import androidx.lifecycle.LifecycleOwnerKt;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.meltetia.sponge.ui.pages.mode.CleanModeSelectionFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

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
                bottomSheetDialog.dismiss();
                // The lifecycle scope cancels the job once the fragment's lifecycle is destroyed,
                // and the IO dispatcher keeps the work off the main thread.
                BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this.fragment), Dispatchers.getIO(), CoroutineStart.DEFAULT, new ReviewMonthAgainSuspend(this.fragment, value, null));
                break;
            }
            default: {
                BottomSheetDialog bottomSheetDialog = (BottomSheetDialog) dialog;
                bottomSheetDialog.dismiss();
                BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this.fragment), Dispatchers.getIO(), CoroutineStart.DEFAULT, new ReviewAlbumAgainSuspend(this.fragment, value, null));
                break;
            }
        }
        return Unit.INSTANCE;
    }
}
