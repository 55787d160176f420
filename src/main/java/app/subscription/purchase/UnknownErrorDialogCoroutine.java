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
 * Shows the unknown-error dialog. Its retry action reloads the activity.
 */
public final class UnknownErrorDialogCoroutine extends SuspendBlock implements Action2 {
    public final PurchaseSubscriptionActivity activity;

    public UnknownErrorDialogCoroutine(PurchaseSubscriptionActivity activity, Resumable completion) {
        this.activity = activity;
        super(2, completion);
    }

    @Override
    public final Resumable create(Object value, Resumable completion) {
        return new UnknownErrorDialogCoroutine(this.activity, completion);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // A fresh instance per invoke keeps each launch bound to its own completion.
        UnknownErrorDialogCoroutine coroutine = (UnknownErrorDialogCoroutine) create((TaskScope) obj, (Resumable) obj2);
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
        // Variant 1 of ActivityCallback is the one passed from this dialog; it reloads the
        // activity.
        PurchaseSubscriptionActivity.showError(purchaseSubscriptionActivity, "Unexpected error", "We are unable to get the details due to an unknown error. Please try again after some time", new ActivityCallback(purchaseSubscriptionActivity, 1));
        return UnitValue.INSTANCE;
    }
}
