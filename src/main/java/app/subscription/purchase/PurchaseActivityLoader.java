/*
 * Calls showLoading on the purchase activity and returns Unit. It never suspends, so the loading
 * state is applied during the invoke call that runs it.
 */
package app.subscription.purchase;

import com.meltetia.sponge.ui.pages.settings.subscription.purchase.PurchaseSubscriptionActivity;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.ResultKt;

import kotlin.jvm.functions.Function2;

import kotlin.Unit;

import kotlinx.coroutines.CoroutineScope;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class PurchaseActivityLoader extends SuspendLambda implements Function2<Object, Object, Object> {
    public final PurchaseSubscriptionActivity activity;

    public PurchaseActivityLoader(PurchaseSubscriptionActivity activity, Continuation completion) {
        super(2, completion);
        this.activity = activity;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        // A copy bound to the given completion carries the same activity; the scope argument is
        // unused.
        return new PurchaseActivityLoader(this.activity, completion);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Builds and runs a new instance at once, returning Unit.
        PurchaseActivityLoader coroutine = (PurchaseActivityLoader) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed Result passed in is rethrown before showLoading is called.
        ResultKt.throwOnFailure(obj);
        PurchaseSubscriptionActivity.showLoading(this.activity);
        return Unit.INSTANCE;
    }
}
