/*
 * Runs as a resumable step machine. Label 0 asks the view model for the pending items, label 1
 * switches to Main with those items for PendingSessionsUpdate, and label 2 only checks how that
 * switch ended. Each label is set before the suspending call, so a resume lands in the next case
 * with that call's result.
 */
package pendingsessions;

import com.meltetia.sponge.ui.pages.sessions.pending.PendingSessionsFragment;
import com.meltetia.sponge.ui.pages.sessions.pending.PendingSessionsViewModel;

import java.util.List;

import app.sessions.PendingSessionsUpdate;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Dispatchers;

/**
 * Coroutine body of the pending sessions screen, launched on IO: loads the pending sessions with
 * their progress, then hands them to PendingSessionsUpdate on Main.
 */
public final class PendingSessionsTask extends SuspendLambda implements Function2<Object, Object, Object> {
    public final PendingSessionsFragment fragment;
    /**
     * 0 before the load, 1 while loadPendingItems is pending, and 2 while the Main update is
     * pending.
     */
    public int label;

    public PendingSessionsTask(PendingSessionsFragment fragment, Continuation continuation) {
        super(2, continuation);
        this.fragment = fragment;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        // Each launch gets a fresh instance, so label always starts at 0.
        return new PendingSessionsTask(this.fragment, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((PendingSessionsTask) create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        Object suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        switch (this.label) {
            case 0: {
                ResultKt.throwOnFailure(result);
                PendingSessionsViewModel viewModel = (PendingSessionsViewModel) this.fragment.viewModel.getValue();
                // Set before the call so that, if it suspends, the resume enters case 1 carrying
                // the loaded list.
                this.label = 1;
                result = viewModel.loadPendingItems(this);
                if (result == suspended) {
                    return suspended;
                }
                // Falls through with the loaded list.
            }
            case 1: {
                // Rethrows a failed load, so the update never runs after a failure.
                ResultKt.throwOnFailure(result);
                List sessions = (List) result;
                this.label = 2;
                if (BuildersKt.withContext(Dispatchers.getMain(), new PendingSessionsUpdate(this.fragment, sessions, null), this) == suspended) {
                    return suspended;
                }
                // Reached when withContext finished without suspending; case 2 covers the resumed
                // path.
                return Unit.INSTANCE;
            }
            case 2: {
                ResultKt.throwOnFailure(result);
                return Unit.INSTANCE;
            }
            default:
                // Any other label means this frame was resumed without being started through
                // invoke.
                throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
        }
    }
}
