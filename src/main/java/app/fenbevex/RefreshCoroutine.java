/*
 * Coroutine body that reruns the fragment's card-stack setup. invoke builds a fresh copy for the
 * given continuation and runs it straight through, since nothing in the body suspends. The
 * fragment is the only state it carries, so each launch rebuilds the stack from that fragment's
 * current state.
 */
package app.fenbevex;

import com.meltetia.sponge.ui.pages.clean.swipe.FenbeVexFragment;

import kotlinx.coroutines.CoroutineScope;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function2;

import kotlin.ResultKt;

public final class RefreshCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {

    public final FenbeVexFragment fragment;

    public RefreshCoroutine(FenbeVexFragment fragment, Continuation continuation) {
        super(2, continuation);
        this.fragment = fragment;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // Each launch gets its own instance tied to its continuation.
        return new RefreshCoroutine(this.fragment, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        RefreshCoroutine coroutine = (RefreshCoroutine) create((CoroutineScope) obj, (Continuation) obj2);
        Unit result = Unit.INSTANCE;
        // The body never suspends, so Unit is returned directly.
        coroutine.invokeSuspend(result);
        return result;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failure passed in on resumption is rethrown before the card stack is touched.
        ResultKt.throwOnFailure(obj);
        // This is the body's only effect.
        FenbeVexFragment.setupCardStack(this.fragment);
        return Unit.INSTANCE;
    }
}
