/*
 * A view model whose only state is the ServiceContainer given to its constructor, exposed as the
 * final field repository.
 */
package com.meltetia.sponge.ui.pages.auth.log_in.google;

import androidx.lifecycle.ViewModel;

import app.di.container.ServiceContainer;

/**
 * Keeps only the service container.
 */
public final class LogInWithGoogleViewModel extends ViewModel {
    public final ServiceContainer repository;

    public LogInWithGoogleViewModel(ServiceContainer serviceContainer) {
        this.repository = serviceContainer;
    }
}
