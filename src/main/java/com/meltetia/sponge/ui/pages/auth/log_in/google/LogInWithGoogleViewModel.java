package com.meltetia.sponge.ui.pages.auth.log_in.google;

import androidx.lifecycle.ViewModel;

import app.di.container.ServiceContainer;

import settings.SettingsStore;

/**
 * Keeps only the service container, typed as its settings store.
 */
public final class LogInWithGoogleViewModel extends ViewModel {
    public final SettingsStore repository;

    /**
     * The same service container, typed, under the name the Google log-in flow reads.
     */
    public final ServiceContainer authRepository;

    public LogInWithGoogleViewModel(ServiceContainer serviceContainer) {
        this.repository = serviceContainer;
        this.authRepository = serviceContainer;
    }
}
