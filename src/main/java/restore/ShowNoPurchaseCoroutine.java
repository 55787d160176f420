/*
 * Coroutine body that shows the no-purchase state on the restore screen. It calls showStatus with
 * a fixed title, a message pointing the user to the account signed in on the store, and the flag
 * false, unlike the two error states, which pass true.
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

public final class ShowNoPurchaseCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
	public final RestorePurchaseFragment fragment;

	public ShowNoPurchaseCoroutine(RestorePurchaseFragment restorePurchaseFragment, Continuation completion) {
		super(2, completion);
		fragment = restorePurchaseFragment;
	}

	@Override
	public final Continuation create(Object value, Continuation completion) {
		// Each call returns a new instance bound to the same fragment; the value argument is
		// ignored.
		return new ShowNoPurchaseCoroutine(this.fragment, completion);
	}

	@Override
	public final Object invoke(Object scope, Object completion) {
		// Builds a fresh instance and runs its body at once with Unit; the body never suspends.
		return ((ShowNoPurchaseCoroutine)create((CoroutineScope) scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
	}

	@Override
	public final Object invokeSuspend(Object param1) {

			CoroutineSingletons coroutine_suspended;
			coroutine_suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
			// A failed resume value is rethrown here, before the status is shown.
			ResultKt.throwOnFailure(param1);

			RestorePurchaseFragment.showStatus(this.fragment, "No purchase found",
					"We could not find a valid purchase on your account. Please check the account signed in on Google play store.",
					false);
			return Unit.INSTANCE;
	}
}
