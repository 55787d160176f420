// Stand-in for Play Core's ServiceConnectionImpl, the ServiceConnection of its service connection
// manager (app-update 2.1.0 serves it as the package-private
// com.google.android.play.core.appupdate.internal.zzw, whose log lines name it
// "ServiceConnectionImpl"), for the library copy binder/BinderLinker, which cannot reach the
// served class from its own package. connectionState is the connection manager; a
// connected binder is handed to a BinderLinker, a lost one drops the service.
package com.google.android.play.core.appupdate.internal;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

import binder.BinderLinker;
import binder.ConnectionState;

public final class ServiceConnectionImpl implements ServiceConnection {
    public final ConnectionState connectionState;

    public ServiceConnectionImpl(ConnectionState state) {
        this.connectionState = state;
    }

    @Override
    public void onServiceConnected(ComponentName name, IBinder service) {
        connectionState.logger.info("ServiceConnectionImpl.onServiceConnected(" + name + ")");
        // Runs at once on the calling thread here, whereas Play Core's connection posts this work
        // to its connection manager's handler thread.
        new BinderLinker(this, service).run();
    }

    @Override
    public void onServiceDisconnected(ComponentName name) {
        connectionState.logger.info("ServiceConnectionImpl.onServiceDisconnected(" + name + ")");
        connectionState.service = null;
    }
}
