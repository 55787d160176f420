/*
 * Shows a completion screen reporting the space saved and the item count, both read from
 * navigation arguments of type SuccessSummary. Attaching wraps the base context for Hilt, builds
 * the fragment's component lazily and, on the first attach only, fetches an AnalyticsLogger from
 * it. onCreateView inflates the layout, checks that ten required child views exist and stores them
 * in a FragmentSuccessBinding. onViewCreated then fills that binding with text and a
 * continue-button listener. It reads binding without a null check, so onCreateView must have
 * succeeded first.
 */
package com.meltetia.sponge.ui.pages.success;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager.FragmentContextWrapper;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.internal.GeneratedComponentManager;

import com.airbnb.lottie.LottieAnimationView;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import listeners.ScreenClickListener;

import util.CoroutineResultUtils;
import common.FragmentSuccessBinding;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.android.flags.FragmentGetContextFix;

import app.di.FragmentComponent;

import app.analytics.AnalyticsLogger;

import fragments.FragmentProducer;
import androidx.fragment.app.Fragment;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import successpage.FragmentEntryPoint;
import successpage.SuccessSummary;

import androidx.navigation.NavArgsLazy;

import kotlin.jvm.internal.Reflection;

public final class SuccessFragment extends Fragment implements GeneratedComponentManager {
    /**
     * Built once by initializeComponentContext and then kept; getContext returns it, and
     * onAttach(Activity) compares the activity it wraps against the newly attached one.
     */
    public FragmentContextWrapper componentContext;
    /**
     * Read together with componentContext; while it is false, getContext returns null whenever the
     * fragment's base context is null.
     */
    public boolean getContextFixDisabled;
    /**
     * volatile so that a manager published inside the lock in generatedComponent is fully visible
     * to threads that read it without taking the lock.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentManagerLock = new Object();
    /**
     * Shared by both onAttach overloads, so the component lookup below runs once per fragment
     * instance even when both overloads are called.
     */
    public boolean injected = false;

    /**
     * NavArgsLazy reads the argument bundle on the first getValue call, not at construction, so
     * the arguments only need to exist by the time onViewCreated runs.
     */
    public final NavArgsLazy args = new NavArgsLazy(
            Reflection.getOrCreateKotlinClass(SuccessSummary.class),
            new FragmentProducer(25, this)
    );
    /**
     * Assigned only when every required view is found in onCreateView; stays null if that method
     * throws.
     */
    public FragmentSuccessBinding binding;

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        FragmentContextWrapper componentContext = this.componentContext;
        // On a repeat attach, the existing wrapper must belong to the same activity; attaching to
        // a different activity makes the check fail.
        Preconditions.checkState(componentContext == null
                        || FragmentComponentManager.findActivity(componentContext) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        // Runs after the check so the check sees the wrapper from any earlier attach; once a
        // wrapper exists this call leaves it unchanged.
        initializeComponentContext();
        // Member injection runs only once
        if (!injected) {
            injected = true;
            // The component object is cast to FragmentEntryPoint and then to FragmentComponent,
            // and the logger is taken from its singleton component's provider.
            AnalyticsLogger analyticsLogger = (AnalyticsLogger) ((FragmentComponent) (FragmentEntryPoint) generatedComponent())
                    .singletonComponent.analyticsLoggerProvider.get();
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        // Unlike the Activity overload, this one does no same-activity check before setting up the
        // wrapper.
        initializeComponentContext();
        // Member injection runs only once
        if (!injected) {
            injected = true;
            AnalyticsLogger analyticsLogger = (AnalyticsLogger) ((FragmentComponent) (FragmentEntryPoint) generatedComponent())
                    .singletonComponent.analyticsLoggerProvider.get();
        }
    }

    @NonNull
    @Override
    public final View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View view = inflater.inflate(com.sponge.app.R.layout.fragment_success, container, false);
        // missingId is set to each view's id just before that view is looked up, so when a lookup
        // fails it names the view that was not found.
        int missingId = com.sponge.app.R.id.animation_center_view;
        // The ten lookups run in a fixed order and the first null stops the chain; for example, if
        // animation_view is absent, missingId is already animation_view when control falls through
        // to the exception.
        View animationCenterView = ViewBindings.findChildViewById(view, com.sponge.app.R.id.animation_center_view);
        if (animationCenterView != null) {
            missingId = com.sponge.app.R.id.animation_view;
            LottieAnimationView animationView = (LottieAnimationView) ViewBindings.findChildViewById(view, com.sponge.app.R.id.animation_view);
            if (animationView != null) {
                missingId = com.sponge.app.R.id.continue_button;
                MaterialButton continueButton = (MaterialButton) ViewBindings.findChildViewById(view, com.sponge.app.R.id.continue_button);
                if (continueButton != null) {
                    missingId = com.sponge.app.R.id.images_reviewed_title_text_view;
                    TextView imagesReviewedTitleTextView = (TextView) ViewBindings.findChildViewById(view,
                            com.sponge.app.R.id.images_reviewed_title_text_view);
                    if (imagesReviewedTitleTextView != null) {
                        missingId = com.sponge.app.R.id.images_reviewed_value_text_view;
                        TextView imagesReviewedValueTextView = (TextView) ViewBindings.findChildViewById(view,
                                com.sponge.app.R.id.images_reviewed_value_text_view);
                        if (imagesReviewedValueTextView != null) {
                            missingId = com.sponge.app.R.id.mission_accomplished_text_view;
                            TextView missionAccomplishedTextView = (TextView) ViewBindings.findChildViewById(view,
                                    com.sponge.app.R.id.mission_accomplished_text_view);
                            if (missionAccomplishedTextView != null) {
                                missingId = com.sponge.app.R.id.separator_view;
                                View separatorView = ViewBindings.findChildViewById(view, com.sponge.app.R.id.separator_view);
                                if (separatorView != null) {
                                    missingId = com.sponge.app.R.id.space_saved_title_text_view;
                                    TextView spaceSavedTitleTextView = (TextView) ViewBindings.findChildViewById(view,
                                            com.sponge.app.R.id.space_saved_title_text_view);
                                    if (spaceSavedTitleTextView != null) {
                                        missingId = com.sponge.app.R.id.space_saved_value_text_view;
                                        TextView spaceSavedValueTextView = (TextView) ViewBindings.findChildViewById(view,
                                                com.sponge.app.R.id.space_saved_value_text_view);
                                        if (spaceSavedValueTextView != null) {
                                            missingId = com.sponge.app.R.id.success_background_image_view;
                                            MaterialCardView successBackgroundImageView = (MaterialCardView) ViewBindings.findChildViewById(view,
                                                    com.sponge.app.R.id.success_background_image_view);
                                            if (successBackgroundImageView != null) {
                                                // The inflated root is cast to ConstraintLayout, so
                                                // the layout's top-level element must be one.
                                                FragmentSuccessBinding successBinding = new FragmentSuccessBinding(
                                                        (ConstraintLayout) view, animationCenterView, animationView,
                                                        continueButton, imagesReviewedTitleTextView,
                                                        imagesReviewedValueTextView, missionAccomplishedTextView,
                                                        separatorView, spaceSavedTitleTextView,
                                                        spaceSavedValueTextView, successBackgroundImageView, 2);
                                                binding = successBinding;
                                                // The binding class is shared; type 2 is this layout
                                                ConstraintLayout root;
                                                // The switch value is the constant 2, so the default
                                                // branch always runs; both branches return the
                                                // binding's root view anyway.
                                                switch (2) {
                                                    case 1:
                                                        root = successBinding.getRoot();
                                                        break;
                                                    default:
                                                        root = successBinding.getRoot();
                                                        break;
                                                }
                                                return root;
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null; getResourceName turns the numeric id into its
        // package-qualified resource name for the error message.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater inflater = super.onGetLayoutInflater(bundle);
        // Views inflated for this fragment receive a context wrapped with the fragment's Hilt
        // component rather than the plain activity context.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        // requireContext throws if the fragment is not attached; the formatted size text comes
        // from CoroutineResultUtils.
        SuccessSummary summary = (SuccessSummary) args.getValue();
        String spaceSaved = CoroutineResultUtils.formatFileSize(summary.spaceSaved, requireContext());
        binding.spaceSavedValueTextView.setText(spaceSaved);
        // A second getValue call returns the instance NavArgsLazy has already cached; for example,
        // an itemCount of 12 is shown as "12 Items".
        String itemCount = ((SuccessSummary) args.getValue()).itemCount + " " + "Items";
        binding.imagesReviewedValueTextView.setText(itemCount);
        binding.continueButton.setOnClickListener(new ScreenClickListener(this, 23));
    }

    public final void initializeComponentContext() {
        // Only the first call creates the wrapper, so later calls keep the one bound to the first
        // context seen.
        if (componentContext == null) {
            Context context = super.getContext();
            componentContext = (FragmentContextWrapper) FragmentComponentManager.createContextWrapper(context, this);
            // Uses the unwrapped base context, not this class's getContext override, so no
            // recursion occurs.
            getContextFixDisabled = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking: the outer check skips the lock once a manager exists, and the
        // inner check stops two racing threads from each creating one.
        if (componentManager == null) {
            synchronized (componentManagerLock) {
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        // The manager, not this class, builds the component and holds on to it.
        return componentManager.generatedComponent();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // The default factory is handed to DefaultViewModelFactories, and whatever it returns serves this
        // fragment's view models.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final Context getContext() {
        FragmentContextWrapper context;
        // Returns null only when there is no base context and the fix flag is false; otherwise it
        // ensures the wrapper exists and returns it, even if the base context is null.
        if (super.getContext() == null && !getContextFixDisabled) {
            context = null;
        } else {
            initializeComponentContext();
            context = componentContext;
        }
        return context;
    }
}
