/*
 * Keeps the working state of HomeViewModel.loadCleaningItems between suspensions: a view model,
 * two lists, an iterator and the current PendingSession. Only the coroutine runtime resumes it
 * through invokeSuspend, which sets the sign bit of state so that the method resumes instead of
 * restarting.
 */
package app.home;

import com.meltetia.sponge.ui.pages.home.HomeViewModel;

import java.util.Iterator;
import java.util.List;

import session.PendingSession;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

/**
 * Resume frame for HomeViewModel.loadCleaningItems. Each resume stores the passed value in result
 * and re-enters loadCleaningItems with this same frame, so the list, iterator and other fields
 * keep their values.
 */
public final class LoadCleaningItemsContinuation extends ContinuationImpl {
    public HomeViewModel savedViewModel;
    public List items;
    public List pending;
    public Iterator iterator;
    public PendingSession session;
    public final HomeViewModel model;
    public Object result;
    public int state;

    public LoadCleaningItemsContinuation(HomeViewModel homeViewModel, Continuation completion) {
        super(completion);
        this.model = homeViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Flag the label so the suspended call resumes instead of starting over.
        this.state |= Integer.MIN_VALUE;
        // The value from loadCleaningItems, either COROUTINE_SUSPENDED or the final result, goes
        // straight back to the runtime.
        return this.model.loadCleaningItems(this);
    }
}
