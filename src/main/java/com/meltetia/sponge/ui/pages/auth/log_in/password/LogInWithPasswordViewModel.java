package com.meltetia.sponge.ui.pages.auth.log_in.password;

import androidx.lifecycle.ViewModel;

import kotlin.coroutines.Continuation;

import kotlin.Unit;

import app.di.container.ServiceContainer;

import app.session.SessionState;

import settings.AuthRepository;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

/**
 * Thin wrapper over the session held by its service container.
 */
public final class LogInWithPasswordViewModel extends ViewModel {
    public final AuthRepository repository;

    public LogInWithPasswordViewModel(ServiceContainer serviceContainer) {
        this.repository = serviceContainer;
    }

    // Passes a suspension marker through unchanged; otherwise the sign-in has completed.
    public final Object logIn(String email, String password, Continuation continuation) {
        // The cast holds because the constructor accepts only a ServiceContainer.
        Object signIn = ((SessionState) ((ServiceContainer) this.repository).sessionState).signIn(email, password, continuation);
        return signIn == CoroutineSingletons.COROUTINE_SUSPENDED ? signIn : Unit.INSTANCE;
    }
}
