/*
 * Saved state for a suspended updatePurchase call. Each resume stores the awaited value, sets
 * label's top bit and re-enters updatePurchase with this holder, which continues from the saved
 * label.
 */
package app.billing;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * State holder for a suspended updatePurchase call; it keeps the last result and the resume label.
 */
public final class UpdatePurchaseContinuation extends ContinuationImpl {
    /**
     * Resume point inside updatePurchase; the top bit marks a resumed call.
     */
    public int label;
    /**
     * The awaited value, success or failure.
     */
    public Object result;
    public final BillingRepository billingRepository;

    public UpdatePurchaseContinuation(BillingRepository billingRepository, Continuation completion) {
        super(completion);
        this.billingRepository = billingRepository;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= 0x80000000;
        // On resume both arguments are null; only this holder goes back into updatePurchase.
        return this.billingRepository.updatePurchase(null, null, this);
    }
}
