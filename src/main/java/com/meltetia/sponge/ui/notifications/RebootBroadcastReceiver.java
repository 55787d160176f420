/*
 * Re-arms the daily reminder after the device finishes booting. On the first broadcast it takes
 * the ReminderScheduler from the Hilt singleton component's provider. Only ACTION_BOOT_COMPLETED
 * leads to a call to updateDailyAlarm; any other action is injected and then ignored.
 */
package com.meltetia.sponge.ui.notifications;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import app.di.SingletonComponent;

import app.notify.ReminderComponent;
import notify.ReminderScheduler;

import dagger.hilt.android.internal.managers.BroadcastReceiverComponentManager;

import kotlin.jvm.internal.Intrinsics;

public final class RebootBroadcastReceiver extends BroadcastReceiver {

    /**
     * Null until inject assigns it; onReceive throws UninitializedPropertyAccessException if it is
     * still null.
     */
    public ReminderScheduler notificationSetup;
    public volatile boolean injected = false;
    public final Object lock = new Object();

    /**
     * Double-checked locking on the volatile flag, so the provider is queried at most once per
     * receiver instance, even under concurrent delivery.
     */
    public final void inject(final Context appContext, final Intent intent) {
        if (!injected) {
            synchronized (lock) {
                if (!injected) {
                    ReminderComponent hiltEntryPoint = (ReminderComponent) BroadcastReceiverComponentManager.generatedComponent(appContext);
                    final SingletonComponent component = (SingletonComponent) hiltEntryPoint;
                    notificationSetup = (ReminderScheduler) component.reminderSchedulerProvider.get();
                    injected = true;
                }
            }
        }
    }

    @Override
    public void onReceive(final Context context, final Intent intent) {
        inject(context, intent);
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(intent, "intent");
        // areEqual is null-safe, so an intent with no action just falls through without
        // scheduling.
        if (Intrinsics.areEqual(intent.getAction(), Intent.ACTION_BOOT_COMPLETED)) {
            final ReminderScheduler notificationSetup = this.notificationSetup;
            // Read into a local so the null check and the call both use the same reference.
            if (notificationSetup == null) {
                Intrinsics.throwUninitializedPropertyAccessException("notificationSetup");
                throw null;
            }
            notificationSetup.updateDailyAlarm();
        }
    }

}
