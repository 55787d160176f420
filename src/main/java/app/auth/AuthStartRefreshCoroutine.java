package app.auth;

import com.meltetia.sponge.ui.pages.auth.start.AuthStartFragment;

import kotlinx.coroutines.CoroutineScope;

import kotlin.ResultKt;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function2;

public final class AuthStartRefreshCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final AuthStartFragment fragment;

    public AuthStartRefreshCoroutine(AuthStartFragment authStartFragment, Continuation completion) {
        super(2, completion);
        this.fragment = authStartFragment;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new AuthStartRefreshCoroutine(fragment, completion);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        AuthStartRefreshCoroutine coroutine = (AuthStartRefreshCoroutine) create((CoroutineScope) scope, (Continuation) continuation);
        Unit unit = Unit.INSTANCE;
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        // Restoring the controls is the only effect, and the body never suspends, so invoke always ends
        // with unit.
        this.fragment.hideLoading();
        return Unit.INSTANCE;
    }

    /**
     * The form the e-mail flow (EmailSignInCoroutine.kt) builds in its finally step; run() then
     * does the body.
     */
    public AuthStartRefreshCoroutine(AuthStartFragment authStartFragment) {
        this(authStartFragment, null);
    }

    /**
     * Runs the body once, in place: the caller is already on the main thread.
     */
    public final void run() {
        invokeSuspend(Unit.INSTANCE);
    }
}
