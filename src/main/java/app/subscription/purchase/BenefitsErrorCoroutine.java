/*
 * Shows the "Unable to connect" dialog for a purchase that went through but whose benefits could
 * not be enabled. It keeps the product id, order id and response code, so the dialog's retry
 * action, RestoreBenefitsAction variant 0, calls enableBenefits again with the same values. The
 * body never suspends: it either throws an earlier failure, or shows the dialog and returns Unit.
 */
package app.subscription.purchase;

import com.meltetia.sponge.ui.pages.settings.subscription.purchase.PurchaseSubscriptionActivity;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.ResultKt;

import kotlin.jvm.functions.Function2;

import kotlin.Unit;

import kotlinx.coroutines.CoroutineScope;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class BenefitsErrorCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final PurchaseSubscriptionActivity activity;
    public final String productId;
    public final String orderId;
    public final int responseCode;

    public BenefitsErrorCoroutine(PurchaseSubscriptionActivity activity, String productId, String orderId, int responseCode, Continuation completion) {
        super(2, completion);
        this.activity = activity;
        this.productId = productId;
        this.orderId = orderId;
        this.responseCode = responseCode;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new BenefitsErrorCoroutine(this.activity, this.productId, this.orderId, this.responseCode, completion);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Builds a fresh instance and runs its body at once, so invoke always returns Unit and
        // never the suspension marker.
        BenefitsErrorCoroutine coroutine = (BenefitsErrorCoroutine) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the value passed in is a failed Result; run passes Unit, which never fails.
        ResultKt.throwOnFailure(obj);
        PurchaseSubscriptionActivity purchaseSubscriptionActivity = this.activity;
        String productId = this.productId;
        String orderId = this.orderId;
        int responseCode = this.responseCode;
        PurchaseSubscriptionActivity.showError(purchaseSubscriptionActivity, "Unable to connect", "The purchase seems to be successful but we are unable to enable the benefits for your account due to connectivity issues with our server. Please retry or choose the 'restore' option from the settings menu.", new RestoreBenefitsAction(purchaseSubscriptionActivity, productId, orderId, responseCode, 0));
        return Unit.INSTANCE;
    }

    // Kotlin form (PurchaseResultHandler): the body run at once on the caller's thread, the Main
    // one there.
    public BenefitsErrorCoroutine(PurchaseSubscriptionActivity activity, String productId, String orderId, int responseCode) {
        this(activity, productId, orderId, responseCode, null);
    }

    /**
     * Runs the body on this instance directly and skips create, so it works with the completion
     * left null by the four-argument constructor.
     */
    public final void run() {
        invokeSuspend(Unit.INSTANCE);
    }
}
