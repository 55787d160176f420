/*
 * Shows an invite screen whose single button shares a prepared message, and wires Hilt injection
 * into a plain Fragment by hand. On attach, the fragment builds a context wrapper once and pulls
 * its analytics logger from a lazily built component. onGetLayoutInflater and getContext hand out
 * that wrapped context, so inflated views see the injected scope. onCreateView looks up six child
 * views by ID and keeps them in a binding, and onViewCreated then reads that binding to attach the
 * click handler, so onCreateView must succeed before onViewCreated runs.
 */
package com.meltetia.sponge.ui.pages.invite;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager.FragmentContextWrapper;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.sponge.app.databinding.FragmentInviteBinding;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.internal.GeneratedComponentManager;

import androidx.viewbinding.ViewBindings;
import com.google.android.material.button.MaterialButton;
import com.meltetia.sponge.ui.controls.header.HeaderView;
import com.sponge.app.R;

import app.analytics.AnalyticsLogger;
import app.di.FragmentComponent;
import invitation.InviteFragmentInjector;
import app.ui.count.MultiClickListener;

import dagger.hilt.internal.Preconditions;
import dagger.hilt.android.flags.FragmentGetContextFix;

import kotlin.jvm.internal.Intrinsics;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import java.util.Arrays;

import androidx.fragment.app.Fragment;

public final class InviteFragment extends Fragment implements GeneratedComponentManager {

    /**
     * Set only in onCreateView and null until then; onViewCreated throws if it is still null.
     */
    public FragmentInviteBinding binding;

    /**
     * Hilt wrapper around the host context, created lazily by initializeComponentContext and then
     * reused; getContext returns it in place of the base context.
     */
    public FragmentContextWrapper componentContext;

    /**
     * Monitor that guards the one-time creation of componentManager in generatedComponent.
     */
    public final Object componentLock = new Object();

    /**
     * Read by getContext: while false, a null base context makes getContext return null instead of
     * the wrapper.
     */
    public boolean getContextFixDisabled;

    /**
     * Guards injection so analytics is assigned once, even if both onAttach overloads run.
     */
    public boolean injected = false;

    public AnalyticsLogger analytics;

    /**
     * Volatile so that the double-checked locking in generatedComponent publishes a fully built
     * manager to other threads.
     */
    public volatile FragmentComponentManager componentManager;

    public InviteFragment() {
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        FragmentContextWrapper fragmentContextWrapper = this.componentContext;
        // Rejects reattaching to a different activity, because a wrapper built for an earlier
        // activity would keep pointing at it. The first attach passes because the wrapper is still
        // null.
        Preconditions.checkArgument(fragmentContextWrapper == null || FragmentComponentManager.findActivity(fragmentContextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeComponentContext();
        if (!this.injected) {
            this.injected = true;
            // The component from generatedComponent is cast through the injector interface to the
            // concrete component, so the singleton provider can be read directly.
            FragmentComponent fragmentComponent = (FragmentComponent) (InviteFragmentInjector) generatedComponent();
            this.analytics = (AnalyticsLogger) fragmentComponent.singletonComponent.analyticsLoggerProvider.get();
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        // Same context setup and one-time injection as the Activity overload, but without the
        // activity check.
        initializeComponentContext();

        // Inject
        if (!this.injected) {
            this.injected = true;
            FragmentComponent component = (FragmentComponent) (InviteFragmentInjector) generatedComponent();
            this.analytics = (AnalyticsLogger) component.singletonComponent.analyticsLoggerProvider.get();
        }
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");

        View view = inflater.inflate(R.layout.fragment_invite, container, false);
        // id always holds the ID being looked up, so when the loop breaks, the exception below
        // names the first missing view.
        int id = R.id.complaint_text_view;
        // Leaves the block at the first missing view
        do {
            TextView complaintTextView = (TextView) ViewBindings.findChildViewById(view, id);
            if (complaintTextView == null) break;
            id = R.id.header_view;
            HeaderView headerView = (HeaderView) ViewBindings.findChildViewById(view, id);
            if (headerView == null) break;
            id = R.id.icon_image_view;
            ImageView iconImageView = (ImageView) ViewBindings.findChildViewById(view, id);
            if (iconImageView == null) break;
            id = R.id.invite_button;
            MaterialButton inviteButton = (MaterialButton) ViewBindings.findChildViewById(view, id);
            if (inviteButton == null) break;
            id = R.id.thank_message_text_view;
            TextView thankMessageTextView = (TextView) ViewBindings.findChildViewById(view, id);
            if (thankMessageTextView == null) break;
            id = R.id.top_part_layout;
            ConstraintLayout topPartLayout = (ConstraintLayout) ViewBindings.findChildViewById(view, id);
            if (topPartLayout == null) break;
            // Reached only when all six views were found; the root of the binding is the inflated
            // view itself, cast to ConstraintLayout.
            this.binding = new FragmentInviteBinding((ConstraintLayout) view, complaintTextView, headerView, iconImageView, inviteButton, thankMessageTextView, topPartLayout, 12);
            ConstraintLayout root = this.binding.getRoot();
            Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
            return root;
        } while (false);
        // Reached only through a break. For example, if invite_button is absent, id still holds
        // that ID and the message names it.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater base = super.onGetLayoutInflater(savedInstanceState);
        // Clones the inflater with a Hilt-wrapped context, so views it inflates can reach the
        // fragment's component.
        return base.cloneInContext(FragmentComponentManager.createContextWrapper(base, this));
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");

        String link = "https://play.google.com/store/apps/details?id=YOUR_APP_ID";
        // Formats the share text by putting the store link into its single %s; Arrays.copyOf of a
        // one-element array passes that link as the only argument.
        String shareMessage = String.format("Hey there! I found this amazing app called Sponge that I think you'll love. It's a photo gallery cleaner that makes organizing your photos super easy and efficient. \n\nI know you take a lot of photos too, so I thought you'd really benefit from using this app. Here's the link to download Sponge: %s\n\n\nThanks and happy organizing! ", Arrays.copyOf(new Object[]{link}, 1));
        Intrinsics.checkNotNullExpressionValue(shareMessage, "format(...)");

        FragmentInviteBinding binding = null;
        // binding is null only if onCreateView did not complete, and throwing here stops the
        // listener from being set on a missing button.
        if (this.binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        else binding = this.binding;

        MaterialButton inviteButton = binding.inviteButton;
        // The button's listener receives this fragment and the formatted message, with 8 as its
        // first argument; what a click does is defined in MultiClickListener.
        inviteButton.setOnClickListener(new MultiClickListener(8, this, shareMessage));
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the default factory so Hilt can supply injected ViewModels for this fragment.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    /**
     * Builds the wrapper at most once. getContextFixDisabled records whether Hilt's getContext fix
     * is disabled, and getContext relies on it.
     */
    public final void initializeComponentContext() {
        if (this.componentContext == null) {
            Context base = super.getContext();
            this.componentContext = (FragmentContextWrapper) FragmentComponentManager.createContextWrapper(base, this);
            this.getContextFixDisabled = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking: the unsynchronized test skips the lock once the manager exists,
        // and the second test inside the lock stops two threads from each creating a manager.
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return this.componentManager.generatedComponent();
    }

    @Override
    public final Context getContext() {
        // When the base context is null (detached) and the fix is enabled, returns null rather
        // than the wrapper. With the fix disabled, it falls through and returns the wrapper.
        if (super.getContext() == null && !this.getContextFixDisabled) return null;
        initializeComponentContext();
        return this.componentContext;
    }

}
