package com.meltetia.sponge.ui.notifications;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import di.SingletonComponentImpl;

import notify.RebootEntryPoint;
import notify.ReminderScheduler;

import x8.a_2;

public final class RebootBroadcastReceiver extends BroadcastReceiver {

    public ReminderScheduler notificationSetup;
    public volatile boolean injected = false;
    public final Object lock = new Object();

    /**
     * Double-checked locking on the volatile flag, so only one thread ever fills
     * notificationSetup.
     */
    public final void inject(final Context appContext, final Intent intent) {
        if (!injected) {
            synchronized (lock) {
                if (!injected) {
                    RebootEntryPoint hiltEntryPoint = (RebootEntryPoint) a_2.w(appContext);
                    final SingletonComponentImpl component = (SingletonComponentImpl) hiltEntryPoint;
                    notificationSetup = (ReminderScheduler) component.subscriptionProvider.get();
                    injected = true;
                }
            }
        }
    }

    @Override
    public void onReceive(final Context context, final Intent intent) {
        inject(context, intent);
        a_2.o(context, "context");
        a_2.o(intent, "intent");
        // Only the boot-completed action reschedules the alarm. Any other action is ignored.
        if (a_2.b(intent.getAction(), Intent.ACTION_BOOT_COMPLETED)) {
            final ReminderScheduler notificationSetup = this.notificationSetup;
            // This branch never falls through: if the call returns, throw null still raises a
            // NullPointerException.
            if (notificationSetup == null) {
                a_2.S("notificationSetup");
                throw null;
            }
            notificationSetup.updateDailyAlarm();
        }
    }

}
