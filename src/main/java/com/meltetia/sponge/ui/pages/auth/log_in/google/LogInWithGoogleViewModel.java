package com.meltetia.sponge.ui.pages.auth.log_in.google;

import androidx.lifecycle.ViewModel;

import services.ServiceContainer;

import settings.SettingsStore;

/**
 * Keeps only the service container, typed as its settings store.
 */
public final class LogInWithGoogleViewModel extends ViewModel {
    public final SettingsStore repository;

    public LogInWithGoogleViewModel(ServiceContainer serviceContainer) {
        this.repository = serviceContainer;
    }
}
