package app.di2;

import component.ComponentHolder;

import config.CardConfig;

import monitor.PerformanceMonitor;

/**
 * Holds the values handed out by ServiceProvider. The constructor takes the monitors before
 * primaryFactory, an order that differs from the field order.
 */
public final class AppDependencies {
    public final ComponentHolder appComponent;
    public final CardConfig primaryFactory;
    public final PerformanceMonitor firstFactory;
    public final PerformanceMonitor secondFactory;

    /**
     * Argument order: component, firstFactory, secondFactory, then primaryFactory.
     */
    public AppDependencies(ComponentHolder appComponent, PerformanceMonitor firstFactory, PerformanceMonitor secondFactory, CardConfig primaryFactory) {
        this.appComponent = appComponent;
        this.primaryFactory = primaryFactory;
        this.firstFactory = firstFactory;
        this.secondFactory = secondFactory;
    }
}
