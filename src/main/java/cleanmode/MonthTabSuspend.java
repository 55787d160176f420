/*
 * Coroutine body that runs setupMonthsUi for the fragment, written as a state machine over label.
 * invoke builds a fresh copy through create, bound to the given continuation, and starts it with
 * Unit. Label 0 makes the call and, when it suspends, returns the suspension marker so the caller
 * waits. When the coroutine is resumed, label 1 only checks the delivered result for a failure and
 * completes with Unit.
 */
package cleanmode;

import com.meltetia.sponge.ui.pages.mode.CleanModeSelectionFragment;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

/**
 * Group-by chip set to months: loads and shows the month list (setupMonthsUi).
 */
public final class MonthTabSuspend extends SuspendLambda implements Function2<Object, Object, Object> {
    public final CleanModeSelectionFragment fragment;
    public int label;

    public MonthTabSuspend(CleanModeSelectionFragment fragment, Continuation continuation) {
        super(2, continuation);
        this.fragment = fragment;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new MonthTabSuspend(this.fragment, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((MonthTabSuspend) create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        Object suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        switch (this.label) {
            case 0:
                ResultKt.throwOnFailure(result);
                // Set before the call, so a resume after suspension enters case 1 instead of
                // running setupMonthsUi a second time.
                this.label = 1;
                if (MonthsUiSetupKt.setupMonthsUi(this.fragment, this) == suspended) {
                    return suspended;
                }
                return Unit.INSTANCE;
            case 1:
                ResultKt.throwOnFailure(result);
                return Unit.INSTANCE;
            default:
                throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
        }
    }
}
