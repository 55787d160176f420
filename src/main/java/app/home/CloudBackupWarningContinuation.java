/*
 * Resume frame for HomeFragment.updateCloudBackupWarning, a static method that takes the fragment
 * as an explicit argument. On each resume, invokeSuspend keeps the passed value in result and
 * calls back into that method with this same frame.
 */
package app.home;

import com.meltetia.sponge.ui.pages.home.HomeFragment;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * currentFragment and label keep updateCloudBackupWarning's state between suspensions.
 */
public final class CloudBackupWarningContinuation extends ContinuationImpl {
    public final HomeFragment fragment;
    public HomeFragment currentFragment;
    public Object result;
    public int label;

    public CloudBackupWarningContinuation(HomeFragment homeFragment, Continuation continuation) {
        super(continuation);
        this.fragment = homeFragment;
    }

    @Override
    public final Object invokeSuspend(Object object) {
        this.result = object;
        // The sign bit marks a resume, so updateCloudBackupWarning continues from label instead of
        // restarting.
        this.label |= Integer.MIN_VALUE;
        // fragment is fixed at construction and passed again on every resume, so each resume works
        // on the same fragment instance.
        return HomeFragment.updateCloudBackupWarning(this.fragment, this);
    }
}
