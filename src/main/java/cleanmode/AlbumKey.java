/*
 * Immutable pair of an album bucket's name and id; the constructor takes the name before the id.
 */
package cleanmode;

public final class AlbumKey {
    public final long bucketId;
    public final String bucketName;

    public AlbumKey(String bucketName, long bucketId) {
        this.bucketId = bucketId;
        this.bucketName = bucketName;
    }
}
