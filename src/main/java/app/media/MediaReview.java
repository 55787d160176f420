/*
 * Holds one review record of a media item in seven immutable fields, three of which must be
 * non-null, with equals, hashCode and toString built from every field.
 */
package app.media;

import java.util.Date;

import kotlin.jvm.internal.Intrinsics;

import media.MediaType;

/**
 * Represents a single review of a specific media item by a user.
 */
public final class MediaReview {

    public final long id;

    public final long mediaStoreId;

    public final ActionResultStatus actionStatus;

    public final ActionType review;

    public final long sessionId;

    public final long size;

    public final MediaType mediaType;

    public MediaReview(long id,
                       long mediaStoreId,
                       ActionResultStatus actionStatus,
                       ActionType review,
                       long sessionId,
                       long size,
                       MediaType mediaType) {
        // The null checks on the three object fields let hashCode call their hashCode methods
        // without a guard; the long fields need no check.
        Intrinsics.checkNotNullParameter(actionStatus, "actionStatus");
        Intrinsics.checkNotNullParameter(review, "review");
        Intrinsics.checkNotNullParameter(mediaType, "mediaType");
        this.id = id;
        this.mediaStoreId = mediaStoreId;
        this.actionStatus = actionStatus;
        this.review = review;
        this.sessionId = sessionId;
        this.size = size;
        this.mediaType = mediaType;
        new Date();
        new Date();
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;
        // instanceof rejects null and every other type; because the class is final, only another
        // MediaReview can match, which keeps equals symmetric.
        if(!(obj instanceof MediaReview)) return false;
        long id = this.id;
        MediaReview other = (MediaReview) obj;
        if (id != other.id) return false;
        if (this.mediaStoreId != other.mediaStoreId) return false;
        // Object fields are compared by reference, not with equals.
        if (this.actionStatus != other.actionStatus) return false;
        if (this.review != other.review) return false;
        if (this.sessionId != other.sessionId) return false;
        if (this.size != other.size) return false;
        return this.mediaType == other.mediaType;
    }

    @Override
    public int hashCode() {
        // Folds the fields in declaration order as h = h * 31 + next, starting from id.
        // Long.hashCode mixes the high and low halves, so id 1 and mediaStoreId 2 give 1 * 31 + 2
        // = 33 before actionStatus is added. Overflow simply wraps in int.
        return this.mediaType.hashCode() + ((Long.hashCode(this.size) + ((Long.hashCode(this.sessionId) + ((this.review.hashCode() + ((this.actionStatus.hashCode() + ((Long.hashCode(mediaStoreId) + (Long.hashCode(this.id) * 31)) * 31)) * 31)) * 31)) * 31)) * 31);
    }

    @Override
    public String toString() {
        return "MediaReview(id=" + this.id + ", mediaStoreId=" + this.mediaStoreId + ", actionStatus=" + this.actionStatus + ", review=" + this.review + ", sessionId=" + this.sessionId + ", size=" + this.size + ", mediaType=" + this.mediaType + ')';
    }
}
