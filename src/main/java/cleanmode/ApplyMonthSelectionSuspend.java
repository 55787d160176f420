/*
 * Coroutine body that sends the fragment to the destination for one session id, via
 * CleanModeSelectionFragment.navigateToFenbeVex. create copies the fragment and id into a new
 * instance for each continuation, and invoke runs that copy with Unit. invokeSuspend rethrows a
 * failed result before navigating. With no suspension point, the body completes in one step.
 */
package cleanmode;

import com.meltetia.sponge.ui.pages.mode.CleanModeSelectionFragment;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

public final class ApplyMonthSelectionSuspend extends SuspendLambda implements Function2<Object, Object, Object> {
    public final CleanModeSelectionFragment fragment;
    public final long sessionId;

    public ApplyMonthSelectionSuspend(CleanModeSelectionFragment fragment, long sessionId, Continuation continuation) {
        // Arity 2 matches the two arguments of invoke, the scope and the continuation.
        super(2, continuation);
        this.fragment = fragment;
        this.sessionId = sessionId;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new ApplyMonthSelectionSuspend(this.fragment, this.sessionId, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((ApplyMonthSelectionSuspend) create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        CleanModeSelectionFragment.navigateToFenbeVex(this.fragment, this.sessionId);
        return Unit.INSTANCE;
    }
}
