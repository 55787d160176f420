/*
 * Keeps the paused state of ReminderChecker.monthlyReminderMessage, so a suspended run can
 * continue later in the same frame.
 */
package notify;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import kotlin.coroutines.Continuation;

/**
 * Resume frame for ReminderChecker.monthlyReminderMessage; helper and result carry state between
 * suspensions.
 */
public final class MonthlyReminderContinuation extends ContinuationImpl {
	public ReminderChecker helper;
	public Object result;
	public int label;
	public final ReminderChecker owner;

	public MonthlyReminderContinuation(ReminderChecker reminderChecker, Continuation completion) {
		super(completion);
		owner = reminderChecker;
	}

	@Override
	public final Object invokeSuspend(Object result) {
		this.result = result;
		// The sign bit marks a resumed call; lower bits hold the step.
		this.label |= Integer.MIN_VALUE;
		// Passes this same frame back in, so the fields filled before suspending are still there;
		// the call returns either a finished value or the suspended marker.
		return owner.monthlyReminderMessage(this);
	}
}
