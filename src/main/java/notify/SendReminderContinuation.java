/*
 * Keeps the paused state of ReminderChecker.sendReminderIfDue, so that method resumes through this
 * frame after a suspension.
 */
package notify;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import kotlin.coroutines.Continuation;

/**
 * Resume frame for ReminderChecker.sendReminderIfDue; helper and result carry state across
 * suspensions.
 */
public final class SendReminderContinuation extends ContinuationImpl {
	public ReminderChecker helper;
	public Object result;
	public int label;
	/**
	 * Set once in the constructor; invokeSuspend always re-enters this checker's
	 * sendReminderIfDue.
	 */
	public final ReminderChecker owner;

	public SendReminderContinuation(ReminderChecker reminderChecker, Continuation completion) {
		super(completion);
		owner = reminderChecker;
	}

	@Override
	public final Object invokeSuspend(Object result) {
		this.result = result;
		// The sign bit marks a resumed call; the lower bits keep the step reached.
		this.label |= Integer.MIN_VALUE;
		return owner.sendReminderIfDue(this);
	}
}
