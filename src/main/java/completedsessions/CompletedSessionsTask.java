/*
 * One class serves as two coroutine bodies. With sessions null it is the loading step: it suspends
 * on the view model's load, then switches to the main dispatcher with a second instance that
 * carries the loaded list. With sessions set it is that main-thread step: it submits the list and
 * toggles the loading, list and empty views. label records where the loading step resumes after
 * each suspension.
 */
package completedsessions;

import android.view.View;

import com.meltetia.sponge.ui.pages.sessions.completed.CompletedSessionsFragment;
import com.meltetia.sponge.ui.pages.sessions.completed.CompletedSessionsViewModel;

import java.util.List;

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
 * Coroutine body of the completed sessions screen, launched on IO: loads the completed sessions,
 * then runs again on Main with the list (sessions set) to show it, or the empty state when there
 * are none, in place of the loading placeholder.
 */
public final class CompletedSessionsTask extends SuspendLambda implements Function2<Object, Object, Object> {
    public final CompletedSessionsFragment fragment;
    /**
     * Not null only in the instance created for the main-thread step; it decides which body
     * invokeSuspend runs.
     */
    public final List sessions;
    /**
     * Resume point of the loading step: 0 before the load, 1 after the load suspends, 2 after the
     * main-thread step suspends.
     */
    public int label;

    public CompletedSessionsTask(CompletedSessionsFragment fragment, Continuation continuation) {
        this(fragment, null, continuation);
    }

    public CompletedSessionsTask(CompletedSessionsFragment fragment, List sessions, Continuation continuation) {
        super(2, continuation);
        this.fragment = fragment;
        this.sessions = sessions;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        // Each launch gets a fresh instance, with label back at 0 and the same fragment and list.
        return new CompletedSessionsTask(this.fragment, this.sessions, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((CompletedSessionsTask) create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        Object suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        if (this.sessions != null) {
            // A failed result is rethrown before any view is touched.
            ResultKt.throwOnFailure(result);
            // The list reaches the adapter before the views change. The loading placeholder is
            // hidden whether or not the list is empty.
            this.fragment.adapter.submitList(this.sessions);
            ((View) this.fragment.binding.loadingLayout).setVisibility(View.GONE);
            ((View) this.fragment.binding.recyclerView).setVisibility(this.sessions.isEmpty() ? View.GONE : View.VISIBLE);
            ((View) this.fragment.binding.emptyLayout).setVisibility(this.sessions.isEmpty() ? View.VISIBLE : View.GONE);
            return Unit.INSTANCE;
        }
        switch (this.label) {
            case 0: {
                ResultKt.throwOnFailure(result);
                CompletedSessionsViewModel viewModel = (CompletedSessionsViewModel) this.fragment.viewModel.getValue();
                // label is set before the call, so that if the load suspends, resuming enters case
                // 1 with the loaded list as result.
                this.label = 1;
                result = viewModel.loadCompletedItems(this);
                // COROUTINE_SUSPENDED means the load will resume this object later. Otherwise
                // result already holds the list and execution falls into case 1.
                if (result == suspended) {
                    return suspended;
                }
                // Falls through with the loaded list.
            }
            case 1: {
                ResultKt.throwOnFailure(result);
                this.label = 2;
                // label 2 is set first, so a suspended withContext resumes this instance in case
                // 2. The list is passed to a new instance because sessions is final on this one.
                if (BuildersKt.withContext(Dispatchers.getMain(), new CompletedSessionsTask(this.fragment, (List) result, null), this) == suspended) {
                    return suspended;
                }
                return Unit.INSTANCE;
            }
            case 2: {
                // A failure of the main-thread step is rethrown here.
                ResultKt.throwOnFailure(result);
                return Unit.INSTANCE;
            }
            default:
                // Reached only when label holds a value other than 0, 1 or 2.
                throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
        }
    }
}
