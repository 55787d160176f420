/*
 * Handles two dialog button callbacks, selected by type. Type 0 closes a bottom sheet on the home
 * screen and requests the notification permission. Any other type closes the sheet on the
 * reset-app screen, logs a clear-data analytics event and starts the data reset on the IO
 * dispatcher. The stored fragment must be a HomeFragment for type 0 and a ResetAppFragment
 * otherwise, or the cast fails.
 */
package app.home;

import android.os.Bundle;

import androidx.core.os.BundleKt;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.LifecycleOwnerKt;

import app.analytics.AnalyticsLogger;

import com.meltetia.sponge.ui.pages.home.HomeFragment;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.meltetia.sponge.ui.pages.settings.reset_app.ResetAppFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import resetapp.ResetAppDataKt;

public final class DialogActionHandler implements Function2 {
    public final int type;
    public final Fragment fragment;

    public DialogActionHandler(int type, Fragment fragment) {
        this.type = type;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object first, Object second) {
        Unit unit = Unit.INSTANCE;
        Fragment fragment = this.fragment;
        switch (this.type) {
            case 0: {
                // The sheet is dismissed before the permission request is launched, so it is
                // already closing when the system prompt appears.
                Intrinsics.checkNotNullParameter(
                        second, "dialog");
                ((BottomSheetDialog) second).dismiss();
                ((HomeFragment) fragment).notificationPermissionLauncher.launch("android.permission.POST_NOTIFICATIONS");
                return unit;
            }
            default: {
                Intrinsics.checkNotNullParameter(
                        second, "bottomSheetDialog");
                ((BottomSheetDialog) second).dismiss();
                ResetAppFragment resetAppFragment = (ResetAppFragment) fragment;
                // If analytics was never set, the else branch throws, so neither the event nor the
                // reset runs, although the sheet has already been dismissed.
                AnalyticsLogger analyticsLogger = resetAppFragment.analytics;
                if (analyticsLogger != null) {
                    // bundleOf with no pairs gives an empty Bundle, so the event carries no
                    // parameters.
                    Bundle bundle = BundleKt.bundleOf();
                    // Logging errors are swallowed so an analytics failure never stops the reset
                    // from being launched.
                    try {
                        analyticsLogger.analytics.logEvent("app_clear_data", bundle);
                    } catch (Exception exception) {
                    }
                    // The reset runs in the fragment's lifecycle scope on the IO dispatcher, so it
                    // is cancelled if that lifecycle is destroyed, and this call returns without
                    // waiting for it.
                    BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(resetAppFragment), Dispatchers.getIO(), CoroutineStart.DEFAULT, (s, c) -> ResetAppDataKt.resetAppData(resetAppFragment, c));
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException(
                            "analytics");
                    // Unreachable, because the call above always throws; it only ends the branch
                    // for the compiler.
                    throw null;
                }
            }
        }
        return unit;
    }
}
