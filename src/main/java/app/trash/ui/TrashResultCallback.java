package app.trash.ui;

import com.google.android.material.button.MaterialButton;
import com.meltetia.sponge.ui.pages.action.FinalActionFragment;
import com.meltetia.sponge.ui.pages.trash.TrashFragment;

import app.action.coroutines.DeleteSelectedItems;
import app.ui.binding.CountDialogBinding;

import de.h0_2;

import l1.d0_2;

/**
 * One callback for three activity results, chosen by kind: 0 and 1 expect a TrashFragment,
 * anything else a FinalActionFragment. A mismatched fragment fails the cast.
 */
public final class TrashResultCallback implements e.b_2 {
    public final int kind;
    public final d0_2 fragment;

    public TrashResultCallback(int kind, d0_2 fragment) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final void b(Object o) {
        int kind = this.kind;
        d0_2 fragment = this.fragment;
        switch (kind) {
            case 0:
                {
                    TrashFragment trashFragment = (TrashFragment) fragment;
                    e.a_2 result = (e.a_2) o;
                    int stableFlag = TrashFragment.stableFlag;
                    x8.a_2.o(result, "result");
                    // -1 is Activity.RESULT_OK, meaning the user accepted the system request. On
                    // cancel, no follow-up work is launched.
                    if (result.a == -1) {
                        x8.a_2.F(m5.a_2.j(trashFragment), h0_2.b, new AfterDeleteLambda(trashFragment, null), 2);
                    }
                    return;
                }
            case 1:
                {
                    TrashFragment trashFragment = (TrashFragment) fragment;
                    e.a_2 result = (e.a_2) o;
                    int stableFlag = TrashFragment.stableFlag;
                    x8.a_2.o(result, "result");
                    if (result.a == -1) {
                        // Same handling as kind 0, but kind 1 launches AfterTrashLambda instead of
                        // AfterDeleteLambda.
                        x8.a_2.F(m5.a_2.j(trashFragment), h0_2.b, new AfterTrashLambda(trashFragment, null), 2);
                    }
                    return;
                }
            default:
                {
                    FinalActionFragment finalFragment = (FinalActionFragment) fragment;
                    e.a_2 result = (e.a_2) o;
                    int stableFlag = FinalActionFragment.stableFlag;
                    x8.a_2.o(result, "result");
                    if (result.a == -1) {
                        x8.a_2.F(m5.a_2.j(finalFragment), h0_2.b, new DeleteSelectedItems(finalFragment, null), 2);
                    }
                    // Both dialog buttons are re-enabled whatever the result, so they do not stay
                    // disabled after a cancel.
                    CountDialogBinding binding = finalFragment.binding;
                    if (binding == null) {
                        // A null binding, for example after the view is gone, ends in an exception
                        // here.
                        x8.a_2.S("binding");
                        throw null;
                    }
                    ((MaterialButton) binding.primaryButton).setEnabled(true);
                    CountDialogBinding binding2 = finalFragment.binding;
                    if (binding2 == null) {
                        x8.a_2.S("binding");
                        throw null;
                    }
                    ((MaterialButton) binding2.secondaryButton).setEnabled(true);
                    return;
                }
        }
    }
}
