/*
 * Runs one of two review writes, with its inputs held in three untyped slots whose meaning depends
 * on kind. run casts them back, so callers must pass them in the order that kind expects. Kind 10
 * replaces an item's review and adjusts the session counters through the repository; kind 11
 * updates the status of many reviews through the repository's DAO.
 */
package tasks;

import java.util.List;

import androidx.room.EntityInsertionAdapter;

import app.db.ReviewConverterHolder;
import app.media.ActionResultStatus;
import app.media.ActionType;
import app.review.MediaReviewRepository;

import entity.CacheRecord;

/**
 * Review writes run inside one Room transaction; kind picks the work.
 *
 * Kind 10 (dao, record, repository): stores record as the item's review. A review already stored
 * for the same media-store item is replaced; when it was this session's pending review, the
 * session's counters move from the old review to the new one, otherwise the new one is only
 * counted.
 *
 * Kind 11 (ids, repository, status): sets status on the reviews of the given media-store ids, in
 * chunks that stay under SQLite's limit on bound arguments.
 */
public final class ReviewWriteTask implements Runnable {
    /**
     * Ids per update statement; 1,200 ids run as three updates of 500, 500 and 200.
     */
    private static final int CHUNK = 500;

    public final Object first;
    public final Object second;
    public final Object third;
    public final int kind;

    public ReviewWriteTask(Object first, Object second, Object third, int kind) {
        this.first = first;
        this.second = second;
        this.third = third;
        this.kind = kind;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 10: {
                ReviewConverterHolder dao = (ReviewConverterHolder) first;
                CacheRecord record = (CacheRecord) second;
                MediaReviewRepository repository = (MediaReviewRepository) third;
                // One prior review per media-store item is looked up, and its row is removed
                // whatever session it came from.
                CacheRecord existing = dao.findByMediaStoreId(record.mediaStoreId);
                ActionType oldReview = null;
                if (existing != null) {
                    // Both conditions are needed: a review from another session, or one whose
                    // action has already run, leaves oldReview null.
                    if (existing.sessionId == record.sessionId && existing.actionStatus == ActionResultStatus.PENDING) {
                        oldReview = existing.review;
                    }
                    // The statement behind deleteByMediaStoreId deletes by row id.
                    dao.deleteByMediaStoreId(existing.id);
                }
                ((EntityInsertionAdapter) dao.insertStatement).insert(record);
                // The first action is counted up and the second counted down (see
                // MediaReviewRepository.updateActionTimes).
                repository.updateActionTimes(record.sessionId, record.review, oldReview, record.size);
                return;
            }
            case 11: {
                List<Long> ids = (List<Long>) first;
                MediaReviewRepository repository = (MediaReviewRepository) second;
                ActionResultStatus status = (ActionResultStatus) third;
                ReviewConverterHolder dao = repository.database.mediaReviewDao();
                // An empty id list runs no update, and the last chunk's end is capped at
                // ids.size().
                for (int start = 0; start < ids.size(); start += CHUNK) {
                    dao.updateStatus(ids.subList(start, Math.min(ids.size(), start + CHUNK)), status);
                }
                return;
            }
            default:
                throw new AssertionError(kind);
        }
    }
}
