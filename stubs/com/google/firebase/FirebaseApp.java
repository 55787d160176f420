// Stand-in for com.google.firebase.FirebaseApp (firebase-common): the default app of this process,
// holding the application context and the Firebase components the code asks for. No network.
package com.google.firebase;

import android.content.Context;
import android.util.Base64;

import java.lang.reflect.Method;

public class FirebaseApp {
    public static final String DEFAULT_APP_NAME = "[DEFAULT]";

    private static final Object LOCK = new Object();
    private static FirebaseApp defaultApp;

    private final Context applicationContext;

    private FirebaseApp(Context applicationContext) {
        this.applicationContext = applicationContext;
    }

    /** Creates the default app once; later calls return the existing one. */
    public static FirebaseApp initializeApp(Context context) {
        // Always creates an app here; the real initializeApp(Context) returns null when the
        // resources hold no Firebase options.
        synchronized (LOCK) {
            if (defaultApp == null) {
                Context app = context.getApplicationContext();
                defaultApp = new FirebaseApp(app != null ? app : context);
            }
            return defaultApp;
        }
    }

    /**
     * The default app. Like the real one it throws IllegalStateException when none exists; the
     * real library creates it at process start (FirebaseInitProvider), which this stand-in also
     * does from the running Application when no provider ran.
     */
    public static FirebaseApp getInstance() {
        synchronized (LOCK) {
            if (defaultApp == null) {
                Context app = currentApplication();
                if (app != null) {
                    defaultApp = new FirebaseApp(app);
                }
            }
            if (defaultApp == null) {
                throw new IllegalStateException("Default FirebaseApp is not initialized in this process. "
                        + "Make sure to call FirebaseApp.initializeApp(Context) first.");
            }
            return defaultApp;
        }
    }

    /** The app is never deleted here, so this check always passes. */
    public void checkNotDeleted() {
    }

    public Context getApplicationContext() {
        return applicationContext;
    }

    public String getName() {
        // Always the default name, since this stub makes no named apps, unlike the real
        // FirebaseApp.
        return DEFAULT_APP_NAME;
    }

    /**
     * The key this app's persisted state is filed under: its name and its app id (here the
     * package name, as there are no Firebase options), each URL-safe Base64 without padding.
     */
    public String getPersistenceKey() {
        int flags = Base64.URL_SAFE | Base64.NO_WRAP | Base64.NO_PADDING;
        return Base64.encodeToString(getName().getBytes(), flags) + "+"
                + Base64.encodeToString(applicationContext.getPackageName().getBytes(), flags);
    }

    /** The component of the given type, or null when this app has none of that type. */
    @SuppressWarnings("unchecked")
    public <T> T get(Class<T> type) {
        // Crashlytics is the only component this stub gives; the real app serves every registered
        // component.
        if (type == com.google.firebase.crashlytics.FirebaseCrashlytics.class) {
            return (T) com.google.firebase.crashlytics.FirebaseCrashlytics.forApp(this);
        }
        return null;
    }

    private static Context currentApplication() {
        try {
            Class<?> activityThread = Class.forName("android.app.ActivityThread");
            Method method = activityThread.getMethod("currentApplication");
            return (Context) method.invoke(null);
        } catch (ReflectiveOperationException | RuntimeException e) {
            return null;
        }
    }
}
