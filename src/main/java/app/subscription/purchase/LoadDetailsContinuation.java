/*
 * Holds the continuation state for the suspending loadDetails on PurchaseSubscriptionViewModel. It
 * stores the resumed value and re-enters loadDetails with itself.
 */
package app.subscription.purchase;

import com.meltetia.sponge.ui.pages.settings.subscription.purchase.PurchaseSubscriptionViewModel;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class LoadDetailsContinuation extends ContinuationImpl {
    public PurchaseSubscriptionViewModel savedViewModel;
    public Object result;
    public int label;
    public final PurchaseSubscriptionViewModel viewModel;

    public LoadDetailsContinuation(PurchaseSubscriptionViewModel viewModel, Continuation completion) {
        super(completion);
        this.viewModel = viewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets the sign bit of label before re-entry; a label of 1, for example, becomes 1 |
        // Integer.MIN_VALUE, which is -2147483647.
        this.label |= Integer.MIN_VALUE;
        return this.viewModel.loadDetails(this);
    }
}
