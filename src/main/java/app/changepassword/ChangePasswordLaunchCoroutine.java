/*
 * Runs as a coroutine body that hides the change-password fragment's loading indicator and then
 * pops the fragment's navigation back stack. create makes a new instance bound to the same
 * fragment, and invoke hands that instance to invokeSuspend with Unit. invokeSuspend does both
 * steps without suspending.
 */
package app.changepassword;

import com.meltetia.sponge.ui.pages.auth.change_password.ChangePasswordFragment;

import androidx.navigation.fragment.NavHostFragment;

import kotlinx.coroutines.CoroutineScope;

import kotlin.ResultKt;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function2;

public final class ChangePasswordLaunchCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final ChangePasswordFragment fragment;

    public ChangePasswordLaunchCoroutine(ChangePasswordFragment changePasswordFragment, Continuation continuation) {
        super(2, continuation);
        this.fragment = changePasswordFragment;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new ChangePasswordLaunchCoroutine(this.fragment, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((ChangePasswordLaunchCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Rethrows if the resume value carries a failure, so neither UI step runs in that case.
        ResultKt.throwOnFailure(obj);
        ChangePasswordFragment.hideLoading(this.fragment);
        // The boxed boolean from popBackStack becomes the coroutine's result.
        return NavHostFragment.findNavController(this.fragment).popBackStack();
    }
}
