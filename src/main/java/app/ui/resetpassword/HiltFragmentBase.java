/*
 * Supplies the Hilt wiring shared by two fragments, with the variant number choosing which
 * fragment is being injected. On attach, ensureContextWrapper builds a Hilt context wrapper once,
 * and injectOnce then pulls dependencies from the component that getComponentManager creates
 * lazily. getContext and onGetLayoutInflater hand out that same wrapper, and the default view
 * model factory is also routed through Hilt for this fragment. The component manager is guarded by
 * double-checked locking on componentLock, while contextWrapper, contextWrapperReady and injected
 * are written without any lock.
 */
package app.ui.resetpassword;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import app.analytics.AnalyticsLogger;
import app.subscription.details.SubscriptionDetailsComponent;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import com.meltetia.sponge.ui.pages.auth.reset_password.ResetPasswordFragment;
import com.meltetia.sponge.ui.pages.settings.subscription.details.SubscriptionDetailsFragment;

import dagger.hilt.internal.GeneratedComponentManager;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager.FragmentContextWrapper;

import androidx.fragment.app.Fragment;

import app.di.FragmentComponent;

import dagger.hilt.internal.Preconditions;
import dagger.hilt.android.flags.FragmentGetContextFix;

public abstract class HiltFragmentBase extends Fragment implements GeneratedComponentManager {
	/**
	 * 0 makes injectOnce treat this as the reset-password fragment; any other value is treated as
	 * the subscription details fragment.
	 */
	public final int variant;
	public final Object componentLock = new Object();
	public FragmentContextWrapper contextWrapper;
	/**
	 * Volatile so the unlocked first check in getComponentManager sees a fully built manager
	 * published by another thread.
	 */
	public volatile FragmentComponentManager componentManager = null;
	/**
	 * Set before injection runs, so a second onAttach call or a re-entrant call skips injection
	 * entirely.
	 */
	public boolean injected = false;
	/**
	 * Taken from the Hilt flag when the wrapper is first built; when true, getContext keeps
	 * returning the wrapper even after the host context becomes null.
	 */
	public boolean contextWrapperReady;

	public HiltFragmentBase(int variant) {
		this.variant = variant;
	}

	// onAttach(Context)
	@Override
	public final void onAttach(Context context) {
		super.onAttach(context);
		ensureContextWrapper();
		injectOnce();
	}

	// onAttach(Activity)
	@Override
	public final void onAttach(Activity activity) {
		super.onAttach(activity);
		boolean sameContext = true;
		FragmentContextWrapper fragmentContextWrapper = this.contextWrapper;
		// A wrapper left from an earlier attach must belong to the same activity; a different one
		// means the instance was kept across hosts, and checkState below throws
		// IllegalStateException.
		if (fragmentContextWrapper != null && FragmentComponentManager.findActivity(fragmentContextWrapper) != activity) {
			sameContext = false;
		}
		Preconditions.checkState(sameContext, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
		ensureContextWrapper();
		injectOnce();
	}

	// onGetLayoutInflater
	@Override
	public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
		LayoutInflater superInflater = super.onGetLayoutInflater(savedInstanceState);
		// The inflater is cloned onto a Hilt wrapper of its own context, so views inflated by this
		// fragment resolve through the fragment's component.
		return superInflater.cloneInContext(FragmentComponentManager.createContextWrapper(superInflater, this));
	}

	@Override
	public final Object generatedComponent() {
		return getComponentManager().generatedComponent();
	}

	// getContext()
	@Override
	public final Context getContext() {
		// Before any attach, with no host and the flag unset, null is returned just as a plain
		// fragment would.
		if (super.getContext() == null && !contextWrapperReady) {
			return null;
		}
		ensureContextWrapper();
		return contextWrapper;
	}

	// getComponentManager()
	public final FragmentComponentManager getComponentManager() {
		if (this.componentManager == null) {
			synchronized (this.componentLock) {
				if (this.componentManager == null) {
					// The second null check inside the lock stops two racing threads from each
					// creating a manager.
					this.componentManager = new FragmentComponentManager(this);
				}
			}
		}
		return this.componentManager;
	}

	// getDefaultViewModelProviderFactory()
	@Override
	public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
		return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
	}

	// injectOnce()
	public final void injectOnce() {
		if (!this.injected) {
			this.injected = true;

			if (this.variant == 0) {
				// These casts assume variant 0 is only passed by a ResetPasswordFragment whose
				// component is a ResetPasswordUiComponent; any mismatch throws ClassCastException.
				ResetPasswordUiComponent component = (ResetPasswordUiComponent) this.generatedComponent();
				((ResetPasswordFragment) this).analytics = (AnalyticsLogger) ((FragmentComponent) component).singletonComponent.analyticsLoggerProvider.get();
			} else {
				// Nothing is injected into this fragment
				SubscriptionDetailsComponent component = (SubscriptionDetailsComponent) this.generatedComponent();
				SubscriptionDetailsFragment fragment = (SubscriptionDetailsFragment) this;
				// This only dereferences the component, so a null component throws
				// NullPointerException, and no field is assigned.
				component.getClass();
			}
		}
	}

	// ensureContextWrapper()
	public final void ensureContextWrapper() {
		if (this.contextWrapper == null) {
			this.contextWrapper = (FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
			// This is read only on the first build, so later changes to the host context do not
			// update it.
			this.contextWrapperReady = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
		}
	}
}
