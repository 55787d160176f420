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
 * Shows the connection error dialog. Its retry action reloads the activity.
 */
public final class ConnectionErrorDialogCoroutine extends SuspendBlock implements Action2 {
    public final PurchaseSubscriptionActivity activity;

    public ConnectionErrorDialogCoroutine(PurchaseSubscriptionActivity activity, Resumable completion) {
        this.activity = activity;
        super(2, completion);
    }

    @Override
    public final Resumable create(Object value, Resumable completion) {
        return new ConnectionErrorDialogCoroutine(this.activity, completion);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // A fresh instance per invoke keeps each launch bound to its own completion.
        ConnectionErrorDialogCoroutine coroutine = (ConnectionErrorDialogCoroutine) create((TaskScope) obj, (Resumable) obj2);
        UnitValue unit = UnitValue.INSTANCE;
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        SuspendState suspended = SuspendState.COROUTINE_SUSPENDED;
        // A failed resume value is rethrown before any dialog is shown.
        CoroutineResultUtils.throwOnFailure(obj);
        PurchaseSubscriptionActivity purchaseSubscriptionActivity = this.activity;
        // Variant 0 of ActivityCallback is the one passed from this dialog; it reloads the
        // activity.
        PurchaseSubscriptionActivity.showError(purchaseSubscriptionActivity, "Unable to connect", "We are unable to connect to the server. Please check your connection and try again.", new ActivityCallback(purchaseSubscriptionActivity, 0));
        return UnitValue.INSTANCE;
    }
}
