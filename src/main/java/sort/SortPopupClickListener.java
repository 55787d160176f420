/*
 * Reacts to a tap on one of the sort sheet's two cards, chosen by kind. The popup's dialog is used
 * both to close the sheet and as the context for any launch. Every kind other than 0 behaves as
 * cancel.
 */
package sort;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.meltetia.sponge.ui.pages.settings.subscription.purchase.PurchaseSubscriptionActivity;

import app.ui.binding.SortPopup;

/**
 * Buttons of the non-premium sort sheet. kind 0 (upgrade card) closes the sheet and opens the
 * purchase screen with source "feature_sort"; kind 1 (cancel card) only closes the sheet.
 */
public final class SortPopupClickListener implements View.OnClickListener {
    public final SortPopup popup;
    public final int kind;

    public SortPopupClickListener(SortPopup popup, int kind) {
        this.popup = popup;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        BottomSheetDialog dialog = (BottomSheetDialog) this.popup.dialog;
        switch (this.kind) {
            case 0: {
                // The context is read first, and then the sheet is closed before the purchase
                // screen starts, so the sheet is not left open behind it.
                Context context = dialog.getContext();
                dialog.dismiss();
                Intent intent = new Intent(context, PurchaseSubscriptionActivity.class);
                intent.putExtra("source", "feature_sort");
                // Starting an activity from a context that is not an Activity requires
                // FLAG_ACTIVITY_NEW_TASK; an Activity context starts it without the flag.
                if (!(context instanceof android.app.Activity)) {
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                }
                context.startActivity(intent);
                return;
            }
            default:
                dialog.dismiss();
                return;
        }
    }
}
