/*
 * Holds the continuation state for the suspending static fetchProducts on
 * PurchaseSubscriptionActivity. It keeps the resumed value and calls fetchProducts again with
 * itself.
 */
package app.subscription.purchase;

import com.meltetia.sponge.ui.pages.settings.subscription.purchase.PurchaseSubscriptionActivity;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class PurchaseActivityContinuation extends ContinuationImpl {
    public PurchaseSubscriptionActivity savedActivity;
    public Object result;
    public int label;
    public final PurchaseSubscriptionActivity activity;

    public PurchaseActivityContinuation(PurchaseSubscriptionActivity activity, Continuation completion) {
        super(completion);
        this.activity = activity;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Marks label with the sign bit before re-entry; a label of 2 becomes 2 |
        // Integer.MIN_VALUE, which is -2147483646.
        this.label |= Integer.MIN_VALUE;
        return PurchaseSubscriptionActivity.fetchProducts(this.activity, this);
    }
}
