/*
 * Retry action for the benefit-error dialogs. BenefitsErrorCoroutine builds it with variant 0 and
 * BenefitsUnknownErrorCoroutine with variant 1. Invoking it asks the purchase activity to enable
 * benefits again for the stored response code, product id and order id, then returns Unit.
 */
package app.subscription.purchase;

import com.meltetia.sponge.ui.pages.settings.subscription.purchase.PurchaseSubscriptionActivity;

import kotlin.jvm.functions.Function0;

import kotlin.Unit;

import java.util.List;

public final class RestoreBenefitsAction implements Function0 {
    // Selects the call site; every variant retries enabling the benefits
    public final int variant;
    public final PurchaseSubscriptionActivity activity;
    public final String productId;
    public final String orderId;
    public final int responseCode;

    public RestoreBenefitsAction(PurchaseSubscriptionActivity activity, String productId, String orderId, int responseCode, int variant) {
        this.variant = variant;
        this.activity = activity;
        this.productId = productId;
        this.orderId = orderId;
        this.responseCode = responseCode;
    }

    @Override
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        int variant = this.variant;
        String orderId = this.orderId;
        String productId = this.productId;
        int responseCode = this.responseCode;
        PurchaseSubscriptionActivity activity = this.activity;
        // Both branches make the same call, so any variant value gives the same result.
        switch (variant) {
            case 0:
                {
                    List list = PurchaseSubscriptionActivity.features;
                    // enableBenefits takes the response code first, unlike the constructor, which
                    // takes it after the product and order ids.
                    activity.enableBenefits(responseCode, productId, orderId);
                    return unit;
                }
            default:
                {
                    List list = PurchaseSubscriptionActivity.features;
                    activity.enableBenefits(responseCode, productId, orderId);
                    return unit;
                }
        }
    }
}
