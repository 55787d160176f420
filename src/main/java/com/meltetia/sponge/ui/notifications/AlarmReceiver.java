/*
 * Runs a reminder coroutine for each alarm broadcast, after pulling two repositories from the Hilt
 * singleton component on the first delivery. onReceive injects first, then launches the coroutine
 * that reminderAlarmCoroutine builds for this context and receiver, wrapped in a
 * ReceiverContinuation together with the PendingResult from goAsync().
 */
package com.meltetia.sponge.ui.notifications;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import kotlinx.coroutines.SupervisorKt;

import app.di.SingletonComponent;

import kotlin.coroutines.EmptyCoroutineContext;

import app.notify.NotificationComponent;
import notify.ReminderAlarmCoroutineKt;

import kotlinx.coroutines.CoroutineScopeKt;

import photos.SessionRepository;

import receiver.ReceiverContinuation;

import app.continuation.TrashedMediaRepository;

import dagger.hilt.android.internal.managers.BroadcastReceiverComponentManager;

import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

/**
 * Listens to alarm broadcasts and runs {@link ReminderAlarmCoroutine} for them, keeping the
 * broadcast pending through {@link #goAsync()}.
 */
public final class AlarmReceiver extends BroadcastReceiver {

    /**
     * Stays null until inject runs; it is filled from the component only on the first broadcast
     * this receiver instance gets.
     */
    public SessionRepository sessionRepository;
    public TrashedMediaRepository mediaRepository;
    /**
     * Volatile, so a thread that sees true also sees both repository fields written before it.
     */
    public volatile boolean injected = false;
    public final Object lock = new Object();

    /**
     * Double-checked locking: the unsynchronized read skips the lock once injected, and the second
     * read inside the lock stops two threads from both building the repositories.
     */
    public final void inject(final Context appContext, final Intent intent) {
        if (!injected) {
            synchronized (lock) {
                if (!injected) {
                    NotificationComponent hiltEntryPoint = (NotificationComponent) BroadcastReceiverComponentManager.generatedComponent(appContext);
                    final SingletonComponent component = (SingletonComponent) hiltEntryPoint;
                    sessionRepository = component.createSessionRepository();
                    mediaRepository = component.createTrashedMediaRepository();
                    // Set last, so the flag never reads true while either repository is still
                    // unassigned.
                    injected = true;
                }
            }
        }
    }

    @Override
    public void onReceive(final Context context, final Intent intent) {
        // Injection runs before the Kotlin null checks, so the repositories are ready even though
        // the parameters are only checked afterwards.
        inject(context, intent);
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(intent, "intent");
        // Each broadcast gets a new scope with its own SupervisorJob that has no parent, so the
        // coroutine is not tied to any other job; goAsync() is called here, before launch, while
        // onReceive is still running.
        BuildersKt.launch(CoroutineScopeKt.CoroutineScope(SupervisorKt.SupervisorJob(null)), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ReceiverContinuation(ReminderAlarmCoroutineKt.reminderAlarmCoroutine(
                context, this), this.goAsync(), null));
    }

}
