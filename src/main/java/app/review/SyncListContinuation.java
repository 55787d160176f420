package app.review;

import java.util.List;

import jd.d_2;
import ld.c_2;

/**
 * Carries saveReviewIdsInBatches state across suspension; L$0 keeps the repository and L$1 a list
 * while the call is suspended.
 */
public final class SyncListContinuation extends c_2 {
    public MediaReviewRepository L$0;
    public List L$1;
    public int label;
    public Object result;
    public final MediaReviewRepository this$0;

    public SyncListContinuation(MediaReviewRepository reviewRepository, d_2 continuation) {
        this.this$0 = reviewRepository;
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Marks the resume through the sign bit of label; null replaces the original list, so the
        // list must be held in L$1.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.saveReviewIdsInBatches(null, this);
    }
}
