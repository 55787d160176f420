/*
 * Coroutine body that shows the generic error state: showStatus gets a fixed title and message and
 * the flag true, as the network-error screen does.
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

public final class ShowUnexpectedErrorCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
	public final RestorePurchaseFragment fragment;

	public ShowUnexpectedErrorCoroutine(RestorePurchaseFragment restorePurchaseFragment,
			Continuation completion) {
		super(2, completion);
		fragment = restorePurchaseFragment;
	}

	@Override
	public final Continuation create(Object value, Continuation completion) {
		// Each call returns a new instance for the same fragment; the value argument is not used.
		return new ShowUnexpectedErrorCoroutine(this.fragment, completion);
	}

	@Override
	public final Object invoke(Object scope, Object completion) {
		// Creates a fresh instance and runs its body at once with Unit; nothing in the body
		// suspends.
		return ((ShowUnexpectedErrorCoroutine)create((CoroutineScope) scope, (Continuation) completion)).invokeSuspend(
				Unit.INSTANCE);
	}

	@Override
	public final Object invokeSuspend(Object param1) {

		CoroutineSingletons coroutine_suspended;
		coroutine_suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
		// A failure carried by the resumed value is rethrown, so the error status is not shown for
		// it.
		ResultKt.throwOnFailure(param1);

		RestorePurchaseFragment.showStatus(this.fragment, "Unexpected Error", "An unexpected error has occurred", true);
		return Unit.INSTANCE;
	}
}
