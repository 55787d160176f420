package app.di;

import com.google.firebase.FirebaseApp;

import com.google.firebase.installations.FirebaseInstallationsApi;

import com.google.firebase.inject.Provider;

/**
 * Holds the values handed out by ServiceProvider. The constructor takes the monitors before
 * primaryFactory, an order that differs from the field order.
 */
public final class AppDependencies {
    public final FirebaseApp appComponent;
    public final FirebaseInstallationsApi primaryFactory;
    public final Provider firstFactory;
    public final Provider secondFactory;

    /**
     * Argument order: component, firstFactory, secondFactory, then primaryFactory.
     */
    public AppDependencies(FirebaseApp appComponent, Provider firstFactory, Provider secondFactory, FirebaseInstallationsApi primaryFactory) {
        this.appComponent = appComponent;
        this.primaryFactory = primaryFactory;
        this.firstFactory = firstFactory;
        this.secondFactory = secondFactory;
    }
}
