package com.meltetia.sponge.ui.pages.auth.reset_password;

import app.di.container.ServiceContainer;

import androidx.lifecycle.ViewModel;

import com.google.android.gms.tasks.Task;
import com.google.firebase.auth.FirebaseAuth;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

import settings.AuthRepository;

import app.session.SessionState;

import kotlinx.coroutines.tasks.TasksKt;

import com.google.android.gms.common.internal.Preconditions;

/**
 * View model that asks the session's FirebaseAuth instance to send a password-reset email.
 */
public final class ResetPasswordViewModel extends ViewModel {
    public final AuthRepository dependencies;

    public ResetPasswordViewModel(ServiceContainer dependencies) {
        this.dependencies = dependencies;
    }

    /**
     * Suspend-style entry: email must pass Checks.requireNotEmpty before the request is built, and
     * the result is Unit once the task's await finishes.
     */
    public final Object sendPasswordResetEmail2(String email, Continuation callback) {
        FirebaseAuth authService = ((SessionState) ((ServiceContainer) this.dependencies)
                .sessionState)
                .firebaseAuth;

        Preconditions.checkNotEmpty(email);
        Preconditions.checkNotEmpty(email);

        // Settings for the reset request, marked with request type 1.

        Task task = authService
                .sendPasswordResetEmail(email);

        var response = TasksKt.await(task, callback);

        // The suspension marker must be returned unchanged so the caller's coroutine resumes
        // later. Any other value means the await already finished, and that value is replaced by
        // Unit.
        return response == CoroutineSingletons.COROUTINE_SUSPENDED
                ? response
                : Unit.INSTANCE;
    }
}
