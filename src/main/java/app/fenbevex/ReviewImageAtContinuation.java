/*
 * Continuation object for FenbeVexViewModel.reviewImageAt. It keeps a view-model reference, an
 * index and the resume label across suspension, and re-enters reviewImageAt with itself when
 * resumed.
 */
package app.fenbevex;

import com.meltetia.sponge.ui.pages.clean.swipe.FenbeVexViewModel;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ReviewImageAtContinuation extends ContinuationImpl {

    public FenbeVexViewModel model;
    public int index;
    public Object result;
    public int label;
    public final FenbeVexViewModel model2;

    public ReviewImageAtContinuation(FenbeVexViewModel model, Continuation continuation) {
        super(continuation);
        this.model2 = model;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit marks a resumption rather than a fresh call.
        this.label |= Integer.MIN_VALUE;
        return this.model2.reviewImageAt(0, null, 0, this);
    }
}
