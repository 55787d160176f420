/*
 * Completes a service connection once its IBinder arrives. It wraps the binder in the service
 * interface through the stub factory, registers the death recipient, then runs every queued
 * callback and empties the queue. All of this state lives in the owner's shared ConnectionState,
 * so the callbacks see the new service.
 */
package binder;

import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

import java.util.Iterator;

import com.google.android.play.core.appupdate.internal.ServiceConnectionImpl;

public final class BinderLinker extends ServiceTask {
    public final ServiceConnectionImpl owner;
    public final IBinder binder;

    public BinderLinker(ServiceConnectionImpl owner, IBinder binder) {
        this.owner = owner;
        this.binder = binder;
    }

    @Override
    public final void onConnected() {
        ConnectionState connectionState = this.owner.connectionState;
        connectionState.service = (IInterface)connectionState.stubFactory.create(binder);
        connectionState.logger.info("linkToDeath");
        // A failed linkToDeath is only logged; the flag update and the queued callbacks still run.
        try {
            connectionState.service.asBinder().linkToDeath(connectionState.deathRecipient, 0);
        } catch (RemoteException e) {
            connectionState.logger.error("linkToDeath failed", e);
        }
        connectionState.connected = false;
        Iterator iterator = connectionState.pendingCallbacks.iterator();
        while (iterator.hasNext()) {
            Runnable r = (Runnable)iterator.next();
            r.run();
        }
        connectionState.pendingCallbacks.clear();
    }
}
