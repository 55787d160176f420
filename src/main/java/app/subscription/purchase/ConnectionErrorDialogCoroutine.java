/*
 * Shows the "Unable to connect" error dialog on the purchase screen. Its retry action is
 * ActivityCallback variant 0, which calls loadProducts again. The body does not suspend, so the
 * dialog is shown during the invoke call itself.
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

public final class ConnectionErrorDialogCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final PurchaseSubscriptionActivity activity;

    public ConnectionErrorDialogCoroutine(PurchaseSubscriptionActivity activity, Continuation completion) {
        super(2, completion);
        this.activity = activity;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        // Binds a copy holding the same activity to the given completion; the scope value is not
        // used.
        return new ConnectionErrorDialogCoroutine(this.activity, completion);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // invoke always returns Unit because the copy's body completes without suspending.
        ConnectionErrorDialogCoroutine coroutine = (ConnectionErrorDialogCoroutine) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed Result passed in is rethrown, and in that case no dialog is shown.
        ResultKt.throwOnFailure(obj);
        PurchaseSubscriptionActivity purchaseSubscriptionActivity = this.activity;
        PurchaseSubscriptionActivity.showError(purchaseSubscriptionActivity, "Unable to connect", "We are unable to connect to the server. Please check your connection and try again.", new ActivityCallback(purchaseSubscriptionActivity, 0));
        return Unit.INSTANCE;
    }
}
