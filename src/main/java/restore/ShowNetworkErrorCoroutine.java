/*
 * Coroutine body that puts the restore screen into its network-error state by passing a fixed
 * title and message to the fragment's showStatus with the flag set to true, the same flag value
 * the unexpected-error screen uses.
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

public final class ShowNetworkErrorCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
	public final RestorePurchaseFragment fragment;

	public ShowNetworkErrorCoroutine(RestorePurchaseFragment restorePurchaseFragment, Continuation completion) {
		super(2, completion);
		fragment = restorePurchaseFragment;
	}

	@Override
	public final Continuation create(Object value, Continuation completion) {
		// Each call returns a new instance for the same fragment; the value argument is ignored.
		return new ShowNetworkErrorCoroutine(this.fragment, completion);
	}

	@Override
	public final Object invoke(Object scope, Object completion) {
		// Creates a fresh instance and runs its body immediately with Unit; nothing in the body
		// suspends.
		return ((ShowNetworkErrorCoroutine)create((CoroutineScope) scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
	}

	@Override
	public final Object invokeSuspend(Object param1) {

			CoroutineSingletons coroutine_suspended;
			coroutine_suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
			// A failure carried by the resumed value is rethrown, so no status is shown in that
			// case.
			ResultKt.throwOnFailure(param1);

			RestorePurchaseFragment.showStatus(this.fragment, "Oops, Network Hiccup!",
					"Looks like you\'re not connected to the internet. Check your connection and retry.",
					true);
			return Unit.INSTANCE;
	}
}
