package app.di2;

import com.google.firebase.perf.config.RemoteConfigManager;
import com.google.firebase.perf.session.SessionManager;

import component.ComponentHolder;

import config.CardConfig;

import inject.Provider;

import links.LinkOpener;

import monitor.PerformanceMonitor;

import remoteconfig.RemoteConfig;

/**
 * Hands out one dependency picked by index, fixed at construction.
 */
public final class ServiceProvider implements Provider {
    public final int index;
    public final AppDependencies components;

    public ServiceProvider(AppDependencies components, int index) {
        this.index = index;
        this.components = components;
    }

    /**
     * Index 0, 4 and 5 return the library singleton on each call. Index 1 to 3 return the stored
     * reference. Any other index returns secondFactory.
     */
    @Override
    public final Object get() {
        int index = this.index;
        AppDependencies components = this.components;
        switch (index) {
            // Calling getClass() on components throws NullPointerException when it is null, before
            // the singleton is fetched.
            case 0: {
                components.getClass();
                RemoteConfig remoteConfig = RemoteConfig.getInstance();
                // Each result goes through LinkOpener.checkNotNull before it is returned.
                LinkOpener.checkNotNull(remoteConfig);
                return remoteConfig;
            }
            case 1: {
                ComponentHolder componentHolder = components.appComponent;
                LinkOpener.checkNotNull(componentHolder);
                return componentHolder;
            }
            case 2: {
                CardConfig cardConfig = components.primaryFactory;
                LinkOpener.checkNotNull(cardConfig);
                return cardConfig;
            }
            // The inner switch sees index 3 here, so this case yields firstFactory.
            case 3: {
                PerformanceMonitor performanceMonitor;
                switch (index) {
                    case 3:
                        performanceMonitor = components.firstFactory;
                        LinkOpener.checkNotNull(performanceMonitor);
                        break;
                    default:
                        performanceMonitor = components.secondFactory;
                        LinkOpener.checkNotNull(performanceMonitor);
                        break;
                }
                return performanceMonitor;
            }
            case 4: {
                components.getClass();
                RemoteConfigManager instance = RemoteConfigManager.getInstance();
                LinkOpener.checkNotNull(instance);
                return instance;
            }
            case 5: {
                components.getClass();
                SessionManager instance = SessionManager.getInstance();
                LinkOpener.checkNotNull(instance);
                return instance;
            }
            // Any index outside 0 to 5 reaches the inner default and yields secondFactory.
            default: {
                PerformanceMonitor performanceMonitor;
                switch (index) {
                    case 3:
                        performanceMonitor = components.firstFactory;
                        LinkOpener.checkNotNull(performanceMonitor);
                        break;
                    default:
                        performanceMonitor = components.secondFactory;
                        LinkOpener.checkNotNull(performanceMonitor);
                        break;
                }
                return performanceMonitor;
            }
        }
    }
}
