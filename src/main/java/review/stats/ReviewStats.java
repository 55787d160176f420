/*
 * Immutable pair of a size and a count with value equality; two instances are equal only when both
 * numbers match.
 */
package review.stats;

public final class ReviewStats {
	public final long size;
	public final long count;

	public ReviewStats(long size, long count) {
		super();
		this.size = size;
		this.count = count;
	}

	@Override
	public final boolean equals(Object other) {
		if (this == other)
			return true;
		if (!(other instanceof ReviewStats))
			return false;
		ReviewStats otherStats = (ReviewStats) other;
		if (this.size != otherStats.size || this.count != otherStats.count)
			return false;
		return true;
	}

	@Override
	public final int hashCode() {
		// Long.hashCode folds each value's upper and lower 32 bits together; for example, size 1
		// and count 2 give 31 * 1 + 2 = 33.
		return 31 * Long.hashCode(
				this.size) + Long.hashCode(this.count);
	}

	@Override
	public final String toString() {
		return "ReviewStats(size=" + this.size + ", count=" + this.count + ")";
	}
}
