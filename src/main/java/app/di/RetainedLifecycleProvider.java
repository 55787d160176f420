/*
 * Makes a new RetainedLifecycleImpl on every get() call; RetainedComponent wraps it in
 * DoubleCheck, so that component sees only one.
 */
package app.di;

import dagger.hilt.android.internal.lifecycle.RetainedLifecycleImpl;
import javax.inject.Provider;

public final class RetainedLifecycleProvider implements Provider {
    @Override
    public final Object get() {
        // Returns a new holder on each call. Any sharing comes from the wrapping caller.
        return new RetainedLifecycleImpl();
    }
}
