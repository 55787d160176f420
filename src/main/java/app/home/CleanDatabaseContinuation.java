/*
 * Keeps the working state of HomeViewModel.cleanDatabase between suspensions. The view model, an
 * item list, an iterator over it and a Firebase performance trace all live in these fields. Only
 * invokeSuspend writes result and sets the flag bit, and the same model instance is called back on
 * every resume.
 */
package app.home;

import com.google.firebase.perf.metrics.Trace;
import com.meltetia.sponge.ui.pages.home.HomeViewModel;

import java.util.Iterator;
import java.util.List;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

/**
 * Resume frame for HomeViewModel.cleanDatabase. Each resume stores the passed value in result and
 * re-enters cleanDatabase with this same frame, so these fields keep their values between
 * suspensions.
 */
public final class CleanDatabaseContinuation extends ContinuationImpl {
    public final HomeViewModel model;
    public Object result;
    public int state;
    public HomeViewModel savedViewModel;
    public List items;
    public Iterator iterator;
    public Trace trace;

    public CleanDatabaseContinuation(HomeViewModel homeViewModel, Continuation completion) {
        super(completion);
        this.model = homeViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Flag the label so the suspended call resumes instead of starting over.
        this.state |= Integer.MIN_VALUE;
        // Returns either the method's finished value or COROUTINE_SUSPENDED, and the Kotlin
        // coroutine runtime receives it unchanged.
        return this.model.cleanDatabase(this);
    }
}
