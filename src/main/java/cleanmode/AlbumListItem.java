/*
 * One entry of an album list: the bucket name and id are fixed at construction, while the two
 * image counts, the nullable ongoing session id and the thumbnail are assigned afterwards and
 * start as 0, 0, null and null. toString reports all six fields.
 */
package cleanmode;

import android.net.Uri;

public final class AlbumListItem {
    public final String bucketName;
    public final long bucketId;
    public long reviewedImagesCount;
    public long totalImagesCount;
    public Long ongoingSessionId;
    public Uri thumbnail;

    public AlbumListItem(String bucketName, long bucketId) {
        this.bucketName = bucketName;
        this.bucketId = bucketId;
    }

    @Override
    public final String toString() {
        final long reviewedImagesCount = this.reviewedImagesCount;
        final long totalImagesCount = this.totalImagesCount;
        final Long ongoingSessionId = this.ongoingSessionId;
        final Uri thumbnail = this.thumbnail;
        return "AlbumListItem(bucketName=" + this.bucketName + ", bucketId=" + bucketId + ", reviewedImagesCount=" + reviewedImagesCount + ", totalImagesCount=" + totalImagesCount + ", ongoingSessionId=" + ongoingSessionId + ", thumbnail=" + thumbnail + ")";
    }
}
