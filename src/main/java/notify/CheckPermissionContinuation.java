package notify;

import coroutineimpl.ContinuationFrame;

import coroutines.SuspendContinuation;

/**
 * Resume frame for ReminderChecker.checkPermission; helper and result carry state between
 * suspensions.
 */
public final class CheckPermissionContinuation extends ContinuationFrame {
	public ReminderChecker helper;
	public Object result;
	public int label;
	public final ReminderChecker owner;

	public CheckPermissionContinuation(ReminderChecker reminderChecker, SuspendContinuation completion) {
		super(completion);
		owner = reminderChecker;
	}

	@Override
	public final Object invokeSuspend(Object result) {
		this.result = result;
		// The sign bit marks a resumed call; lower bits hold the step.
		this.label |= Integer.MIN_VALUE;
		return owner.checkPermission(this);
	}
}
