/*
 * Holds the suspended state of HomeFragment.shouldShowDalveBex. Each resume goes through
 * invokeSuspend, which saves the result and re-enters that method with this same object, so the
 * method reads its saved fields instead of starting from scratch.
 */
package app.home;

import com.meltetia.sponge.ui.pages.home.HomeFragment;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

import dalvebex.DalveBexConfig;

/**
 * currentFragment, config and label carry shouldShowDalveBex's state across suspensions.
 */
public final class ShouldShowDalveBexContinuation extends ContinuationImpl {
    /**
     * Set once at construction; it is the fragment whose shouldShowDalveBex is re-entered on every
     * resume.
     */
    public final HomeFragment fragment;
    public HomeFragment currentFragment;
    public DalveBexConfig config;
    public Object result;
    public int label;

    public ShouldShowDalveBexContinuation(HomeFragment homeFragment, Continuation continuation) {
        super(continuation);
        this.fragment = homeFragment;
    }

    @Override
    public final Object invokeSuspend(Object object) {
        this.result = object;
        // The sign bit marks a resume, so shouldShowDalveBex continues from the saved label
        // and config instead of starting over.
        this.label |= Integer.MIN_VALUE;
        return this.fragment.shouldShowDalveBex(this);
    }
}
