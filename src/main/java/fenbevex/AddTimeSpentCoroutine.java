/*
 * Measures one visible stretch of the swipe screen and hands its length to the view model.
 */
package fenbevex;

import com.meltetia.sponge.ui.pages.clean.swipe.FenbeVexFragment;

import java.util.Date;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

/**
 * Run when the swipe screen pauses: the time since the last resume is added to the session's time
 * spent. It never suspends.
 */
public final class AddTimeSpentCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {

    public final FenbeVexFragment fragment;

    public AddTimeSpentCoroutine(FenbeVexFragment fragment, Continuation continuation) {
        super(2, continuation);
        this.fragment = fragment;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        // Each run gets a fresh instance bound to its own continuation, sharing only the fragment.
        return new AddTimeSpentCoroutine(this.fragment, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((AddTimeSpentCoroutine) create(scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // Rethrows if started with a failed result; invoke always starts it with Unit.
        ResultKt.throwOnFailure(result);
        // Wall-clock milliseconds since resumeTimeMillis, which must have been set on resume
        // before this runs. Resumed at 1,000,000 and run at 1,045,000, this gives 45,000.
        long spent = new Date().getTime() - this.fragment.resumeTimeMillis;
        this.fragment.getViewModel().addTimeSpent(spent);
        return Unit.INSTANCE;
    }
}
