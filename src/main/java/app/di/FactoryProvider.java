package app.di;

import app.di.lifecycle.SavedStateHandleHolder;
import app.di.provider.Provider;

public final class FactoryProvider implements Provider {
    @Override
    public final Object get() {
        // Returns a new holder on each call. Any sharing comes from the wrapping caller.
        return new SavedStateHandleHolder();
    }
}
