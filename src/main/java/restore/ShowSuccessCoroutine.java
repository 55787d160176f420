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
 * Shows the success state, the same call RestorePurchasesCoroutine makes when purchases exist.
 */
public final class ShowSuccessCoroutine extends SuspendBlock implements TwoArgFunction {
	public final RestorePurchaseFragment fragment;

	public ShowSuccessCoroutine(RestorePurchaseFragment restorePurchaseFragment, SuspendContinuation completion) {
		super(2, completion);
		fragment = restorePurchaseFragment;
	}

	@Override
	public final SuspendContinuation create(Object value, SuspendContinuation completion) {
		return new ShowSuccessCoroutine(this.fragment, completion);
	}

	@Override
	public final Object invoke(Object scope, Object completion) {
		return ((ShowSuccessCoroutine)create((ScopeHandle) scope, (SuspendContinuation) completion)).invokeSuspend(UnitValue.VALUE);
	}

	@Override
	public final Object invokeSuspend(Object param1) {

			SuspendState coroutine_suspended;
			coroutine_suspended = SuspendState.COROUTINE_SUSPENDED;
			// A failure in the resumed value is rethrown, so success shows only on a normal
			// resume.
			CoroutineResultUtils.throwOnFailure(param1);

			RestorePurchaseFragment.showSuccess(this.fragment);
			return UnitValue.VALUE;
	}
}
