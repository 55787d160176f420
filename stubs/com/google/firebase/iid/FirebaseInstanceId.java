// Stand-in for com.google.firebase.iid.FirebaseInstanceId (firebase-iid). Only the library copy
// MediaStoreLoader.then(Task) (the IID getToken continuation; code nothing starts) uses it, through
// R8-named members. Those that are firebase-iid internals keep the copy's names here: j = the token
// store (private static store), b = the app (private app), f = the installations API (private
// firebaseInstallations), e = the request deduplicator (private requestDeduplicator),
// e(entity, scope) = the stored token (package-private getTokenWithoutTriggeringSync),
// h(token) = whether it needs a refresh (package-private tokenNeedsRefresh), a(task) = await
// (private static awaitTaskAllowOnMainThread). The copy's b.f() is FirebaseApp.getPersistenceKey().
// No server: a token request fails with SERVICE_NOT_AVAILABLE (see RequestDeduplicator.GetTokenRequest).
package com.google.firebase.iid;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.FirebaseApp;
import com.google.firebase.installations.FirebaseInstallationsApi;

import java.io.IOException;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executors;

import app.media.MediaStoreLoader;

public class FirebaseInstanceId {
    /** The token store; the real library creates it with the first instance. */
    public static MediaStoreLoader j;

    public final FirebaseApp b;
    public final FirebaseInstallationsApi f;
    public final RequestDeduplicator e;

    public FirebaseInstanceId(FirebaseApp app, FirebaseInstallationsApi installations) {
        // The first instance creates the shared token store (kind 0: the instance id store).
        synchronized (FirebaseInstanceId.class) {
            if (j == null) {
                try {
                    j = new MediaStoreLoader(app.getApplicationContext(), 0);
                } catch (IOException e) {
                    throw new IllegalStateException(e);
                }
            }
        }
        this.b = app;
        this.f = installations;
        this.e = new RequestDeduplicator(Executors.newSingleThreadExecutor());
    }

    /** The token stored for the pair; the local store keeps none. */
    public Store.Token e(String authorizedEntity, String scope) {
        return null;
    }

    /** Whether a token must be (re)requested: always when none is stored. */
    public boolean h(Store.Token token) {
        // A stored token that has text never needs a refresh in this stub, while the library also
        // refreshes a token after an app version change or once it has aged out.
        return token == null || token.token == null;
    }

    /** Waits for the task and returns its result, as the library's awaitTask does. */
    public static Object a(Task task) throws InterruptedException {
        try {
            // Tasks.await throws IllegalStateException on the main thread, while the library's
            // await is allowed there.
            return Tasks.await(task);
        } catch (ExecutionException e) {
            Throwable cause = e.getCause();
            if (cause instanceof IOException || cause instanceof RuntimeException) {
                // An IOException cause, such as the SERVICE_NOT_AVAILABLE failure of a token
                // request, reaches the caller wrapped in IllegalStateException, while the library
                // rethrows it as an IOException.
                throw new IllegalStateException(cause);
            }
            throw new IllegalStateException(e);
        }
    }
}
