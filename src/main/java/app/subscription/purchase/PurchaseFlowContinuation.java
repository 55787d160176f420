/*
 * Holds the continuation state for the suspending startPurchase on PurchaseSubscriptionViewModel.
 * It stores the resumed value and re-enters startPurchase with itself.
 */
package app.subscription.purchase;

import com.meltetia.sponge.ui.pages.settings.subscription.purchase.PurchaseSubscriptionViewModel;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class PurchaseFlowContinuation extends ContinuationImpl {
    public PurchaseSubscriptionViewModel savedViewModel;
    public Object result;
    public int label;
    public final PurchaseSubscriptionViewModel viewModel;

    public PurchaseFlowContinuation(PurchaseSubscriptionViewModel viewModel, Continuation completion) {
        super(completion);
        this.viewModel = viewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        // On re-entry both leading arguments are null, so any values startPurchase needs after
        // resuming are not supplied through them.
        return this.viewModel.startPurchase(null, null, this);
    }
}
