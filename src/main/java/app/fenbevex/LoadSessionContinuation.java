/*
 * Continuation object for FenbeVexViewModel.loadSession. It keeps two view-model references and
 * the resume label across suspension, and re-enters loadSession with itself when resumed.
 */
package app.fenbevex;

import com.meltetia.sponge.ui.pages.clean.swipe.FenbeVexViewModel;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class LoadSessionContinuation extends ContinuationImpl {

    public FenbeVexViewModel model;
    public FenbeVexViewModel otherModel;
    public Object result;
    public int label;
    public final FenbeVexViewModel model2;

    public LoadSessionContinuation(FenbeVexViewModel model, Continuation continuation) {
        super(continuation);
        this.model2 = model;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit marks a resumption rather than a new call.
        this.label |= Integer.MIN_VALUE;
        return this.model2.loadSession(0L, this);
    }
}
