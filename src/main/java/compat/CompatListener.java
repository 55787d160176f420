/*
 * Performs the activity's member injection the first time its context becomes available. It goes
 * through the activity's generated component and that component's singletonComponent.
 */
package compat;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import app.di.ActivityComponent;
import app.di.entry.MembersInjection;
import app.subscription.purchase.InjectedActivity;
import app.subscription.purchase.PurchaseComponent;

/**
 * Context-available callback of the Hilt activities, picked by kind. Kind 3 (InjectedActivity)
 * injects the activity once its context is there, as Hilt's generated base class does.
 */
public final class CompatListener implements OnContextAvailableListener {
    public final InjectedActivity activity;
    public final int kind;

    public CompatListener(InjectedActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void onContextAvailable(Context context) {
        // Every kind takes the default branch, so kind does not change what happens here.
        switch (this.kind) {
            default:
                // Injected only once, even when the context becomes available again.
                if (!this.activity.injected) {
                    // The flag is set before injecting, so if injection throws, a later callback
                    // does not try again.
                    this.activity.injected = true;
                    // generatedComponent must return an object that is both a PurchaseComponent
                    // and an ActivityComponent, or these casts throw ClassCastException.
                    PurchaseComponent component = (PurchaseComponent) this.activity.generatedComponent();
                    MembersInjection.inject(this.activity, ((ActivityComponent) component).singletonComponent);
                }
                return;
        }
    }
}
