package app.subscription.purchase;

import com.meltetia.sponge.ui.pages.settings.subscription.purchase.PurchaseSubscriptionActivity;

import continuation.Resumable;

import coroutines.SuspendBlock;

import extensions.CoroutineResultUtils;

import functions.Action2;

import result.UnitValue;

import scope.TaskScope;

import suspension.SuspendState;

/**
 * Coroutine body that switches the activity back to its loading state.
 */
public final class PurchaseActivityReloader extends SuspendBlock implements Action2 {
    public final PurchaseSubscriptionActivity activity;

    public PurchaseActivityReloader(PurchaseSubscriptionActivity activity, Resumable completion) {
        this.activity = activity;
        super(2, completion);
    }

    @Override
    public final Resumable create(Object value, Resumable completion) {
        return new PurchaseActivityReloader(this.activity, completion);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Each invoke builds a fresh instance bound to the given completion, so launches share no
        // state.
        PurchaseActivityReloader coroutine = (PurchaseActivityReloader) create((TaskScope) obj, (Resumable) obj2);
        UnitValue unit = UnitValue.INSTANCE;
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        SuspendState suspended = SuspendState.COROUTINE_SUSPENDED;
        // Rethrows a failure carried by the resume value, so showLoading runs only after a
        // successful resume.
        CoroutineResultUtils.throwOnFailure(obj);
        PurchaseSubscriptionActivity.showLoading(this.activity);
        return UnitValue.INSTANCE;
    }
}
