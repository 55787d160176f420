package session.events

import app.media2.ActionResultStatus
import app.media2.ActionType
import media.MediaType

/**
 * Filter of MediaReviewRepository.queryMediaReviews: each non-empty list narrows the rows to those
 * whose column is one of its values; with every list empty all rows are returned. The constructor
 * takes the review and status lists as actionTypes and actionResultStatuses.
 */
class MediaReviewQuery(
    var ids: List<Long> = emptyList(),
    actionTypes: List<ActionType> = emptyList(),
    var mediaStoreIds: List<Long> = emptyList(),
    var sessionIds: List<Long> = emptyList(),
    var mediaTypes: List<MediaType> = emptyList(),
    actionResultStatuses: List<ActionResultStatus> = emptyList(),
) {
    var reviews: List<ActionType> = actionTypes

    var actionStatuses: List<ActionResultStatus> = actionResultStatuses

    /** actionStatuses under the names some callers set it by. */
    var status: List<ActionResultStatus>
        get() = actionStatuses
        set(value) { actionStatuses = value }

    var statuses: List<ActionResultStatus>
        get() = actionStatuses
        set(value) { actionStatuses = value }

    var actionResultStatuses: List<ActionResultStatus>
        get() = actionStatuses
        set(value) { actionStatuses = value }

    /** reviews under the name some callers set it by. */
    var actionTypes: List<ActionType>
        get() = reviews
        set(value) { reviews = value }
}
