/*
 * Runs first-launch onboarding: a pager of intro pages with an indicator and skip, next and start
 * controls, after which it records completion and moves on to the permissions screen. Hilt wiring
 * follows the same pattern as the other page fragments: a lazily built component supplies
 * analytics, preferences and the reminder scheduler through injectDependencies, which either
 * onAttach overload triggers. onViewCreated first checks the stored completion flag. If the flag
 * is set, it navigates on at once without building the pager; otherwise it wires the pager,
 * listeners and page callback and refreshes the daily alarm. completeOnboarding sets the flag
 * before navigating, so later launches take the early path.
 */
package com.meltetia.sponge.ui.pages.onboarding;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager.FragmentContextWrapper;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.sponge.app.databinding.FragmentOnboardingBinding;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewpager2.widget.ViewPager2;

import dagger.hilt.internal.GeneratedComponentManager;

import androidx.viewbinding.ViewBindings;
import androidx.navigation.fragment.NavHostFragment;
import com.google.android.material.button.MaterialButton;
import com.sponge.app.R;

import app.analytics.AnalyticsLogger;
import app.di.FragmentComponent;
import app.di.SingletonComponent;
import notify.ReminderScheduler;

import util.CoroutineResultUtils;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.android.flags.FragmentGetContextFix;

import onboard.OnboardingClickListener;
import onboard.OnboardingFragmentInjector;
import onboard.OnboardingPagerAdapter;

import paging.PageChangeCallback;

import app.prefs.AppPreferences;

import androidx.navigation.ActionOnlyNavDirections;

import kotlin.jvm.internal.Intrinsics;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import androidx.fragment.app.Fragment;

import me.relex.circleindicator.CircleIndicator3;

public final class OnboardingFragment extends Fragment implements GeneratedComponentManager {

    public static final int INITIAL_PAGE = 0;

    /**
     * Filled in onCreateView and read through getBinding, which throws while the field is null.
     */
    public FragmentOnboardingBinding binding;

    public FragmentContextWrapper componentContext;

    public final Object componentLock = new Object();

    public boolean getContextFixDisabled;

    public AnalyticsLogger analytics;

    public boolean injected = false;

    /**
     * Wraps the SharedPreferences that hold the onboarding_completed flag; both onViewCreated and
     * completeOnboarding throw if it has not been injected.
     */
    public AppPreferences preferences;

    /**
     * Scheduler whose daily alarm is refreshed each time the pager is set up.
     */
    public ReminderScheduler notificationSetup;

    /**
     * Volatile so the double-checked locking in generatedComponent publishes a fully built
     * manager.
     */
    public volatile FragmentComponentManager componentManager;

    // Lifecycle
    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);

        FragmentContextWrapper wrapper = this.componentContext;
        // Rejects reattaching to a different activity; the first attach passes because the wrapper
        // is still null.
        Preconditions.checkArgument(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeComponentContext();
        // Injects only on the first attach, because the injected flag makes later calls no-ops.
        injectDependencies();
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initializeComponentContext();
        // Same context setup and injection as the Activity overload, without the activity check.
        injectDependencies();
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");

        // View
        View view = inflater.inflate(R.layout.fragment_onboarding, container, false);
        // id tracks the view being looked up, so the exception names the first missing
        // view.
        int id = R.id.circle_indicator;
        // Leaves the block at the first missing view
        do {
            CircleIndicator3 indicator = (CircleIndicator3) ViewBindings.findChildViewById(view, id);
            if (indicator == null) break;
            id = R.id.next_arrow_image_view;
            ImageView nextArrowImageView = (ImageView) ViewBindings.findChildViewById(view, id);
            if (nextArrowImageView == null) break;
            id = R.id.next_text_view;
            TextView nextTextView = (TextView) ViewBindings.findChildViewById(view, id);
            if (nextTextView == null) break;
            id = R.id.onboarding_view_pager;
            ViewPager2 pager = (ViewPager2) ViewBindings.findChildViewById(view, id);
            if (pager == null) break;
            id = R.id.skip_text_view;
            TextView skipTextView = (TextView) ViewBindings.findChildViewById(view, id);
            if (skipTextView == null) break;
            id = R.id.start_now_button;
            MaterialButton startNowButton = (MaterialButton) ViewBindings.findChildViewById(view, id);
            if (startNowButton == null) break;

            // Built only after all six lookups succeed, so the getBinding call below cannot throw.
            this.binding = new FragmentOnboardingBinding((ConstraintLayout) view, indicator, nextArrowImageView, nextTextView, pager, skipTextView, startNowButton, 13);

            ConstraintLayout root = this.getBinding().getRoot();
            Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
            return root;
        } while (false);
        // Reached only through a break, so id names the missing view; for example, skip_text_view
        // if that lookup returned null.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater base = super.onGetLayoutInflater(savedInstanceState);
        // Clones the inflater with a Hilt-wrapped context, so inflated views can reach the
        // fragment's component.
        return base.cloneInContext(FragmentComponentManager.createContextWrapper(base, this));
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");

        // Already done?
        AppPreferences prefs = this.preferences;
        // preferences is null only before injection, and the code throws rather than read
        // preferences that were never supplied.
        if (prefs == null) {
            Intrinsics.throwUninitializedPropertyAccessException("preferences");
            throw null;
        }

        SharedPreferences pref = prefs.sharedPreferences;
        // The default is false, so when the key has never been stored, the pager is shown.
        if (pref.getBoolean("onboarding_completed", false)) {
            // Returns right after navigating, so the pager, listeners and alarm are not set up on
            // this path.
            this.completeOnboarding();
            return;
        }

        // Adapter
        ViewPager2 pager = this.getBinding().onboardingViewPager;
        // A new adapter is created each time the view is created, because the pager belongs to
        // this view's binding.
        pager.setAdapter(new OnboardingPagerAdapter());
        // Indicator
        CircleIndicator3 indicator = this.getBinding().circleIndicator;
        // Ties the indicator to the same pager whose adapter was just set.
        indicator.setViewPager(this.getBinding().onboardingViewPager);

        // Listeners
        this.getBinding().skipTextView.setOnClickListener(new OnboardingClickListener(this, 0));
        // The four controls each get OnboardingClickListener with this fragment and a different
        // second argument: 0 for skip, then 1, 2 and 3. The meaning of each value is defined
        // inside that class.
        this.getBinding().nextTextView.setOnClickListener(new OnboardingClickListener(this, 1));
        this.getBinding().nextArrowImageView.setOnClickListener(new OnboardingClickListener(this, 2));
        this.getBinding().startNowButton.setOnClickListener(new OnboardingClickListener(this, 3));

        ViewPager2 viewPager = this.getBinding().onboardingViewPager;
        // Registered on the same pager with this fragment and the argument 1; its handling lives
        // in PageChangeCallback.
        PageChangeCallback callback = new PageChangeCallback(this, 1);
        viewPager.registerOnPageChangeCallback(callback);

        ReminderScheduler scheduler = this.notificationSetup;
        if (scheduler == null) {
            Intrinsics.throwUninitializedPropertyAccessException("notificationSetup");
            throw null;
        }
        // Runs each time the onboarding pages are shown, but not on the early path for users who
        // already completed onboarding.
        scheduler.updateDailyAlarm();
    }

    /**
     * Used throughout instead of the field, so a missing binding fails with an exception that
     * names the property rather than a bare NullPointerException.
     */
    public final FragmentOnboardingBinding getBinding() {
        FragmentOnboardingBinding binding = this.binding;
        if (binding != null) {
            return binding;
        }
        Intrinsics.throwUninitializedPropertyAccessException("binding");
        throw null;
    }

    public final void initializeComponentContext() {
        // Created once; later calls keep the first wrapper, and the check in onAttach(Activity)
        // rejects a different activity.
        if (this.componentContext == null) {
            Context context = super.getContext();
            this.componentContext = (FragmentContextWrapper) FragmentComponentManager.createContextWrapper(context, this);
            this.getContextFixDisabled = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    public final void injectDependencies() {
        // Stops a second injection when both onAttach overloads run for the same attach.
        if (this.injected) return;

        this.injected = true;
        // Casts the component through the injector interface to reach singletonComponent and its
        // providers directly.
        FragmentComponent component = (FragmentComponent) (OnboardingFragmentInjector) generatedComponent();

        SingletonComponent singletonComponent = component.singletonComponent;
        this.analytics = (AnalyticsLogger) singletonComponent.analyticsLoggerProvider.get();
        this.preferences = (AppPreferences) singletonComponent.appPreferencesProvider.get();
        this.notificationSetup = (ReminderScheduler) singletonComponent.reminderSchedulerProvider.get();
    }

    public final void completeOnboarding() {
        // Saving state
        AppPreferences prefs = this.preferences;
        if (prefs == null) {
            Intrinsics.throwUninitializedPropertyAccessException("preferences");
            throw null;
        }

        // apply updates the in-memory value at once and writes to disk asynchronously, so
        // navigation does not wait on storage.
        prefs.sharedPreferences.edit().putBoolean("onboarding_completed", true).apply();

        // Navigate
        ActionOnlyNavDirections action = new ActionOnlyNavDirections(R.id.action_onboardingFragment_to_permissionsFragment);

        // findNavController requires this fragment to sit inside a NavHostFragment; otherwise it
        // throws.
        CoroutineResultUtils.navigate(NavHostFragment.findNavController(this), action);
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking: the outer test avoids the lock after creation, and the inner
        // test stops duplicate managers.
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
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the default factory so Hilt can supply injected ViewModels.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final Context getContext() {
        // With a null base context and the fix enabled, returns null instead of the wrapper.
        if (super.getContext() == null && !this.getContextFixDisabled) return null;

        initializeComponentContext();
        return this.componentContext;
    }

}
