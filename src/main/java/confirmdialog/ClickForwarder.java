/*
 * Click listener for the two buttons of a confirm sheet. It reads the ConfirmDialogConfig stored
 * in owner.observers at click time, so listener changes made after construction still apply. Kind
 * 0 calls the positive listener and any other kind calls the negative one. Nothing here dismisses
 * the dialog.
 */
package confirmdialog;

import android.view.View;

import app.ui.binding.ObserverSet;

import com.google.android.material.bottomsheet.BottomSheetDialog;

import kotlin.jvm.functions.Function2;

public final class ClickForwarder implements View.OnClickListener {
    public final int kind;
    public final ObserverSet owner;
    public final BottomSheetDialog dialog;

    public ClickForwarder(ObserverSet owner, BottomSheetDialog dialog, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0: {
                // The cast throws ClassCastException if owner.observers holds anything other than
                // a ConfirmDialogConfig.
                Function2 positiveListener = ((ConfirmDialogConfig) this.owner.observers).positiveListener;
                if (positiveListener != null) {
                    // The first argument is the config's payload, and the dialog comes second. A null
                    // listener makes the click do nothing.
                    positiveListener.invoke(((ConfirmDialogConfig) this.owner.observers).payload, this.dialog);
                }
                return;
            }
            default: {
                Function2 negativeListener = ((ConfirmDialogConfig) this.owner.observers).negativeListener;
                if (negativeListener != null) {
                    // Unlike the positive path, the negative listener receives null rather than
                    // the payload.
                    negativeListener.invoke(null, this.dialog);
                }
                return;
            }
        }
    }
}
