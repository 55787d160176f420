/*
 * Immutable value for one completed session, with field-by-field equality so that two rows built
 * from the same data compare equal.
 */
package completed;

import java.util.Date;

import session.SessionType;

/**
 * One completed session row: its title, when it was completed, how many items were reviewed and
 * deleted, and the bytes the deletions freed.
 */
public final class CompletedSessionItem {
    public final long id;
    public final String title;
    public final Date completedAt;
    public final long reviewedCount;
    public final long deletedCount;
    public final long spaceSaved;
    public final SessionType sessionType;

    public CompletedSessionItem(long id, String title, Date completedAt, long reviewedCount, long deletedCount, long spaceSaved, SessionType sessionType) {
        this.id = id;
        this.title = title;
        this.completedAt = completedAt;
        this.reviewedCount = reviewedCount;
        this.deletedCount = deletedCount;
        this.spaceSaved = spaceSaved;
        this.sessionType = sessionType;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof CompletedSessionItem)) {
            return false;
        }
        CompletedSessionItem other = (CompletedSessionItem) o;
        // This item's title and completedAt must not be null, or equals throws
        // NullPointerException. If the other item's are null, the items simply compare unequal.
        // The count and size fields compare as plain longs.
        return id == other.id && title.equals(other.title) && completedAt.equals(other.completedAt)
                && reviewedCount == other.reviewedCount && deletedCount == other.deletedCount
                && spaceSaved == other.spaceSaved && sessionType == other.sessionType;
    }

    @Override
    public int hashCode() {
        // Hashes only id, which stays consistent with equals because equal items always share an
        // id. Items with the same id but different contents collide, yet still compare unequal.
        return Long.hashCode(id);
    }
}
