/*
 * Saved state for one getPurchasableProducts call that suspended. The coroutine machinery calls
 * invokeSuspend with the awaited value. invokeSuspend stores that value and calls
 * getPurchasableProducts again with this holder, which continues from label.
 */
package app.billing;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * State holder for a suspended getPurchasableProducts call; it keeps the last result and the
 * resume label.
 */
public final class PurchasableProductsContinuation extends ContinuationImpl {
    /**
     * Resume point inside getPurchasableProducts; the high bit is set on each resume.
     */
    public int label;
    /**
     * The value the call was waiting for, a Result failure included.
     */
    public Object result;
    public final BillingRepository billingRepository;

    public PurchasableProductsContinuation(BillingRepository billingRepository, Continuation completion) {
        super(completion);
        this.billingRepository = billingRepository;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Setting the high bit marks this call as a resume, so the same holder is passed back in
        // rather than a new one.
        this.label |= 0x80000000;
        return this.billingRepository.getPurchasableProducts(this);
    }
}
