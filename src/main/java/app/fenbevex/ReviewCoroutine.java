/*
 * Runs one swipe review as a coroutine body. create copies the captured fragment, index, review
 * and next index into a new instance, and invokeSuspend drives that instance through a two-state
 * label. State 0 calls the view model and may suspend there; state 1 is the resume after that call
 * has finished. Either path then runs the follow-up once in the coroutine's own context: a refresh
 * is launched on the main dispatcher in the fragment's lifecycle scope, and the next page is
 * loaded.
 */
package app.fenbevex;

import androidx.lifecycle.LifecycleOwnerKt;

import com.meltetia.sponge.ui.pages.clean.swipe.FenbeVexFragment;

import app.media.ActionType;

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
 * Records review for the item at index (FenbeVexViewModel.reviewImageAt, off the main thread),
 * then shows nextIndex: the card stack is rebuilt and the page moves on, which opens the final
 * action screen after the last item.
 */
public final class ReviewCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {

    public final FenbeVexFragment fragment;
    public final int index;
    public final ActionType review;
    public final int nextIndex;
    /**
     * Holds 0 before the first run and 1 while reviewImageAt is pending. Any other value makes
     * invokeSuspend throw.
     */
    public int label;

    public ReviewCoroutine(FenbeVexFragment fragment, int index, ActionType review, int nextIndex, Continuation continuation) {
        super(2, continuation);
        this.fragment = fragment;
        this.index = index;
        this.review = review;
        this.nextIndex = nextIndex;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new ReviewCoroutine(this.fragment, this.index, this.review, this.nextIndex, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Every invoke builds a new instance through create, so one lambda object can be launched
        // more than once without runs sharing a label.
        return ((ReviewCoroutine) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Object suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        switch (this.label) {
            case 0:
                ResultKt.throwOnFailure(obj);
                // The label is set before the call so that a later resume lands in case 1 instead
                // of calling reviewImageAt a second time.
                this.label = 1;
                if (this.fragment.getViewModel().reviewImageAt(this.index, this.review, this.nextIndex, this) == suspended) {
                    return suspended;
                }
                break;
            case 1:
                // Rethrows a failure from reviewImageAt, so the refresh and the page change are
                // skipped when recording the review fails.
                ResultKt.throwOnFailure(obj);
                break;
            default:
                throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
        }
        // The refresh is launched, not awaited, so loadPage below runs without waiting for the
        // card stack to be rebuilt.
        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this.fragment), Dispatchers.getMain(), CoroutineStart.DEFAULT,
                new RefreshCoroutine(this.fragment, null));
        this.fragment.loadPage(this.nextIndex, true);
        return Unit.INSTANCE;
    }
}
