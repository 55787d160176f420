// Stand-in for com.google.firebase.perf.config.ConfigResolver (firebase-perf internal): the
// performance SDK's settings resolver. Only the library copy in app/di/ServiceProvider names it (code nothing
// starts); it holds no settings.
package com.google.firebase.perf.config;

public class ConfigResolver {
    private static ConfigResolver instance;

    private ConfigResolver() {
    }

    public static synchronized ConfigResolver getInstance() {
        if (instance == null) {
            instance = new ConfigResolver();
        }
        return instance;
    }
}
