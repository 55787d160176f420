package session.events

import app.media.ActionResultStatus
import app.media.ActionType
import media.MediaType

/**
 * Filter of MediaReviewRepository.queryMediaReviews: each non-empty list narrows the rows to those
 * whose column is one of its values; with every list empty all rows are returned.
 */
class MediaReviewQuery(
    var ids: List<Long> = emptyList(),
    var reviews: List<ActionType> = emptyList(),
    var mediaStoreIds: List<Long> = emptyList(),
    var sessionIds: List<Long> = emptyList(),
    var mediaTypes: List<MediaType> = emptyList(),
    var actionStatuses: List<ActionResultStatus> = emptyList(),
)
