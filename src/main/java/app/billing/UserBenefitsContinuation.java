/*
 * Saved state for a suspended getUserBenefits call. invokeSuspend stores the awaited value in
 * result and calls getUserBenefits again with this holder, so the call continues from label.
 */
package app.billing;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * State holder for a suspended getUserBenefits call; it keeps the last result and the resume
 * label.
 */
public final class UserBenefitsContinuation extends ContinuationImpl {
    /**
     * Resume point inside getUserBenefits; 0x80000000 is Integer.MIN_VALUE.
     */
    public int label;
    /**
     * The awaited value handed to invokeSuspend, a failure included.
     */
    public Object result;
    public final BillingRepository billingRepository;

    public UserBenefitsContinuation(BillingRepository billingRepository, Continuation completion) {
        super(completion);
        this.billingRepository = billingRepository;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The high bit marks a resume, so getUserBenefits gets this same holder back.
        this.label |= 0x80000000;
        return this.billingRepository.getUserBenefits(this);
    }
}
