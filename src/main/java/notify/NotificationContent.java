/*
 * Holds a notification's title and message as an immutable pair with value equality, so two
 * instances with the same text compare equal and hash alike.
 */
package notify;

import kotlin.jvm.internal.Intrinsics;

public final class NotificationContent {
	public final String title;
	public final String message;

	public NotificationContent(String title, String message) {
		super();
		this.title = title;
		this.message = message;
	}

	@Override
	public final boolean equals(Object other) {
		if (this == other)
			return true;
		if (!(other instanceof NotificationContent))
			return false;
		NotificationContent otherContent = (NotificationContent) other;
		// Each field is compared with a null-safe equality check, so two null titles count as
		// equal.
		if (!(Intrinsics.areEqual(this.title, otherContent.title)) || !(Intrinsics
				.areEqual(this.message, otherContent.message)))
			return false;
		return true;
	}

	@Override
	public final int hashCode() {
		// Combines the hashes as 31 times the title's hash plus the message's hash, which keeps it
		// consistent with equals.
		return this.message.hashCode() + 31 * this.title.hashCode();
	}

	@Override
	public final String toString() {
		return "NotificationContent(title=" + this.title + ", message="
				+ this.message + ")";
	}
}
