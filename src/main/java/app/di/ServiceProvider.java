/*
 * Hands out one dependency per instance, chosen by the index fixed at construction. get() maps 0
 * to the ConfigResolver singleton, 1 and 2 to the FirebaseApp and installations held in
 * AppDependencies, and 3 to firstFactory. It maps 4 and 5 to the RemoteConfigManager and
 * SessionManager singletons, and any other index to secondFactory. Several instances sharing one
 * AppDependencies together cover all its values, and each get() call looks its value up again
 * instead of caching it.
 */
package app.di;

import com.google.firebase.perf.config.RemoteConfigManager;
import com.google.firebase.perf.session.SessionManager;

import com.google.firebase.FirebaseApp;

import com.google.firebase.installations.FirebaseInstallationsApi;

import com.google.firebase.perf.config.ConfigResolver;

import dagger.internal.Preconditions;

import com.google.firebase.inject.Provider;


public final class ServiceProvider implements javax.inject.Provider {
    public final int index;
    public final AppDependencies components;

    public ServiceProvider(AppDependencies components, int index) {
        this.index = index;
        this.components = components;
    }

    @Override
    public final Object get() {
        int index = this.index;
        AppDependencies components = this.components;
        switch (index) {
            case 0: {
                // The getClass() call only dereferences components, so a null components throws
                // NullPointerException here even though the singleton below does not use it.
                components.getClass();
                ConfigResolver configResolver = ConfigResolver.getInstance();
                // Each result goes through Preconditions.checkNotNullFromProvides before it is returned.
                Preconditions.checkNotNullFromProvides(configResolver);
                return configResolver;
            }
            case 1: {
                FirebaseApp firebaseApp = components.firebaseApp;
                Preconditions.checkNotNullFromProvides(firebaseApp);
                return firebaseApp;
            }
            case 2: {
                FirebaseInstallationsApi installations = components.installations;
                Preconditions.checkNotNullFromProvides(installations);
                return installations;
            }
            case 3: {
                Provider provider;
                // index is 3 inside this case, so the inner switch always takes firstFactory.
                switch (index) {
                    case 3:
                        provider = components.firstFactory;
                        Preconditions.checkNotNullFromProvides(provider);
                        break;
                    default:
                        provider = components.secondFactory;
                        Preconditions.checkNotNullFromProvides(provider);
                        break;
                }
                return provider;
            }
            case 4: {
                components.getClass();
                RemoteConfigManager instance = RemoteConfigManager.getInstance();
                Preconditions.checkNotNullFromProvides(instance);
                return instance;
            }
            case 5: {
                components.getClass();
                SessionManager instance = SessionManager.getInstance();
                Preconditions.checkNotNullFromProvides(instance);
                return instance;
            }
            // Reached for any index outside 0 to 5, for example 6 or -1. Such an index is never 3,
            // so the inner switch yields secondFactory.
            default: {
                Provider provider;
                switch (index) {
                    case 3:
                        provider = components.firstFactory;
                        Preconditions.checkNotNullFromProvides(provider);
                        break;
                    default:
                        provider = components.secondFactory;
                        Preconditions.checkNotNullFromProvides(provider);
                        break;
                }
                return provider;
            }
        }
    }
}
