/*
 * Connects the activity to Hilt. generatedComponent hands out the activity component from one
 * shared ActivityComponentManager. View models are created by Hilt's activity factory layered over
 * the AppCompat default. A CompatListener is registered in the constructor to run once a context
 * is available.
 */
package app.subscription.purchase;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import compat.CompatListener;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

/**
 * Base activity that lazily creates a single component holder and exposes its component.
 */
public abstract class InjectedActivity extends AppCompatActivity implements GeneratedComponentManager {
    /**
     * volatile makes the assignment made inside the lock visible to threads that read the field
     * without locking.
     */
    public volatile ActivityComponentManager componentHolder;
    public final Object componentLock = new Object();
    public boolean injected = false;

    public InjectedActivity() {
        super();
        // Registered in the constructor so the listener is in place before the context becomes
        // available.
        this.addOnContextAvailableListener(new CompatListener(this, 3));
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking so the holder is created only once
        if (componentHolder == null) {
            synchronized (componentLock) {
                if (componentHolder == null) {
                    this.componentHolder = new ActivityComponentManager(this);
                }
            }
        }
        return componentHolder.generatedComponent();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the factory from super, so Hilt's factory sits in front of the default one for
        // this activity's view models.
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
