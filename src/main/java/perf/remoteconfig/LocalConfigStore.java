/*
 * Writes typed values into a SharedPreferences object that is filled in later by a task initPrefs
 * posts to the injected executor. Each put method checks prefs, asks initPrefs to start loading
 * with the default FirebaseApp's application context, and drops the write while prefs is still
 * null. Once prefs is set, writes go through an editor whose apply() saves asynchronously.
 */
package perf.remoteconfig;

import android.content.Context;
import android.content.SharedPreferences;

import app.log.Logger;

import com.google.firebase.FirebaseApp;

import java.util.concurrent.ExecutorService;

public final class LocalConfigStore {
    public static LocalConfigStore instance;
    public static final Logger logger = Logger.getInstance();
    /**
     * Volatile so an assignment made on another thread is seen by the unsynchronized null checks
     * in the put methods.
     */
    public volatile SharedPreferences prefs;
    public final ExecutorService executor;

    public LocalConfigStore(ExecutorService executor) {
        this.executor = executor;
    }

    /**
     * Returns null rather than throwing when FirebaseApp has no instance yet, so puts made
     * that early are dropped.
     */
    public static Context getAppContext() {
        try {
            FirebaseApp.getInstance();
        } catch (IllegalStateException e) {
            return null;
        }
        // Only the probe call above is guarded; an IllegalStateException from checkNotDeleted here
        // reaches the caller.
        FirebaseApp app = FirebaseApp.getInstance();
        app.checkNotDeleted();
        return app.getApplicationContext();
    }

    // Loads the preferences asynchronously; writes before that finishes are skipped.
    public final synchronized void initPrefs(Context context) {
        if (prefs == null && context != null) {
            executor.execute(new workers.PostedWork(18, this, context));
        }
    }

    public final void putDouble(String key, double value) {
        if (prefs == null) {
            initPrefs(getAppContext());
            // initPrefs only posts the load, so prefs can still be null here, and then this write
            // is lost.
            if (prefs == null) return;
        }
        // Stored as raw IEEE-754 bits in a long, e.g. 1.0 becomes 0x3FF0000000000000, so a reader
        // must turn it back with Double.longBitsToDouble.
        prefs.edit().putLong(key, Double.doubleToRawLongBits(value)).apply();
    }

    public final void putLong(String key, long value) {
        if (prefs == null) {
            initPrefs(getAppContext());
            if (prefs == null) return;
        }
        prefs.edit().putLong(key, value).apply();
    }

    public final void putString(String key, String value) {
        if (prefs == null) {
            initPrefs(getAppContext());
            if (prefs == null) return;
        }
        // A null value removes the key instead of storing null.
        SharedPreferences.Editor editor = prefs.edit();
        (value == null ? editor.remove(key) : editor.putString(key, value)).apply();
    }

    public final void putBoolean(String key, boolean value) {
        if (prefs == null) {
            initPrefs(getAppContext());
            if (prefs == null) return;
        }
        prefs.edit().putBoolean(key, value).apply();
    }
}
