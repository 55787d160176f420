/*
 * Handles a tap on one button of a bottom-sheet dialog, invoked with the dialog as its second
 * argument. Every kind dismisses the sheet first. Only kind 0 then starts an activity from the
 * fragment; any other kind ends there.
 */
package listeners;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

import androidx.fragment.app.Fragment;

import com.google.android.material.bottomsheet.BottomSheetDialog;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

/**
 * Buttons of the settings screen's "Permission required" sheet (shown when the notification
 * permission is refused). Kind 0, "Go to settings": closes the sheet and opens the system page of
 * this app's notifications, where the permission can still be given. Any other kind, "Cancel":
 * only closes the sheet.
 */
public final class DialogButtonListener implements Function2 {
    public final Fragment fragment;
    public final int kind;

    public DialogButtonListener(Fragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object first, Object second) {
        // The first argument is not used. The second must be the BottomSheetDialog, and a null one
        // fails the check before anything is dismissed.
        BottomSheetDialog dialog = (BottomSheetDialog) second;
        Intrinsics.checkNotNullParameter(dialog, "dialog");
        dialog.dismiss();
        switch (this.kind) {
            case 0: {
                // requireContext throws if the fragment is no longer attached, so kind 0 must run
                // while it is attached.
                Context context = this.fragment.requireContext();
                Intent intent = new Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS);
                // The package extra tells the notification settings page which app to show.
                intent.putExtra(Settings.EXTRA_APP_PACKAGE, context.getPackageName());
                // A device without that page gets the app's details page instead.
                if (intent.resolveActivity(context.getPackageManager()) == null) {
                    // The fallback addresses the app by a package: URI built from its package
                    // name.
                    intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", context.getPackageName(), null));
                }
                this.fragment.startActivity(intent);
                return Unit.INSTANCE;
            }
            default:
                return Unit.INSTANCE;
        }
    }
}
