/*
 * Coroutine body that hands the restore screen to the fragment's showSuccess.
 * RestorePurchasesCoroutine makes the same call when it finds purchases, so success can also be
 * shown from a separately launched coroutine.
 */
package restore;

import com.meltetia.sponge.ui.pages.settings.subscription.restore.RestorePurchaseFragment;

import kotlin.Unit;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.jvm.functions.Function2;

import kotlin.ResultKt;

import kotlinx.coroutines.CoroutineScope;

public final class ShowSuccessCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
	public final RestorePurchaseFragment fragment;

	public ShowSuccessCoroutine(RestorePurchaseFragment restorePurchaseFragment, Continuation completion) {
		super(2, completion);
		fragment = restorePurchaseFragment;
	}

	@Override
	public final Continuation create(Object value, Continuation completion) {
		// Each call returns a new instance for the same fragment; the value argument is ignored.
		return new ShowSuccessCoroutine(this.fragment, completion);
	}

	@Override
	public final Object invoke(Object scope, Object completion) {
		// Builds a fresh instance and runs its body immediately with Unit; the body does not
		// suspend.
		return ((ShowSuccessCoroutine)create((CoroutineScope) scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
	}

	@Override
	public final Object invokeSuspend(Object param1) {

			CoroutineSingletons coroutine_suspended;
			coroutine_suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
			// A failed resume value is rethrown here, so showSuccess is not reached in that case.
			ResultKt.throwOnFailure(param1);

			RestorePurchaseFragment.showSuccess(this.fragment);
			return Unit.INSTANCE;
	}
}
