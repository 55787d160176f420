package restore;

import com.meltetia.sponge.ui.pages.settings.subscription.restore.RestorePurchaseFragment;

import common.UnitValue;

import coroutineimpl.SuspendBlock;

import coroutines.SuspendContinuation;

import coroutinestate.SuspendState;

import functions.TwoArgFunction;

import results.CoroutineResultUtils;

import scopes.ScopeHandle;

/**
 * Shows a generic error status on the restore screen, passing true like the network-error status.
 */
public final class ShowUnexpectedErrorCoroutine extends SuspendBlock implements TwoArgFunction {
	public final RestorePurchaseFragment fragment;

	public ShowUnexpectedErrorCoroutine(RestorePurchaseFragment restorePurchaseFragment,
			SuspendContinuation completion) {
		super(2, completion);
		fragment = restorePurchaseFragment;
	}

	@Override
	public final SuspendContinuation create(Object value, SuspendContinuation completion) {
		return new ShowUnexpectedErrorCoroutine(this.fragment, completion);
	}

	@Override
	public final Object invoke(Object scope, Object completion) {
		// Builds a fresh instance bound to the same fragment and runs it straight through; it
		// always returns Unit.
		return ((ShowUnexpectedErrorCoroutine)create((ScopeHandle) scope, (SuspendContinuation) completion)).invokeSuspend(
				UnitValue.VALUE);
	}

	@Override
	public final Object invokeSuspend(Object param1) {

		SuspendState coroutine_suspended;
		coroutine_suspended = SuspendState.COROUTINE_SUSPENDED;
		CoroutineResultUtils.throwOnFailure(param1);

		RestorePurchaseFragment.showStatus(this.fragment, "Unexpected Error", "An unexpected error has occurred", true);
		return UnitValue.VALUE;
	}
}
