/*
 * Keeps the suspended state of MediaReviewRepository.fetchReviewsForSession and resumes that work
 * by calling the method again with itself.
 */
package app.review;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SyncAtContinuation extends ContinuationImpl {
    public MediaReviewRepository L$0;
    public int label;
    public Object result;
    public final MediaReviewRepository this$0;

    public SyncAtContinuation(MediaReviewRepository reviewRepository, Continuation continuation) {
        super(continuation);
        this.this$0 = reviewRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets label's top bit, which the called method can test to tell a resumption from a fresh
        // call; the lower bits are kept.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.fetchReviewsForSession(null, 0L, this);
    }
}
