/*
 * Shows a text screen under a header: details, a title, a thank-you line, two link texts in a
 * links layout, an icon area and an okay button. It uses the same attach pattern as
 * AuthStartFragment, wrapping the context once and resolving the component once, but nothing is
 * injected. onCreateView binds nine required children into a ResetPasswordBinding kept in the
 * public binding field. onViewCreated then gives the two links and the okay button
 * ClarificationClickListener instances with kinds 0, 1 and 2.
 */
package com.meltetia.sponge.ui.pages.clarification;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.ViewModelProvider;

import clarification.ClarificationClickListener;
import clarification.ClarificationComponent;

import androidx.viewbinding.ViewBindings;
import com.google.android.material.button.MaterialButton;
import com.meltetia.sponge.ui.controls.header.HeaderView;
import com.sponge.app.R;

import kotlin.jvm.internal.Intrinsics;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import dagger.hilt.internal.GeneratedComponentManager;

import databinding.ResetPasswordBinding;

import androidx.fragment.app.Fragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager.FragmentContextWrapper;

import dagger.hilt.internal.Preconditions;
import dagger.hilt.android.flags.FragmentGetContextFix;

public final class BackupClarificationFragment extends Fragment implements GeneratedComponentManager {
    /**
     * Written once, under componentLock, by generatedComponent; volatile so a thread that reads it
     * outside the lock sees the fully built manager.
     */
    public volatile FragmentComponentManager componentManager;

    /**
     * Monitor for the second null check in generatedComponent; final so every thread locks the
     * same object.
     */
    public final Object componentLock = new Object();

    /**
     * Set on the first onAttach so the component is resolved only once, even when both onAttach
     * overloads run for one attach.
     */
    public boolean injected = false;

    public BackupClarificationFragment() {
        super();
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);

        boolean sameActivity;
        // True on a first attach, when no wrapper exists; otherwise true only if the wrapper's
        // activity is the one now being attached.
        if (this.componentContext != null && FragmentComponentManager.findActivity(this.componentContext) != activity) {
            sameActivity = false;
        } else {
            sameActivity = true;
        }

        // Fails with this message when the fragment is re-attached to another activity, because
        // the wrapper was built for the first one.
        Preconditions.checkState(sameActivity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        this.initializeComponentContext();
        // generatedComponent is still called here so the component manager is created on the first
        // attach, although no field is filled from it.
        if (!this.injected) {
            this.injected = true;
            // Nothing to inject; only the component's type is checked
            ((ClarificationComponent) this.generatedComponent()).getClass();
        }
    }

    @Override
    public final void onAttach(Context context) {
        // AndroidX Fragment.onAttach(Context) also calls the Activity overload when the host has
        // an activity, and the injected flag keeps the component step to one run; this overload
        // skips the same-activity check.
        super.onAttach(context);
        this.initializeComponentContext();
        if (!this.injected) {
            this.injected = true;
            ((ClarificationComponent) this.generatedComponent()).getClass();
        }
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // attachToRoot is false because the fragment manager adds the returned root to the
        // container itself.
        View view = inflater.inflate(R.layout.fragment_backup_clarification, container, false);

        // id always names the view being looked up, so a missing view ends the nesting with id set
        // to it; for example, if title_text_view is absent, the eight lookups before it succeed
        // and the exception names title_text_view.
        int id = R.id.details_text_view;
        TextView detailsTextView = (TextView) ViewBindings.findChildViewById(view, R.id.details_text_view);
        if (detailsTextView != null) {
            id = R.id.first_link_text_view;
            TextView firstLinkTextView = (TextView) ViewBindings.findChildViewById(view, R.id.first_link_text_view);
            if (firstLinkTextView != null) {
                id = R.id.header_view;
                HeaderView headerView = (HeaderView) ViewBindings.findChildViewById(view, R.id.header_view);
                if (headerView != null) {
                    id = R.id.icon_layout;
                    FrameLayout iconLayout = (FrameLayout) ViewBindings.findChildViewById(view, R.id.icon_layout);
                    if (iconLayout != null) {
                        id = R.id.links_layout;
                        LinearLayout linksLayout = (LinearLayout) ViewBindings.findChildViewById(view, R.id.links_layout);
                        if (linksLayout != null) {
                            id = R.id.okay_button;
                            MaterialButton okayButton = (MaterialButton) ViewBindings.findChildViewById(view, R.id.okay_button);
                            if (okayButton != null) {
                                id = R.id.second_link_text_view;
                                TextView secondLinkTextView = (TextView) ViewBindings.findChildViewById(view, R.id.second_link_text_view);
                                if (secondLinkTextView != null) {
                                    id = R.id.thank_you_text_view;
                                    TextView thankYouTextView = (TextView) ViewBindings.findChildViewById(view, R.id.thank_you_text_view);
                                    if (thankYouTextView != null) {
                                        id = R.id.title_text_view;
                                        TextView titleTextView = (TextView) ViewBindings.findChildViewById(view, R.id.title_text_view);
                                        if (titleTextView != null) {
                                            // The root must be a ConstraintLayout or the cast
                                            // throws ClassCastException; the trailing 2 is passed
                                            // to the constructor as given.
                                            binding = new ResetPasswordBinding((ConstraintLayout) view,
                                                                                detailsTextView, firstLinkTextView,
                                                                                headerView, iconLayout,
                                                                                linksLayout, okayButton,
                                                                                secondLinkTextView, thankYouTextView,
                                                                                titleTextView, 2);
                                            return binding.getRoot();
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }

        // Reached only when a lookup returned null; getResourceName gives the full resource name
        // for the id left by the last assignment.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: " + resourceName);
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Clones the inflater with Hilt's wrapper, so views inflated for this fragment get a
        // context tied to its component.
        return inflater.cloneInContext(
                FragmentComponentManager.createContextWrapper(inflater, this)
        );
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");

        // The field is read and null-checked again before each listener; every check throws
        // UninitializedPropertyAccessException if onCreateView has not set it.
        ResetPasswordBinding backupClarificationBinding = this.binding;
        if (backupClarificationBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }

        // Kinds 0, 1 and 2 go to the first link, the second link and the okay button, in that
        // order, each listener holding this fragment.
        backupClarificationBinding.firstLinkText.setOnClickListener(new ClarificationClickListener(this, 0));

        backupClarificationBinding = this.binding;
        if (backupClarificationBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }

        backupClarificationBinding.secondLinkText.setOnClickListener(new ClarificationClickListener(this, 1));

        backupClarificationBinding = this.binding;
        if (backupClarificationBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }

        backupClarificationBinding.okayButton.setOnClickListener(new ClarificationClickListener(this, 2));
    }

    /**
     * Read from FragmentGetContextFix when the wrapper is first created; false until then.
     */
    public boolean disableGetContext;

    @Override
    public final Context getContext() {
        // While detached with the flag false, this returns null as the framework would; otherwise
        // it returns the wrapper, building it on the first call, even when the flag is set and
        // super.getContext() is null.
        Context context = super.getContext();
        if (context == null && !disableGetContext) {
            return null;
        }
        else {
            this.initializeComponentContext();
            return componentContext;
        }
    }

    /**
     * Assigned only in initializeComponentContext, under its null check, so it is never replaced
     * once set.
     */
    public FragmentContextWrapper componentContext;

    public final void initializeComponentContext() {
        // Later calls are no-ops, so the wrapper and the flag both reflect the context seen on the
        // first call.
        if (componentContext == null) {
            Context context = super.getContext();
            componentContext = (FragmentContextWrapper) FragmentComponentManager.createContextWrapper(context, this);
            disableGetContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    // Creates the component manager once, with double-checked locking
    @Override
    public final Object generatedComponent() {
        // The unlocked check skips the lock once the manager exists; the check inside the lock
        // stops two threads that both saw null from each creating one.
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the superclass default factory in Hilt's fragment factory, so view models
        // requested through this default are created by Hilt.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    /**
     * Set by onCreateView only after all nine lookups succeed; null before that.
     */
    public ResetPasswordBinding binding;
}
