package com.meltetia.sponge.ui.notifications;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import de.q1_2;

import di.SingletonComponentImpl;

import jd.i_2;

import notify.AlarmEntryPoint;
import notify.ReminderAlarmCoroutine;

import o5.f_2;

import photos.PhotoRepository;

import receiver.ReceiverContinuation;

import app.continuation.TrashedMediaRepository;

import x8.a_2;

/**
 * Listens to alarm broadcasts and runs {@link ReminderAlarmCoroutine} for them, keeping the
 * broadcast pending through {@link #goAsync()}.
 */
public final class AlarmReceiver extends BroadcastReceiver {

    /**
     * Both fields are written only inside inject() and are read after it returns.
     */
    public PhotoRepository notificationSetup;
    public TrashedMediaRepository alarmSetup;
    public volatile boolean injected = false;
    public final Object lock = new Object();

    /**
     * Double-checked locking: the volatile flag is read without the lock, then checked again
     * inside it, so the fields are built at most once per receiver instance.
     */
    public final void inject(final Context appContext, final Intent intent) {
        if (!injected) {
            synchronized (lock) {
                if (!injected) {
                    AlarmEntryPoint hiltEntryPoint = (AlarmEntryPoint) a_2.w(appContext);
                    final SingletonComponentImpl component = (SingletonComponentImpl) hiltEntryPoint;
                    notificationSetup = component.createCleanupFactory();
                    alarmSetup = component.createSessionStore();
                    injected = true;
                }
            }
        }
    }

    @Override
    public void onReceive(final Context context, final Intent intent) {
        inject(context, intent);
        a_2.o(context, "context");
        a_2.o(intent, "p1");
        // goAsync() is called inside onReceive and handed to the continuation, so the broadcast
        // stays pending after onReceive returns.
        a_2.F(f_2.b(new q1_2(null)), i_2.a, new ReceiverContinuation(new ReminderAlarmCoroutine(
                context, this, null), this.goAsync(), null), 2);
    }

}
