// Stand-in for Play Core's service connection manager (app-update 2.1.0 serves it as
// com.google.android.play.core.appupdate.internal.zzx, whose fields are private and reached only
// through package-private accessors), under the name the library copy binder/BinderLinker uses
// from its own package: the bound service (made from the binder by stubFactory), the death
// recipient that drops it, the binding-in-progress flag (connected) and the callbacks queued until
// the binder arrives.
package binder;

import android.os.IBinder;
import android.os.IInterface;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;

public final class ConnectionState {
    public IInterface service;
    public final StubFactory stubFactory;
    public final Logger logger;
    public final IBinder.DeathRecipient deathRecipient;
    public boolean connected;
    public final List<Runnable> pendingCallbacks = new ArrayList<>();

    public ConnectionState(String tag, StubFactory stubFactory) {
        this.logger = new Logger(tag);
        this.stubFactory = stubFactory;
        this.deathRecipient = () -> {
            logger.info("reportBinderDeath");
            service = null;
        };
    }

    /** Turns the service's binder into its interface (the AIDL Stub.asInterface). */
    public interface StubFactory {
        Object create(IBinder binder);
    }

    /** Play Core's internal logger: "PlayCore" tag, "UID: [uid]  PID: [pid] " prefix. */
    public static final class Logger {
        private final String tag;

        public Logger(String tag) {
            this.tag = "UID: [" + android.os.Process.myUid() + "]  PID: [" + android.os.Process.myPid() + "] " + tag;
        }

        public void info(String message) {
            if (Log.isLoggable("PlayCore", Log.INFO)) {
                Log.i("PlayCore", tag + " : " + message);
            }
        }

        public void error(String message, Throwable throwable, Object... args) {
            if (Log.isLoggable("PlayCore", Log.ERROR)) {
                Log.e("PlayCore", tag + " : " + String.format(message, args), throwable);
            }
        }
    }
}
