/*
 * Retry callback of the subscription details error state: invoking it reloads the fragment's
 * details.
 */
package app.subscription.details;

import com.meltetia.sponge.ui.pages.settings.subscription.details.SubscriptionDetailsFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Retry of the subscription details screen's error state. SubscriptionDetailsLoader passes variant
 * 0 (no connection), 1 (a server error) or 2 (any other failure); every variant loads the details
 * again.
 */
public final class RetryAction implements Function0 {
    public final SubscriptionDetailsFragment fragment;
    /**
     * Kept for the caller's choice of error state; invoke never reads it.
     */
    public final int variant;

    public RetryAction(SubscriptionDetailsFragment fragment, int variant) {
        this.fragment = fragment;
        this.variant = variant;
    }

    @Override
    public final Object invoke() {
        this.fragment.loadDetails();
        // Function0 must return an object, so Unit stands for no result.
        return Unit.INSTANCE;
    }
}
