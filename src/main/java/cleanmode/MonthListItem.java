/*
 * One entry of a month list: month and year are fixed at construction, while the image counts, the
 * nullable ongoing session id and the thumbnail are assigned afterwards, starting at 0, 0, null
 * and null. toString reports all six fields.
 */
package cleanmode;

import android.net.Uri;

public final class MonthListItem {
    public final int month;
    public final int year;
    public long reviewedImagesCount;
    public long totalImagesCount;
    public Long ongoingSessionId;
    public Uri thumbnail;

    public MonthListItem(int month, int year) {
        this.month = month;
        this.year = year;
    }

    @Override
    public final String toString() {
        final long reviewedImagesCount = this.reviewedImagesCount;
        final long totalImagesCount = this.totalImagesCount;
        final Long ongoingSessionId = this.ongoingSessionId;
        final Uri thumbnail = this.thumbnail;
        return "MonthListItem(month=" + month + ", year=" + year + ", reviewedImagesCount=" + reviewedImagesCount + ", totalImagesCount=" + totalImagesCount + ", ongoingSessionId=" + ongoingSessionId + ", thumbnail=" + thumbnail + ")";
    }
}
