/*
 * Coroutine body that pops the current destination off the back stack of the navigation controller
 * owning the given fragment. invoke makes a fresh copy bound to the new continuation and runs it
 * straight through, because the body has no suspension point. The fragment is the only state it
 * carries.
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

import androidx.navigation.fragment.NavHostFragment;

public final class ControllerCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {

    public final FenbeVexFragment fragment;

    public ControllerCoroutine(FenbeVexFragment fragment, Continuation continuation) {
        super(2, continuation);
        this.fragment = fragment;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // Each launch needs its own instance tied to its continuation, and only the fragment is
        // copied over.
        return new ControllerCoroutine(this.fragment, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ControllerCoroutine coroutine = (ControllerCoroutine) create((CoroutineScope) obj, (Continuation) obj2);
        Unit result = Unit.INSTANCE;
        // The body never suspends, so its return value is dropped and Unit is returned directly.
        coroutine.invokeSuspend(result);
        return result;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the coroutine was resumed with a failure, before any navigation happens.
        ResultKt.throwOnFailure(obj);
        // findNavController throws IllegalStateException if the fragment is not inside a
        // navigation host.
        NavHostFragment.findNavController(this.fragment).popBackStack();
        return Unit.INSTANCE;
    }
}
