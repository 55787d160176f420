package app.review;

import oa.MediaItem;
import media.MediaType;
import app.media.MediaReview;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

/**
 * Compares a MediaReview against the item given at construction; kind picks the rule, and kinds 1
 * through 9 plus default all share one rule.
 */
public final class ItemComparator implements Function1<MediaReview, Integer> {
    public final int kind;
    /**
     * Holds the item each review is compared with, not a sort order.
     */
    public final MediaItem sort;

    /**
     * Arguments are item then kind, the reverse of the field order.
     */
    public ItemComparator(MediaItem item,int kind) {
        this.kind=kind;
        this.sort=item;
    }

    @Override
    public final Integer invoke(MediaReview obj) {
        int kind = this.kind;
        MediaItem target = this.sort;
        switch (kind) {
            case 0:
                MediaReview it = (MediaReview) obj;
                Intrinsics.checkNotNullParameter(it, "it");
                long targetId = target.id;
                // Orders by mediaStoreId alone: review id 10 against target 7 gives 3, and equal
                // ids give 0 whatever the media types.
                return Integer.valueOf((int) (it.mediaStoreId - targetId));
            case 1:
                MediaReview item = (MediaReview) obj;
                Intrinsics.checkNotNullParameter(item, "it");
                long idDiff = item.mediaStoreId;
                long targetId1 = target.id;
                // -1 survives only when the ids match, the types differ and the target is VIDEO.
                int result = -1;
                // Equal ids tie-break on media type: the same type gives 0, a VIDEO target gives
                // -1, and any other target gives 1. For example, both ids 7 with a VIDEO review
                // and a non-video target gives 1.
                if (idDiff == targetId1) {
                    MediaType it2 = item.mediaType;
                    MediaType second = target.mediaType;
                    if (it2 == second) {
                        result = 0;
                    } else if (second != MediaType.VIDEO) {
                        result = 1;
                    }
                } else {
                    // Different ids give the review id minus the target id, so 4 against 9 gives
                    // -5.
                    result = (int) (idDiff - targetId1);
                }
                return result;
            case 2:
                // Same rule as case 1; any change must be repeated in every case from 1 through
                // default to keep the kinds in agreement.
                MediaReview item2 = (MediaReview) obj;
                Intrinsics.checkNotNullParameter(item2, "it");
                long idDiff2 = item2.mediaStoreId;
                long targetId2 = target.id;
                int result2 = -1;
                if (idDiff2 == targetId2) {
                    MediaType it3 = item2.mediaType;
                    MediaType second2 = target.mediaType;
                    if (it3 == second2) {
                        result2 = 0;
                    } else if (second2 != MediaType.VIDEO) {
                        result2 = 1;
                    }
                } else {
                    result2 = (int) (idDiff2 - targetId2);
                }
                return result2;
            case 3:
                MediaReview item3 = (MediaReview) obj;
                Intrinsics.checkNotNullParameter(item3, "it");
                long idDiff3 = item3.mediaStoreId;
                long targetId3 = target.id;
                int result3 = -1;
                if (idDiff3 == targetId3) {
                    MediaType it4 = item3.mediaType;
                    MediaType second3 = target.mediaType;
                    if (it4 == second3) {
                        result3 = 0;
                    } else if (second3 != MediaType.VIDEO) {
                        result3 = 1;
                    }
                } else {
                    result3 = (int) (idDiff3 - targetId3);
                }
                return result3;
            case 4:
                MediaReview item4 = (MediaReview) obj;
                Intrinsics.checkNotNullParameter(item4, "it");
                long idDiff4 = item4.mediaStoreId;
                long targetId4 = target.id;
                int result4 = -1;
                if (idDiff4 == targetId4) {
                    MediaType it5 = item4.mediaType;
                    MediaType second4 = target.mediaType;
                    if (it5 == second4) {
                        result4 = 0;
                    } else if (second4 != MediaType.VIDEO) {
                        result4 = 1;
                    }
                } else {
                    result4 = (int) (idDiff4 - targetId4);
                }
                return result4;
            case 5:
                MediaReview item5 = (MediaReview) obj;
                Intrinsics.checkNotNullParameter(item5, "it");
                long idDiff5 = item5.mediaStoreId;
                long targetId5 = target.id;
                int result5 = -1;
                if (idDiff5 == targetId5) {
                    MediaType it6 = item5.mediaType;
                    MediaType second5 = target.mediaType;
                    if (it6 == second5) {
                        result5 = 0;
                    } else if (second5 != MediaType.VIDEO) {
                        result5 = 1;
                    }
                } else {
                    result5 = (int) (idDiff5 - targetId5);
                }
                return result5;
            case 6:
                MediaReview item6 = (MediaReview) obj;
                Intrinsics.checkNotNullParameter(item6, "it");
                long idDiff6 = item6.mediaStoreId;
                long targetId6 = target.id;
                int result6 = -1;
                if (idDiff6 == targetId6) {
                    MediaType it7 = item6.mediaType;
                    MediaType second6 = target.mediaType;
                    if (it7 == second6) {
                        result6 = 0;
                    } else if (second6 != MediaType.VIDEO) {
                        result6 = 1;
                    }
                } else {
                    result6 = (int) (idDiff6 - targetId6);
                }
                return result6;
            case 7:
                MediaReview item7 = (MediaReview) obj;
                Intrinsics.checkNotNullParameter(item7, "it");
                long idDiff7 = item7.mediaStoreId;
                long targetId7 = target.id;
                int result7 = -1;
                if (idDiff7 == targetId7) {
                    MediaType it8 = item7.mediaType;
                    MediaType second7 = target.mediaType;
                    if (it8 == second7) {
                        result7 = 0;
                    } else if (second7 != MediaType.VIDEO) {
                        result7 = 1;
                    }
                } else {
                    result7 = (int) (idDiff7 - targetId7);
                }
                return result7;
            case 8:
                MediaReview item8 = (MediaReview) obj;
                Intrinsics.checkNotNullParameter(item8, "it");
                long idDiff8 = item8.mediaStoreId;
                long targetId8 = target.id;
                int result8 = -1;
                if (idDiff8 == targetId8) {
                    MediaType it9 = item8.mediaType;
                    MediaType second8 = target.mediaType;
                    if (it9 == second8) {
                        result8 = 0;
                    } else if (second8 != MediaType.VIDEO) {
                        result8 = 1;
                    }
                } else {
                    result8 = (int) (idDiff8 - targetId8);
                }
                return result8;
            case 9:
                MediaReview item9 = (MediaReview) obj;
                Intrinsics.checkNotNullParameter(item9, "it");
                long idDiff9 = item9.mediaStoreId;
                long targetId9 = target.id;
                int result9 = -1;
                if (idDiff9 == targetId9) {
                    MediaType it10 = item9.mediaType;
                    MediaType second9 = target.mediaType;
                    if (it10 == second9) {
                        result9 = 0;
                    } else if (second9 != MediaType.VIDEO) {
                        result9 = 1;
                    }
                } else {
                    result9 = (int) (idDiff9 - targetId9);
                }
                return result9;
            default:
                // Any kind above 9, or any negative kind, lands here and behaves like case 1.
                MediaReview item10 = (MediaReview) obj;
                Intrinsics.checkNotNullParameter(item10, "it");
                long idDiff10 = item10.mediaStoreId;
                long targetId10 = target.id;
                int result10 = -1;
                if (idDiff10 == targetId10) {
                    MediaType it11 = item10.mediaType;
                    MediaType second10 = target.mediaType;
                    if (it11 == second10) {
                        result10 = 0;
                    } else if (second10 != MediaType.VIDEO) {
                        result10 = 1;
                    }
                } else {
                    result10 = (int) (idDiff10 - targetId10);
                }
                return result10;
        }
    }
}
