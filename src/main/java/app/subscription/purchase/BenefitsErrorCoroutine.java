package app.subscription.purchase;

import com.meltetia.sponge.ui.pages.settings.subscription.purchase.PurchaseSubscriptionActivity;

import continuation.Resumable;

import coroutines.SuspendBlock;

import extensions.CoroutineResultUtils;

import functions.Action2;

import result.UnitValue;

import scope.TaskScope;

import suspension.SuspendState;

/**
 * Shows an error when the purchase went through but the benefits could not be enabled because of
 * connectivity. Retrying calls enableBenefits again with the same values.
 */
public final class BenefitsErrorCoroutine extends SuspendBlock implements Action2 {
    public final PurchaseSubscriptionActivity activity;
    public final String productId;
    public final String orderId;
    public final int responseCode;

    public BenefitsErrorCoroutine(PurchaseSubscriptionActivity activity, String productId, String orderId, int responseCode, Resumable completion) {
        super(2, completion);
        this.activity = activity;
        this.productId = productId;
        this.orderId = orderId;
        this.responseCode = responseCode;
    }

    @Override
    public final Resumable create(Object value, Resumable completion) {
        // create copies all four purchase values, so a relaunched instance retries for the same
        // purchase.
        return new BenefitsErrorCoroutine(this.activity, this.productId, this.orderId, this.responseCode, completion);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        BenefitsErrorCoroutine coroutine = (BenefitsErrorCoroutine) create((TaskScope) obj, (Resumable) obj2);
        UnitValue unit = UnitValue.INSTANCE;
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        SuspendState suspended = SuspendState.COROUTINE_SUSPENDED;
        // A failed resume value is rethrown before any dialog is shown.
        CoroutineResultUtils.throwOnFailure(obj);
        PurchaseSubscriptionActivity purchaseSubscriptionActivity = this.activity;
        String productId = this.productId;
        String orderId = this.orderId;
        int responseCode = this.responseCode;
        // Variant 0 of RestoreBenefitsAction is the one passed from this dialog. The retry keeps
        // the same response code, product id and order id.
        PurchaseSubscriptionActivity.showError(purchaseSubscriptionActivity, "Unable to connect", "The purchase seems to be successful but we are unable to enable the benefits for your account due to connectivity issues with our server. Please retry or choose the 'restore' option from the settings menu.", new RestoreBenefitsAction(purchaseSubscriptionActivity, productId, orderId, responseCode, 0));
        return UnitValue.INSTANCE;
    }
}
