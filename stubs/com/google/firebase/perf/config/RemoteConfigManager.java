// Stand-in for com.google.firebase.perf.config.RemoteConfigManager (firebase-perf internal): the
// performance SDK's remote-config cache. Only library copies name it (app/di/ServiceProvider, perf/remoteconfig:
// code nothing starts). a/b are its fetch success and failure handlers, as the copies call them:
// R8 names of synthetic private lambdas with no public name, so the copy's names stay. They only
// record the outcome, which getLastFetchActivated/getLastFetchError show.
package com.google.firebase.perf.config;

public class RemoteConfigManager {
    private static RemoteConfigManager instance;

    private Boolean lastFetchActivated;
    private Exception lastFetchError;

    private RemoteConfigManager() {
    }

    public static synchronized RemoteConfigManager getInstance() {
        if (instance == null) {
            instance = new RemoteConfigManager();
        }
        return instance;
    }

    /** Fetch succeeded; activated tells whether new values were activated. */
    public static void a(RemoteConfigManager manager, Boolean activated) {
        manager.lastFetchActivated = activated;
        manager.lastFetchError = null;
    }

    /** Fetch failed. */
    public static void b(RemoteConfigManager manager, Exception error) {
        manager.lastFetchError = error;
    }

    /** The outcome of the last fetch: whether values were activated (null before any success). */
    public Boolean getLastFetchActivated() {
        return lastFetchActivated;
    }

    /** The failure of the last fetch, null when it succeeded or none failed. */
    public Exception getLastFetchError() {
        return lastFetchError;
    }
}
