package app.subscription.purchase;

import androidx.lifecycle.z0_2;

import compat.CompatActivity;
import compat.CompatListener;

import component.ComponentProvider;

import injection.ActivityComponentHolder;

import util.Intrinsics;

/**
 * Base activity that lazily creates a single component holder and exposes its component.
 */
public abstract class InjectedActivity extends CompatActivity implements ComponentProvider {
    /**
     * Volatile so that the unlocked first check in getComponent sees a fully built holder when
     * another thread created it.
     */
    public volatile ActivityComponentHolder componentHolder;
    public final Object componentLock = new Object();
    public boolean injected = false;

    public InjectedActivity() {
        super();
        this.addContextListener(new CompatListener(this, 3));
    }

    @Override
    public final Object getComponent() {
        // Double-checked locking so the holder is created only once
        if (componentHolder == null) {
            synchronized (componentLock) {
                if (componentHolder == null) {
                    // The holder is created at most once per activity and is never replaced, so
                    // every caller gets the same holder's component.
                    this.componentHolder = new ActivityComponentHolder(this);
                }
            }
        }
        return componentHolder.getComponent();
    }

    @Override
    public final z0_2 getViewModelFactory() {
        return Intrinsics.viewModelFactory(this, super.getViewModelFactory());
    }
}
