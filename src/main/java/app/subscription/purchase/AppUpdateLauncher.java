/*
 * Receives an AppUpdateInfo from Play Core and may start the Play update flow over the purchase
 * activity, using request code 1. It does so only when an update is reported and an immediate
 * update (type 1) without asset pack deletion is allowed. In every other case it returns Unit and
 * does nothing.
 */
package app.subscription.purchase;

import android.app.Activity;

import com.meltetia.sponge.ui.pages.settings.subscription.purchase.PurchaseSubscriptionActivity;

import kotlin.jvm.functions.Function1;

import kotlin.Unit;

import com.google.android.play.core.appupdate.AppUpdateInfo;
import com.google.android.play.core.appupdate.AppUpdateManager;
import com.google.android.play.core.appupdate.AppUpdateOptions;

import java.util.List;

public final class AppUpdateLauncher implements Function1<Object, Object> {
    public final AppUpdateManager updateManager;
    public final PurchaseSubscriptionActivity activity;

    public AppUpdateLauncher(AppUpdateManager updateManager, PurchaseSubscriptionActivity activity) {
        this.updateManager = updateManager;
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object obj) {
        // The argument must be an AppUpdateInfo; anything else fails here with ClassCastException.
        AppUpdateInfo info = (AppUpdateInfo) obj;
        List list = PurchaseSubscriptionActivity.features;
        // Availability 2 means an update can be installed
        if (info.updateAvailability() == 2) {
            byte flags = (byte) ((byte) (0 | 1) | 2);
            if (flags != 3) {
                StringBuilder builder = new StringBuilder();
                if ((flags & 1) == 0) {
                    builder.append(" appUpdateType");
                }
                if ((flags & 2) == 0) {
                    builder.append(" allowAssetPackDeletion");
                }
                throw new IllegalStateException("Missing required properties:".concat(builder.toString()));
            }
            int none = 0;
            // Type 1 is AppUpdateType.IMMEDIATE in Play Core, so only a blocking full-screen
            // update is considered, never a flexible one.
            if ((info.isUpdateTypeAllowed(AppUpdateOptions.newBuilder(1).setAllowAssetPackDeletion(false).build()) ? 1 : 0) != 0) {
                byte checkFlags = (byte) ((byte) (0 | 1) | 2);
                if (checkFlags != 3) {
                    StringBuilder builder = new StringBuilder();
                    if ((checkFlags & 1) == 0) {
                        builder.append(" appUpdateType");
                    }
                    if ((checkFlags & 2) == 0) {
                        builder.append(" allowAssetPackDeletion");
                    }
                    throw new IllegalStateException("Missing required properties:".concat(builder.toString()));
                }
                AppUpdateOptions options = AppUpdateOptions.newBuilder(1).setAllowAssetPackDeletion(false).build();
                // getClass() throws NullPointerException when updateManager is null, so a missing
                // manager fails before any update flow is attempted.
                updateManager.getClass();
                Activity target = activity;
                // The activity that hosts the flow must be non-null. The update type is also
                // checked again against the options actually passed to the flow, with none
                // supplying the false value.
                if (target != null && (info.isUpdateTypeAllowed(options) ? 1 : none) != 0) {
                    try {
                        // The last argument, 1, is the request code reported with the result of
                        // the update flow.
                        updateManager.startUpdateFlowForResult(info, target, options, 1);
                    } catch (RuntimeException e) {
                        throw e;
                    } catch (Exception e) {
                        throw new IllegalStateException(e);
                    }
                }
            }
        }
        return Unit.INSTANCE;
    }
}
