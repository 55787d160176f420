/*
 * Compares a review against one fixed media item and returns an int whose sign gives their order,
 * with zero meaning a match. The kind chosen at construction picks the rule. Kind 0 compares store
 * ids only. Every other kind, 1 through 9 and anything else via default, applies one shared rule
 * that breaks id ties by media type. Each call reads the same two fields and keeps no other state.
 */
package app.review;

import media.MediaItem;
import media.MediaType;
import app.media.MediaReview;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class ItemComparator implements Function1<MediaReview, Integer> {
    /**
     * Selects the rule in invoke: 0 compares ids only, and every other value gives the same
     * tie-breaking comparison.
     */
    public final int kind;
    /**
     * The item that every review is compared against; its id and mediaType are read on each call.
     */
    public final MediaItem item;

    public ItemComparator(MediaItem item,int kind) {
        this.kind=kind;
        this.item=item;
    }

    @Override
    public final Integer invoke(MediaReview review) {
        int kind = this.kind;
        MediaItem target = this.item;
        switch (kind) {
            case 0:
                // Throws if review is null; every branch makes this check before reading the
                // review's fields.
                Intrinsics.checkNotNullParameter(review, "it");
                long targetId = target.id;
                // Subtracts the item id from the review id and narrows the long to int, so review
                // 10 against item 7 gives 3 and review 7 against item 10 gives -3. The media type
                // is ignored.
                return Integer.valueOf((int) (review.mediaStoreId - targetId));
            case 1:
                Intrinsics.checkNotNullParameter(review, "it");
                long reviewId = review.mediaStoreId;
                long targetId1 = target.id;
                // Starts at -1 so that, when the ids tie, the types differ and the item is a
                // video, the review sorts before it.
                int result = -1;
                // Ids are compared first; type matters only on a tie.
                if (reviewId == targetId1) {
                    MediaType reviewType = review.mediaType;
                    MediaType targetType = target.mediaType;
                    // The same id and the same type give 0, the only matching result.
                    if (reviewType == targetType) {
                        result = 0;
                    } else if (targetType != MediaType.VIDEO) {
                        result = 1;
                    }
                } else {
                    // With different ids this uses the same narrowed difference as kind 0, so
                    // review 4 against item 9 gives -5.
                    result = (int) (reviewId - targetId1);
                }
                // The tie cases in full: the same type gives 0, a differing type with a video item
                // gives -1, and a differing type with a non-video item gives 1.
                return result;
            // Kinds 2 through 9 and the default repeat kind 1 step for step, so any change to the
            // rule has to be made in every one of these branches to keep them equal.
            case 2:
                Intrinsics.checkNotNullParameter(review, "it");
                long reviewId2 = review.mediaStoreId;
                long targetId2 = target.id;
                int result2 = -1;
                if (reviewId2 == targetId2) {
                    MediaType reviewType2 = review.mediaType;
                    MediaType targetType2 = target.mediaType;
                    if (reviewType2 == targetType2) {
                        result2 = 0;
                    } else if (targetType2 != MediaType.VIDEO) {
                        result2 = 1;
                    }
                } else {
                    result2 = (int) (reviewId2 - targetId2);
                }
                return result2;
            // Kind 3 uses the kind 1 rule: ids first, then type with the video check on a tie.
            case 3:
                Intrinsics.checkNotNullParameter(review, "it");
                long reviewId3 = review.mediaStoreId;
                long targetId3 = target.id;
                int result3 = -1;
                if (reviewId3 == targetId3) {
                    MediaType reviewType3 = review.mediaType;
                    MediaType targetType3 = target.mediaType;
                    if (reviewType3 == targetType3) {
                        result3 = 0;
                    } else if (targetType3 != MediaType.VIDEO) {
                        result3 = 1;
                    }
                } else {
                    result3 = (int) (reviewId3 - targetId3);
                }
                return result3;
            // Kind 4 is identical to kind 1; the -1 start again covers the video-item tie.
            case 4:
                Intrinsics.checkNotNullParameter(review, "it");
                long reviewId4 = review.mediaStoreId;
                long targetId4 = target.id;
                int result4 = -1;
                if (reviewId4 == targetId4) {
                    MediaType reviewType4 = review.mediaType;
                    MediaType targetType4 = target.mediaType;
                    if (reviewType4 == targetType4) {
                        result4 = 0;
                    } else if (targetType4 != MediaType.VIDEO) {
                        result4 = 1;
                    }
                } else {
                    result4 = (int) (reviewId4 - targetId4);
                }
                return result4;
            // Kind 5 is identical to kind 1, including narrowing the id difference to int.
            case 5:
                Intrinsics.checkNotNullParameter(review, "it");
                long reviewId5 = review.mediaStoreId;
                long targetId5 = target.id;
                int result5 = -1;
                if (reviewId5 == targetId5) {
                    MediaType reviewType5 = review.mediaType;
                    MediaType targetType5 = target.mediaType;
                    if (reviewType5 == targetType5) {
                        result5 = 0;
                    } else if (targetType5 != MediaType.VIDEO) {
                        result5 = 1;
                    }
                } else {
                    result5 = (int) (reviewId5 - targetId5);
                }
                return result5;
            // Kind 6 is identical to kind 1; an equal id and an equal type still yield 0.
            case 6:
                Intrinsics.checkNotNullParameter(review, "it");
                long reviewId6 = review.mediaStoreId;
                long targetId6 = target.id;
                int result6 = -1;
                if (reviewId6 == targetId6) {
                    MediaType reviewType6 = review.mediaType;
                    MediaType targetType6 = target.mediaType;
                    if (reviewType6 == targetType6) {
                        result6 = 0;
                    } else if (targetType6 != MediaType.VIDEO) {
                        result6 = 1;
                    }
                } else {
                    result6 = (int) (reviewId6 - targetId6);
                }
                return result6;
            // Kind 7 is identical to kind 1; a different id returns the plain difference without
            // looking at type.
            case 7:
                Intrinsics.checkNotNullParameter(review, "it");
                long reviewId7 = review.mediaStoreId;
                long targetId7 = target.id;
                int result7 = -1;
                if (reviewId7 == targetId7) {
                    MediaType reviewType7 = review.mediaType;
                    MediaType targetType7 = target.mediaType;
                    if (reviewType7 == targetType7) {
                        result7 = 0;
                    } else if (targetType7 != MediaType.VIDEO) {
                        result7 = 1;
                    }
                } else {
                    result7 = (int) (reviewId7 - targetId7);
                }
                return result7;
            // Kind 8 is identical to kind 1; a non-video item with a differing type yields 1.
            case 8:
                Intrinsics.checkNotNullParameter(review, "it");
                long reviewId8 = review.mediaStoreId;
                long targetId8 = target.id;
                int result8 = -1;
                if (reviewId8 == targetId8) {
                    MediaType reviewType8 = review.mediaType;
                    MediaType targetType8 = target.mediaType;
                    if (reviewType8 == targetType8) {
                        result8 = 0;
                    } else if (targetType8 != MediaType.VIDEO) {
                        result8 = 1;
                    }
                } else {
                    result8 = (int) (reviewId8 - targetId8);
                }
                return result8;
            // Kind 9 is identical to kind 1, with the same -1 default before the tie checks.
            case 9:
                Intrinsics.checkNotNullParameter(review, "it");
                long reviewId9 = review.mediaStoreId;
                long targetId9 = target.id;
                int result9 = -1;
                if (reviewId9 == targetId9) {
                    MediaType reviewType9 = review.mediaType;
                    MediaType targetType9 = target.mediaType;
                    if (reviewType9 == targetType9) {
                        result9 = 0;
                    } else if (targetType9 != MediaType.VIDEO) {
                        result9 = 1;
                    }
                } else {
                    result9 = (int) (reviewId9 - targetId9);
                }
                return result9;
            // Any kind outside 0 to 9, including negatives, ends here and also uses the kind 1
            // rule.
            default:
                Intrinsics.checkNotNullParameter(review, "it");
                long reviewId10 = review.mediaStoreId;
                long targetId10 = target.id;
                int result10 = -1;
                if (reviewId10 == targetId10) {
                    MediaType reviewType10 = review.mediaType;
                    MediaType targetType10 = target.mediaType;
                    if (reviewType10 == targetType10) {
                        result10 = 0;
                    } else if (targetType10 != MediaType.VIDEO) {
                        result10 = 1;
                    }
                } else {
                    result10 = (int) (reviewId10 - targetId10);
                }
                return result10;
        }
    }
}
