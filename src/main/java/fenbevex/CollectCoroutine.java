/*
 * Reloads the session the swipe screen already shows, then refreshes the screen. State 0 calls
 * loadSession and returns COROUTINE_SUSPENDED if the call is pending; the resumption re-enters at
 * state 1. Either path then launches RefreshCoroutine and shows the page at the view model's
 * current index.
 */
package fenbevex;

import androidx.lifecycle.LifecycleOwnerKt;

import com.meltetia.sponge.ui.pages.clean.swipe.FenbeVexFragment;

import app.fenbevex.RefreshCoroutine;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

/**
 * Collects the session's items again (the media store and the stored reviews may have changed),
 * then rebuilds the card stack on the main thread.
 */
public final class CollectCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {

    public final FenbeVexFragment fragment;
    /**
     * Resume point of the state machine: 0 before the first run, 1 after loadSession was called.
     */
    public int label;

    public CollectCoroutine(FenbeVexFragment fragment, Continuation continuation) {
        super(2, continuation);
        this.fragment = fragment;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new CollectCoroutine(this.fragment, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((CollectCoroutine) create(scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        Object suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        switch (this.label) {
            case 0: {
                ResultKt.throwOnFailure(result);
                // Set before calling loadSession so that, if it suspends, the resumption enters
                // case 1 instead of starting over.
                this.label = 1;
                // Uses the id of the session already in the view model, so the same session is
                // read again.
                long sessionId = this.fragment.getViewModel().getSession().getId();
                if (this.fragment.getViewModel().loadSession(sessionId, this) == suspended) {
                    return suspended;
                }
                break;
            }
            case 1:
                // A failure of the suspended loadSession arrives here as result and is rethrown,
                // which skips the refresh.
                ResultKt.throwOnFailure(result);
                break;
            default:
                throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
        }
        // launch only schedules RefreshCoroutine and does not wait for it, so the loadPage call
        // below is not ordered after it. The job is cancelled with the fragment's lifecycle.
        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this.fragment), Dispatchers.getMain(), CoroutineStart.DEFAULT,
                new RefreshCoroutine(this.fragment, null));
        this.fragment.loadPage(this.fragment.getViewModel().currentIndex, false);
        return Unit.INSTANCE;
    }
}
