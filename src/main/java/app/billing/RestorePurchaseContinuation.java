/*
 * Saved state for a suspended restorePurchase call. invokeSuspend stores the awaited value in
 * result, marks label as resumed and calls restorePurchase again with this holder, so the call
 * continues where it stopped.
 */
package app.billing;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * State holder for a suspended restorePurchase call; it keeps the last result and the resume
 * label.
 */
public final class RestorePurchaseContinuation extends ContinuationImpl {
    /**
     * Resume point inside restorePurchase; 0x80000000 is Integer.MIN_VALUE, the int's top bit.
     */
    public int label;
    /**
     * The awaited value handed to invokeSuspend.
     */
    public Object result;
    public final BillingRepository billingRepository;

    public RestorePurchaseContinuation(BillingRepository billingRepository, Continuation completion) {
        super(completion);
        this.billingRepository = billingRepository;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= 0x80000000;
        // On resume both arguments are passed as null; only this holder goes back into the call.
        return this.billingRepository.restorePurchase(null, null, this);
    }
}
