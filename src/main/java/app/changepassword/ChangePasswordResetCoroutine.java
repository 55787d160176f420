/*
 * Runs as a coroutine body whose only work is hiding the change-password fragment's loading
 * indicator. create binds a new instance to the same fragment, and invoke runs that instance
 * through invokeSuspend with Unit. Nothing suspends.
 */
package app.changepassword;

import com.meltetia.sponge.ui.pages.auth.change_password.ChangePasswordFragment;

import kotlinx.coroutines.CoroutineScope;

import kotlin.ResultKt;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function2;

public final class ChangePasswordResetCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final ChangePasswordFragment fragment;

    public ChangePasswordResetCoroutine(ChangePasswordFragment changePasswordFragment, Continuation continuation) {
        super(2, continuation);
        this.fragment = changePasswordFragment;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new ChangePasswordResetCoroutine(this.fragment, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ChangePasswordResetCoroutine coroutine = (ChangePasswordResetCoroutine) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        // The value from invokeSuspend is dropped and invoke returns Unit itself, which matches
        // because invokeSuspend here also ends in Unit.
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // A failed resume value is rethrown before hideLoading is reached.
        ResultKt.throwOnFailure(obj);
        ChangePasswordFragment.hideLoading(this.fragment);
        return Unit.INSTANCE;
    }
}
