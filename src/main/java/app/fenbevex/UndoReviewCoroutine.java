/*
 * Undoes one recorded review as a coroutine body with no suspension point. invokeSuspend calls the
 * view model's undoReview, launches a main-dispatcher refresh in the fragment's lifecycle scope,
 * and then reloads the page at the action's index. create copies the fragment and action into a
 * new instance for each launch, so one lambda object can be started repeatedly.
 */
package app.fenbevex;

import androidx.lifecycle.LifecycleOwnerKt;

import com.meltetia.sponge.ui.pages.clean.swipe.FenbeVexFragment;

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
 * Takes back the review action (FenbeVexViewModel.undoReview, off the main thread: the earlier
 * review is restored and the action leaves the history), then shows its item again.
 */
public final class UndoReviewCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {

    public final FenbeVexFragment fragment;
    public final ReviewAction action;

    public UndoReviewCoroutine(FenbeVexFragment fragment, ReviewAction action, Continuation continuation) {
        super(2, continuation);
        this.fragment = fragment;
        this.action = action;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new UndoReviewCoroutine(this.fragment, this.action, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((UndoReviewCoroutine) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // With no label the body always runs from the top, and a failed result passed in is
        // rethrown before anything is undone.
        ResultKt.throwOnFailure(obj);
        this.fragment.getViewModel().undoReview(this.action);
        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this.fragment), Dispatchers.getMain(), CoroutineStart.DEFAULT,
                new RefreshCoroutine(this.fragment, null));
        // For an action recorded at index 4, page 4 is shown again: the item whose review was just
        // taken back.
        this.fragment.loadPage(this.action.index, true);
        return Unit.INSTANCE;
    }
}
