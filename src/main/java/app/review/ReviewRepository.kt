package app.review

import app.media.MediaReview
import session.events.MediaReviewQuery

/**
 * Read side of the stored reviews, as TrashedMediaRepository holds it (its mediaSource).
 * MediaReviewRepository is the implementation.
 */
interface ReviewRepository {

    /**
     * The MediaReviews rows matching every non-empty list of the query, ordered by mediaStoreId,
     * then mediaType.
     */
    fun queryMediaReviews(query: MediaReviewQuery): ArrayList<MediaReview>
}
