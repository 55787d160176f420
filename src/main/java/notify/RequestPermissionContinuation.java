package notify;

import coroutineimpl.ContinuationFrame;

import coroutines.SuspendContinuation;

/**
 * Resume frame for ReminderChecker.requestPermission; helper and result carry state across
 * suspensions.
 */
public final class RequestPermissionContinuation extends ContinuationFrame {
	public ReminderChecker helper;
	public Object result;
	public int label;
	public final ReminderChecker owner;

	public RequestPermissionContinuation(ReminderChecker reminderChecker, SuspendContinuation completion) {
		super(completion);
		owner = reminderChecker;
	}

	@Override
	public final Object invokeSuspend(Object result) {
		this.result = result;
		// The sign bit marks a resumed call; the lower bits keep the step reached.
		this.label |= Integer.MIN_VALUE;
		return owner.requestPermission(this);
	}
}
