/*
 * Starts the swipe screen from its navigation arguments. The session id is read from the
 * fragment's navArgs, and loadSession is called with this coroutine as continuation. Once that
 * call completes, directly or after a suspension, TitleUpdateCoroutine is launched on the main
 * dispatcher in the fragment's lifecycle scope.
 */
package fenbevex;

import androidx.lifecycle.LifecycleOwnerKt;

import com.meltetia.sponge.ui.pages.clean.swipe.FenbeVexFragment;

import app.fenbevex.FenbeVexFragmentArgs;
import app.fenbevex.TitleUpdateCoroutine;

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
 * Loads the session named by the fragment's arguments into the view model (off the main thread),
 * then runs TitleUpdateCoroutine on the main thread, which shows the content and the first card.
 * A session that does not exist fails with "The session is not available".
 */
public final class LoadSessionCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {

    public final FenbeVexFragment fragment;
    /**
     * 0 on the first run and 1 once loadSession has been called; any other value makes
     * invokeSuspend throw.
     */
    public int label;

    public LoadSessionCoroutine(FenbeVexFragment fragment, Continuation continuation) {
        super(2, continuation);
        this.fragment = fragment;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new LoadSessionCoroutine(this.fragment, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((LoadSessionCoroutine) create(scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        Object suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        switch (this.label) {
            case 0: {
                ResultKt.throwOnFailure(result);
                // The id is read before label changes; reading it does not suspend, so setting
                // label afterwards is still in time.
                long sessionId = ((FenbeVexFragmentArgs) this.fragment.navArgs.getValue()).sessionId;
                this.label = 1;
                // If loadSession returns COROUTINE_SUSPENDED, this method returns it and is later
                // called again with the outcome, entering case 1.
                if (this.fragment.getViewModel().loadSession(sessionId, this) == suspended) {
                    return suspended;
                }
                break;
            }
            case 1:
                // Rethrows a failure of loadSession, so TitleUpdateCoroutine is never launched for
                // a session that failed to load.
                ResultKt.throwOnFailure(result);
                break;
            default:
                throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
        }
        // Launched as a separate job and not awaited; this coroutine completes right after
        // scheduling it.
        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this.fragment), Dispatchers.getMain(), CoroutineStart.DEFAULT,
                new TitleUpdateCoroutine(this.fragment, null));
        return Unit.INSTANCE;
    }
}
