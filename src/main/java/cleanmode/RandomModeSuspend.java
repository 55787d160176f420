/*
 * Coroutine body with three states. Label 0 asks randomSessionId for a session id, a call that
 * itself moves to the IO dispatcher. Label 1 switches to the main dispatcher and opens that
 * session through ApplySessionSelectionSuspend, and label 2 only completes. Each step stores the
 * next label before making its call, so when a call suspends and is later resumed, invokeSuspend
 * continues after it with the delivered result.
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
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.Dispatchers;

/**
 * Random card for a premium user: finds or creates the random session, then opens it on Main
 * (ApplySessionSelectionSuspend).
 */
public final class RandomModeSuspend extends SuspendLambda implements Function2<Object, Object, Object> {
    public final CleanModeSelectionFragment fragment;
    public int label;

    public RandomModeSuspend(CleanModeSelectionFragment fragment, Continuation continuation) {
        super(2, continuation);
        this.fragment = fragment;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new RandomModeSuspend(this.fragment, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((RandomModeSuspend) create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        Object suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        switch (this.label) {
            case 0: {
                ResultKt.throwOnFailure(result);
                this.label = 1;
                // result is reused on purpose. If randomSessionId finishes at once it holds the id
                // here, and if it is resumed later the id arrives as the method's argument, so
                // both paths reach case 1 with the id in result.
                result = ModeSelectionActionsKt.randomSessionId(this.fragment, this);
                if (result == suspended) {
                    return suspended;
                }
                // Falls through with the session id.
            }
            case 1: {
                ResultKt.throwOnFailure(result);
                long sessionId = ((Long) result).longValue();
                this.label = 2;
                // The id was obtained off the main thread; the block that opens it runs on the
                // main dispatcher, and this coroutine waits for that block to finish before
                // completing.
                if (BuildersKt.withContext(Dispatchers.getMain(), new ApplySessionSelectionSuspend(this.fragment, sessionId, null), this) == suspended) {
                    return suspended;
                }
                return Unit.INSTANCE;
            }
            case 2:
                ResultKt.throwOnFailure(result);
                return Unit.INSTANCE;
            default:
                throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
        }
    }
}
