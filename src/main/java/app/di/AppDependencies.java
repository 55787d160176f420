package app.di;

import com.google.firebase.FirebaseApp;

import com.google.firebase.installations.FirebaseInstallationsApi;

import com.google.firebase.inject.Provider;

/**
 * Holds the values handed out by ServiceProvider. The constructor takes the providers before
 * installations, an order that differs from the field order.
 */
public final class AppDependencies {
    public final FirebaseApp firebaseApp;
    public final FirebaseInstallationsApi installations;
    public final Provider firstFactory;
    public final Provider secondFactory;

    /**
     * Argument order: firebaseApp, firstFactory, secondFactory, then installations.
     */
    public AppDependencies(FirebaseApp firebaseApp, Provider firstFactory, Provider secondFactory, FirebaseInstallationsApi installations) {
        this.firebaseApp = firebaseApp;
        this.installations = installations;
        this.firstFactory = firstFactory;
        this.secondFactory = secondFactory;
    }
}
