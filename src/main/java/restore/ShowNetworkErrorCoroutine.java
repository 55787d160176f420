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
 * Shows the no-connection status on the restore screen. Like the unexpected-error status it passes
 * true; the no-purchase status passes false.
 */
public final class ShowNetworkErrorCoroutine extends SuspendBlock implements TwoArgFunction {
	public final RestorePurchaseFragment fragment;

	public ShowNetworkErrorCoroutine(RestorePurchaseFragment restorePurchaseFragment, SuspendContinuation completion) {
		super(2, completion);
		fragment = restorePurchaseFragment;
	}

	@Override
	public final SuspendContinuation create(Object value, SuspendContinuation completion) {
		return new ShowNetworkErrorCoroutine(this.fragment, completion);
	}

	@Override
	public final Object invoke(Object scope, Object completion) {
		return ((ShowNetworkErrorCoroutine)create((ScopeHandle) scope, (SuspendContinuation) completion)).invokeSuspend(UnitValue.VALUE);
	}

	@Override
	public final Object invokeSuspend(Object param1) {

			SuspendState coroutine_suspended;
			coroutine_suspended = SuspendState.COROUTINE_SUSPENDED;
			// A failure in the resumed value is rethrown before the status is shown.
			CoroutineResultUtils.throwOnFailure(param1);

			RestorePurchaseFragment.showStatus(this.fragment, "Oops, Network Hiccup!",
					"Looks like you\'re not connected to the internet. Check your connection and retry.",
					true);
			return UnitValue.VALUE;
	}
}
