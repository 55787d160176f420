/*
 * Retry action handed to PurchaseSubscriptionActivity.showError by two of the dialog coroutines.
 * ConnectionErrorDialogCoroutine passes variant 0 and UnknownErrorDialogCoroutine passes variant
 * 1. When invoked, it calls loadProducts on the stored activity and returns Unit.
 */
package app.subscription.purchase;

import com.meltetia.sponge.ui.pages.settings.subscription.purchase.PurchaseSubscriptionActivity;

import kotlin.jvm.functions.Function0;

import kotlin.Unit;

import java.util.List;

public final class ActivityCallback implements Function0 {
    // Selects the call site; every variant reloads the activity
    public final int variant;
    public final PurchaseSubscriptionActivity activity;

    public ActivityCallback(PurchaseSubscriptionActivity activity, int variant) {
        this.variant = variant;
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        int variant = this.variant;
        PurchaseSubscriptionActivity activity = this.activity;
        // Any value of variant, including ones other than 0 and 1, reaches a branch that makes the
        // same loadProducts call, so no input can skip the retry.
        switch (variant) {
            case 0:
                {
                    List list = PurchaseSubscriptionActivity.features;
                    activity.loadProducts();
                    return unit;
                }
            case 1:
                {
                    List list = PurchaseSubscriptionActivity.features;
                    activity.loadProducts();
                    return unit;
                }
            default:
                {
                    List list = PurchaseSubscriptionActivity.features;
                    activity.loadProducts();
                    return unit;
                }
        }
    }
}
