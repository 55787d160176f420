/*
 * Resume frame for HomeViewModel.countCompletedSessions. It has no local slots, only result and
 * state, so a resume restores just the resume point and the value that was awaited.
 */
package app.home;

import com.meltetia.sponge.ui.pages.home.HomeViewModel;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

/**
 * Resume frame for HomeViewModel.countCompletedSessions. invokeSuspend stores the resumed value and
 * re-enters that method with this same frame.
 */
public final class CountAllPhotosContinuation extends ContinuationImpl {
    public final HomeViewModel model;
    public Object result;
    public int state;

    public CountAllPhotosContinuation(HomeViewModel homeViewModel, Continuation completion) {
        super(completion);
        this.model = homeViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Flag the label so the suspended call resumes instead of starting over.
        this.state |= Integer.MIN_VALUE;
        // Example: with label 1, state becomes Integer.MIN_VALUE | 1. The low bits still give the
        // resume point, and the sign bit marks this as a resume.
        return this.model.countCompletedSessions(this);
    }
}
