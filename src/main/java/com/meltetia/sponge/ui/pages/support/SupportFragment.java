/*
 * Shows a support screen with a contact email line, using the same Hilt attachment, component and
 * context-wrapping steps as SuccessFragment. onAttach sets up the context wrapper and forces the
 * component to be created once, and injects nothing into this fragment. onCreateView checks for
 * six required child views and, if all are present, keeps them in a FragmentSupportBinding.
 * onViewCreated then attaches click and long-click handlers to the email text view, which requires
 * onCreateView to have succeeded first.
 */
package com.meltetia.sponge.ui.pages.support;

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

import androidx.annotation.NonNull;
import com.sponge.app.databinding.FragmentSupportBinding;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.internal.GeneratedComponentManager;

import androidx.viewbinding.ViewBindings;
import listeners.ScreenClickListener;
import com.meltetia.sponge.ui.controls.header.HeaderView;

import dagger.hilt.internal.Preconditions;
import dagger.hilt.android.flags.FragmentGetContextFix;

import androidx.fragment.app.Fragment;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import listeners.LongClickHandler;

import supportpage.SupportEntryPoint;

public final class SupportFragment extends Fragment implements GeneratedComponentManager {
    /**
     * Created once by initializeComponentContext and returned by getContext; onAttach(Activity)
     * checks that a reused wrapper still wraps the new activity.
     */
    public FragmentContextWrapper componentContext;
    /**
     * When false, getContext returns null while the fragment's base context is null.
     */
    public boolean getContextFixDisabled;
    /**
     * Published under componentManagerLock in generatedComponent; volatile makes the new reference
     * visible to threads that read it without locking.
     */
    public volatile FragmentComponentManager componentManager;

    public FragmentSupportBinding binding;
    public final Object componentManagerLock = new Object();
    /**
     * Makes the component creation in both onAttach overloads happen only on the first attach of
     * this instance.
     */
    public boolean injected = false;

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        FragmentContextWrapper componentContext = this.componentContext;
        // A second attach must come from the same activity as the existing wrapper, or the check
        // fails.
        Preconditions.checkState(componentContext == null
                        || FragmentComponentManager.findActivity(componentContext) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeComponentContext();
        // Creates the component once; nothing is injected here
        if (!injected) {
            // The cast makes an attach fail if the component does not implement SupportEntryPoint.
            injected = true;
            ((SupportEntryPoint) generatedComponent()).getClass();
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        // No same-activity check is made in this overload before the wrapper is set up.
        initializeComponentContext();
        // Creates the component once; nothing is injected here
        if (!injected) {
            injected = true;
            ((SupportEntryPoint) generatedComponent()).getClass();
        }
    }

    @NonNull
    @Override
    public final View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The view is not attached to the container here; the fragment manager adds it.
        View view = inflater.inflate(com.sponge.app.R.layout.fragment_support, container, false);
        // Updated before each of the six lookups so the exception below names the first view that
        // is missing.
        int missingId = com.sponge.app.R.id.email_id_text_view;
        TextView emailIdTextView = (TextView) ViewBindings.findChildViewById(view, com.sponge.app.R.id.email_id_text_view);
        if (emailIdTextView != null) {
            missingId = com.sponge.app.R.id.header_view;
            HeaderView headerView = (HeaderView) ViewBindings.findChildViewById(view, com.sponge.app.R.id.header_view);
            if (headerView != null) {
                missingId = com.sponge.app.R.id.help_text_view;
                TextView helpTextView = (TextView) ViewBindings.findChildViewById(view, com.sponge.app.R.id.help_text_view);
                if (helpTextView != null) {
                    missingId = com.sponge.app.R.id.icon_image_view;
                    ImageView iconImageView = (ImageView) ViewBindings.findChildViewById(view, com.sponge.app.R.id.icon_image_view);
                    if (iconImageView != null) {
                        missingId = com.sponge.app.R.id.send_email_at_text_view;
                        TextView sendEmailAtTextView = (TextView) ViewBindings.findChildViewById(view,
                                com.sponge.app.R.id.send_email_at_text_view);
                        if (sendEmailAtTextView != null) {
                            missingId = com.sponge.app.R.id.top_part_layout;
                            ConstraintLayout topPartLayout = (ConstraintLayout) ViewBindings.findChildViewById(view,
                                    com.sponge.app.R.id.top_part_layout);
                            if (topPartLayout != null) {
                                // The root element must be a ConstraintLayout, or this cast fails.
                                binding = new FragmentSupportBinding((ConstraintLayout) view, emailIdTextView, headerView,
                                        helpTextView, iconImageView, sendEmailAtTextView, topPartLayout, 15);
                                return binding.getRoot();
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null; the id is turned into its resource name for
        // the message.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater inflater = super.onGetLayoutInflater(bundle);
        // The cloned inflater carries the fragment's Hilt context wrapper into every view it
        // inflates.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        // binding is read without a null check, so this relies on onCreateView having returned
        // normally.
        binding.emailIdTextView.setOnClickListener(new ScreenClickListener(this, 24));
        // The same text view handles both taps and long presses, through separate handler objects.
        binding.emailIdTextView.setOnLongClickListener(new LongClickHandler(2, this));
    }

    public final void initializeComponentContext() {
        // Later calls do nothing, so the wrapper stays tied to the first context seen.
        if (componentContext == null) {
            Context context = super.getContext();
            componentContext = (FragmentContextWrapper) FragmentComponentManager.createContextWrapper(context, this);
            getContextFixDisabled = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Object generatedComponent() {
        // The check is repeated inside the lock so two racing threads cannot both create a
        // manager.
        if (componentManager == null) {
            synchronized (componentManagerLock) {
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hilt's helper is given the superclass default factory and returns the factory used for
        // this fragment's view models.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final Context getContext() {
        FragmentContextWrapper context;
        // Null only without a base context and with the fix flag off; otherwise the wrapper is
        // created if needed and returned.
        if (super.getContext() == null && !getContextFixDisabled) {
            context = null;
        } else {
            initializeComponentContext();
            context = componentContext;
        }
        return context;
    }
}
