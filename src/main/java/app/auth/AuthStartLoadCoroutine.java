package app.auth;

import com.meltetia.sponge.ui.pages.auth.start.AuthStartFragment;

import kotlinx.coroutines.CoroutineScope;

import kotlin.ResultKt;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function2;

import androidx.navigation.NavDirections;
import androidx.navigation.fragment.NavHostFragment;

public final class AuthStartLoadCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final AuthStartFragment fragment;
    public final NavDirections directions;

    /**
     * Arity 2 matches invoke(scope, continuation).
     */
    public AuthStartLoadCoroutine(AuthStartFragment authStartFragment, NavDirections directions, Continuation completion) {
        super(2, completion);
        this.fragment = authStartFragment;
        this.directions = directions;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new AuthStartLoadCoroutine(fragment, directions, completion);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        // Every call builds a fresh instance and runs the body directly, then always returns unit
        // and ignores invokeSuspend's result.
        AuthStartLoadCoroutine coroutine = (AuthStartLoadCoroutine) create((CoroutineScope) scope, (Continuation) continuation);
        Unit unit = Unit.INSTANCE;
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        AuthStartFragment authStartFragment = this.fragment;
        // The loading state is shown before directions is passed on, so it is already visible
        // during that call.
        AuthStartFragment.showLoading(authStartFragment);
        NavHostFragment.findNavController(authStartFragment).navigate(directions);
        return Unit.INSTANCE;
    }

    /**
     * The form the e-mail flow (EmailSignInCoroutine.kt) builds on the main thread, with the
     * directions AuthStartViewModel.resolveSignInMethod chose; run() then does the body.
     */
    public AuthStartLoadCoroutine(AuthStartFragment authStartFragment, Object directions) {
        this(authStartFragment, (NavDirections) directions, null);
    }

    /**
     * Runs the body once, in place: the caller is already on the main thread.
     */
    public final void run() {
        invokeSuspend(Unit.INSTANCE);
    }
}
