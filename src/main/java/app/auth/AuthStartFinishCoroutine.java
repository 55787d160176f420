/*
 * Suspend lambda whose body puts the auth start fragment into its loading state and then finishes
 * the activity that hosts it. invoke does not run the receiver itself: it calls create to get a
 * fresh instance bound to the same fragment and the given continuation, runs invokeSuspend on that
 * copy with unit, and returns unit. The body never suspends, so the whole effect happens inside
 * that one call.
 */
package app.auth;

import com.meltetia.sponge.ui.pages.auth.start.AuthStartFragment;

import kotlinx.coroutines.CoroutineScope;

import kotlin.ResultKt;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function2;

public final class AuthStartFinishCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Copied by create into each new instance, so every copy acts on the same fragment.
     */
    public final AuthStartFragment fragment;

    public AuthStartFinishCoroutine(AuthStartFragment authStartFragment, Continuation completion) {
        super(2, completion);
        this.fragment = authStartFragment;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new AuthStartFinishCoroutine(fragment, completion);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        AuthStartFinishCoroutine coroutine = (AuthStartFinishCoroutine) create((CoroutineScope) scope, (Continuation) continuation);
        Unit unit = Unit.INSTANCE;
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // A failed resume value is rethrown here, before anything on screen changes.
        ResultKt.throwOnFailure(result);
        AuthStartFragment authStartFragment = this.fragment;
        // Loading is shown first, so it is already in place when finish is requested.
        AuthStartFragment.showLoading(authStartFragment);
        // requireActivity throws IllegalStateException if the fragment is no longer attached to an
        // activity.
        authStartFragment.requireActivity().finish();
        return Unit.INSTANCE;
    }

    /**
     * The form the Google flow (GoogleSignInCoroutine.kt) builds once the account is signed in;
     * run() then does the body.
     */
    public AuthStartFinishCoroutine(AuthStartFragment authStartFragment) {
        this(authStartFragment, null);
    }

    /**
     * Runs the body once, in place: the caller is already on the main thread.
     */
    public final void run() {
        invokeSuspend(Unit.INSTANCE);
    }
}
