// Stand-in for Play Core's internal ServiceConnection (R8 name d2.p_2 in this build), under the
// name the library copy binder/BinderLinker uses: b is the connection manager (ConnectionState);
// a connected binder is handed to a BinderLinker, a lost one drops the service.
package d2;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

import binder.BinderLinker;
import binder.ConnectionState;

public final class p_2 implements ServiceConnection {
    public final ConnectionState b;

    public p_2(ConnectionState state) {
        this.b = state;
    }

    @Override
    public void onServiceConnected(ComponentName name, IBinder service) {
        new BinderLinker(this, service).run();
    }

    @Override
    public void onServiceDisconnected(ComponentName name) {
        b.logger.info("ServiceConnectionImpl.onServiceDisconnected(" + name + ")");
        b.service = null;
    }
}
