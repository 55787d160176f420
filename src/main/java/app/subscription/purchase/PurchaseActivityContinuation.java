package app.subscription.purchase;

import com.meltetia.sponge.ui.pages.settings.subscription.purchase.PurchaseSubscriptionActivity;

import continuation.Resumable;

import coroutines.ContinuationBase;

/**
 * Holds suspension state for fetchProducts between suspensions.
 */
public final class PurchaseActivityContinuation extends ContinuationBase {
    public PurchaseSubscriptionActivity savedActivity;
    public Object result;
    public int label;
    public final PurchaseSubscriptionActivity activity;

    public PurchaseActivityContinuation(PurchaseSubscriptionActivity activity, Resumable completion) {
        this.activity = activity;
        super(completion);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets the sign bit to mark this call as a resume. The lower bits of label keep the state
        // index.
        this.label |= Integer.MIN_VALUE;
        return PurchaseSubscriptionActivity.fetchProducts(this.activity, this);
    }
}
