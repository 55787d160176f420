/*
 * Receives activity results for the trash and final-action screens; kind decides how the fragment
 * is cast and what follows. Kinds 0 and 1 start AfterDeleteLambda or AfterTrashLambda in the
 * TrashFragment's lifecycle scope on the IO dispatcher when the result is OK. Any other kind
 * treats the fragment as FinalActionFragment, starts deleteSelectedItems the same way when the
 * result is OK, and then re-enables two of its buttons whatever the outcome.
 */
package app.trash.ui;

import com.meltetia.sponge.ui.pages.action.FinalActionFragment;
import com.meltetia.sponge.ui.pages.trash.TrashFragment;

import app.action.coroutines.DeleteSelectedItemsKt;
import app.ui.binding.CountDialogBinding;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.LifecycleOwnerKt;

import kotlin.coroutines.Continuation;
import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

public final class TrashResultCallback implements ActivityResultCallback {
    public final int kind;
    /**
     * Held as a plain Fragment and cast according to kind; a kind that does not match the
     * fragment's actual class fails with ClassCastException.
     */
    public final Fragment fragment;

    public TrashResultCallback(int kind, Fragment fragment) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final void onActivityResult(Object o) {
        int kind = this.kind;
        Fragment fragment = this.fragment;
        switch (kind) {
            case 0:
                {
                    TrashFragment trashFragment = (TrashFragment) fragment;
                    ActivityResult result = (ActivityResult) o;
                    Intrinsics.checkNotNullParameter(result, "result");
                    // -1 is Activity.RESULT_OK; a cancelled or refused request returns another
                    // code, and nothing is launched.
                    if (result.getResultCode() == -1) {
                        // The lifecycle scope cancels this work when the fragment's lifecycle is
                        // destroyed, and the IO dispatcher keeps it off the main thread.
                        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(trashFragment), Dispatchers.getIO(), CoroutineStart.DEFAULT, new AfterDeleteLambda(trashFragment, null));
                    }
                    return;
                }
            case 1:
                {
                    TrashFragment trashFragment = (TrashFragment) fragment;
                    ActivityResult result = (ActivityResult) o;
                    Intrinsics.checkNotNullParameter(result, "result");
                    if (result.getResultCode() == -1) {
                        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(trashFragment), Dispatchers.getIO(), CoroutineStart.DEFAULT, new AfterTrashLambda(trashFragment, null));
                    }
                    return;
                }
            default:
                {
                    FinalActionFragment finalFragment = (FinalActionFragment) fragment;
                    ActivityResult result = (ActivityResult) o;
                    Intrinsics.checkNotNullParameter(result, "result");
                    if (result.getResultCode() == -1) {
                        // The lambda passes its continuation straight to deleteSelectedItems, so
                        // the launched coroutine consists of that one suspend call.
                        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(finalFragment), Dispatchers.getIO(), CoroutineStart.DEFAULT, (scope, cont) -> DeleteSelectedItemsKt.deleteSelectedItems(finalFragment, (Continuation) cont));
                    }
                    // The buttons are re-enabled outside the result check, so they become usable
                    // again after a cancelled or refused request as well.
                    CountDialogBinding binding = finalFragment.binding;
                    if (binding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    binding.deleteButton.setEnabled(true);
                    CountDialogBinding binding2 = finalFragment.binding;
                    if (binding2 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    binding2.decideLaterButton.setEnabled(true);
                    return;
                }
        }
    }
}
