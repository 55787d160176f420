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
 * Shows the no-purchase status. It passes false, unlike the network and unexpected-error statuses,
 * which pass true.
 */
public final class ShowNoPurchaseCoroutine extends SuspendBlock implements TwoArgFunction {
	public final RestorePurchaseFragment fragment;

	public ShowNoPurchaseCoroutine(RestorePurchaseFragment restorePurchaseFragment, SuspendContinuation completion) {
		super(2, completion);
		fragment = restorePurchaseFragment;
	}

	@Override
	public final SuspendContinuation create(Object value, SuspendContinuation completion) {
		return new ShowNoPurchaseCoroutine(this.fragment, completion);
	}

	@Override
	public final Object invoke(Object scope, Object completion) {
		return ((ShowNoPurchaseCoroutine)create((ScopeHandle) scope, (SuspendContinuation) completion)).invokeSuspend(UnitValue.VALUE);
	}

	@Override
	public final Object invokeSuspend(Object param1) {

			SuspendState coroutine_suspended;
			coroutine_suspended = SuspendState.COROUTINE_SUSPENDED;
			// A failure in the resumed value is rethrown before the status is shown.
			CoroutineResultUtils.throwOnFailure(param1);

			RestorePurchaseFragment.showStatus(this.fragment, "No purchase found",
					"We could not find a valid purchase on your account. Please check the account signed in on Google play store.",
					false);
			return UnitValue.VALUE;
	}
}
