/*
 * Shows the first sign-in step: an e-mail field with a continue button, a Google sign-in button
 * and a header with a back action, and swaps those controls for a Lottie loading animation while a
 * sign-in runs. Hilt-style attach code wraps the context once, builds the fragment's component
 * once and takes the analytics logger from it. onCreateView binds every required child into a
 * ResetPasswordBinding, which later calls reach through getBinding. onViewCreated wires the
 * controls. continueWithEmail validates the address, calls showLoading and launches
 * emailSignInCoroutine in the fragment's lifecycle scope, while the view model sits in a
 * ViewModelLazy built in the constructor.
 */
package com.meltetia.sponge.ui.pages.auth.start;

import androidx.activity.ComponentActivity;

import app.analytics.AnalyticsLogger;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.ViewModelLazy;
import androidx.lifecycle.ViewModelProvider;

import app.auth.AuthStartResultSupplier;
import app.auth.EmailSignInCoroutineKt;

import androidx.lifecycle.LifecycleOwnerKt;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;
import app.auth.start.AuthStartComponent;

import app.cardstack.ui.FragmentCallbackAdapter;

import com.airbnb.lottie.LottieAnimationView;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.card.MaterialCardView;
import listeners.ScreenClickListener;
import com.meltetia.sponge.ui.controls.google_sign_in.GoogleSignInButton;
import com.meltetia.sponge.ui.controls.header.HeaderView;
import com.meltetia.sponge.ui.controls.textfield.TextField;
import com.sponge.app.R;

import kotlin.jvm.internal.Intrinsics;
import kotlin.LazyKt;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import dagger.hilt.internal.GeneratedComponentManager;

import databinding.ResetPasswordBinding;

import app.di.FragmentComponent;

import androidx.fragment.app.Fragment;
import fragments.FragmentProducer;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager.FragmentContextWrapper;

import kotlin.LazyThreadSafetyMode;
import kotlin.Lazy;

import app.action.coroutines.CreationExtrasProvider;
import app.action.coroutines.ViewModelStoreProvider;
import app.action.coroutines.ViewModelStoreProvider2;

import kotlin.reflect.KClass;
import kotlin.jvm.internal.Reflection;

import util.CoroutineResultUtils;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.android.flags.FragmentGetContextFix;

import producers.OwnerProducer;

public final class AuthStartFragment extends Fragment implements GeneratedComponentManager {
    /**
     * Written once, under componentLock, by generatedComponent; volatile so a thread that sees it
     * non-null without taking the lock also sees the fully built manager.
     */
    public volatile FragmentComponentManager componentManager;

    /**
     * Monitor for the second null check in generatedComponent; final so every thread locks the
     * same object.
     */
    public final Object componentLock = new Object();

    /**
     * Set on the first onAttach so the component lookup and analytics assignment run once per
     * instance, even when both onAttach overloads run for one attach.
     */
    public boolean injected = false;

    /**
     * Null until onCreateView finds every required view; read through getBinding, which throws
     * while it is null.
     */
    public ResetPasswordBinding _binding;

    /**
     * Assigned from the component's analyticsLoggerProvider during the first onAttach; null before
     * that.
     */
    public AnalyticsLogger analytics;


    /**
     * Resolves AuthStartViewModel only when its value is first read, so constructing it here,
     * before the fragment is attached, does not touch any owner or store.
     */
    public final ViewModelLazy viewModelLazy;

    public AuthStartFragment() {
        super();
        final FragmentProducer ownerProducer = new FragmentProducer(14, this);
        // One lazily resolved owner is shared by the store, extras and factory producers below, so
        // all three read the same owner; LazyThreadSafetyMode.NONE takes no lock, so this lazy is
        // meant to be read from a single thread.
        Lazy viewModelStoreOwnerProducer = LazyKt.lazy(LazyThreadSafetyMode.NONE, new OwnerProducer(ownerProducer, 8));
        KClass viewModelClass = Reflection.getOrCreateKotlinClass(AuthStartViewModel.class);
        ViewModelStoreProvider storeProducer = new ViewModelStoreProvider(viewModelStoreOwnerProducer, 7);
        CreationExtrasProvider extrasProducer = new CreationExtrasProvider(viewModelStoreOwnerProducer, 7);
        ViewModelStoreProvider2 factoryProducer = new ViewModelStoreProvider2(this, viewModelStoreOwnerProducer, 7);
        // Arguments follow ViewModelLazy's order: class, store producer, factory producer, extras
        // producer.
        viewModelLazy = new ViewModelLazy(viewModelClass, storeProducer, factoryProducer, extrasProducer);
    }

    /**
     * Static and given the fragment explicitly; it reads the binding, so it throws if called
     * before onCreateView. Each checkNotNullExpressionValue throws a NullPointerException naming
     * the view if that binding field is null. hideLoading reverses every step, including the
     * animation.
     */
    public static final void showLoading(AuthStartFragment fragment) {
        MaterialCardView continueButton = (MaterialCardView) fragment.getBinding().continueButton;
        Intrinsics.checkNotNullExpressionValue(continueButton, "continueButton");
        CoroutineResultUtils.hide(continueButton);
        View leftSeparator = fragment.getBinding().leftSeparator;
        Intrinsics.checkNotNullExpressionValue(leftSeparator, "signInWithSeparatorLeftView");
        CoroutineResultUtils.hide(leftSeparator);
        View rightSeparator = fragment.getBinding().rightSeparator;
        Intrinsics.checkNotNullExpressionValue(rightSeparator, "signInWithSeparatorRightView");
        CoroutineResultUtils.hide(rightSeparator);

        TextView separatorText = (TextView) fragment.getBinding().separatorText;
        Intrinsics.checkNotNullExpressionValue(separatorText, "signInWithSeparatorTextView");
        CoroutineResultUtils.hide(separatorText);
        GoogleSignInButton signInButton = (GoogleSignInButton) fragment.getBinding().googleSignInButton;
        Intrinsics.checkNotNullExpressionValue(signInButton, "googleSignInButton");
        CoroutineResultUtils.hide(signInButton);
        LottieAnimationView loadingView = (LottieAnimationView) fragment.getBinding().loadingView;
        Intrinsics.checkNotNullExpressionValue(loadingView, "loadingView");
        // The loading view is the only control shown here; the five controls above were passed to
        // hide.
        CoroutineResultUtils.show(loadingView);
        ((LottieAnimationView) fragment.getBinding().loadingView).playAnimation();
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);

        // True when no wrapper exists yet, as on a first attach; otherwise true only if the
        // wrapper's activity is the one now being attached.
        boolean sameActivity;
        if (this.componentContext != null && FragmentComponentManager.findActivity(this.componentContext)
                != activity) {
            sameActivity = false;
        } else {
            sameActivity = true;
        }

        // Fails with this message when the fragment is re-attached to a different activity,
        // because the wrapper and component were built for the first one.
        Preconditions.checkState(
                sameActivity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained."
        );
        // No-op on later attaches, since componentContext stays set after the first call.
        this.initializeComponentContext();
        if (!this.injected) {
            this.injected = true;
            // The cast to FragmentComponent gives access to singletonComponent; it throws
            // ClassCastException if generatedComponent returns another type.
            FragmentComponent component = (FragmentComponent) (AuthStartComponent) this.generatedComponent();
            this.analytics = (AnalyticsLogger) component.singletonComponent.analyticsLoggerProvider.get();
        }
    }

    @Override
    public final void onAttach(Context context) {
        // AndroidX Fragment.onAttach(Context) also calls the Activity overload when the host has
        // an activity, so the injected flag stops the lookup from running twice; this overload
        // skips the same-activity check.
        super.onAttach(context);
        this.initializeComponentContext();
        if (!this.injected) {
            this.injected = true;
            FragmentComponent component = (FragmentComponent) (AuthStartComponent) this.generatedComponent();
            this.analytics = (AnalyticsLogger) component.singletonComponent.analyticsLoggerProvider.get();
        }
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // attachToRoot is false because the fragment manager adds the returned root to the
        // container itself.
        View view = inflater.inflate(R.layout.fragment_auth_start, container, false);

        // id always holds the view currently being looked up, so a null result drops out of the
        // nesting with id naming that view; for example, a layout without loading_view leaves id
        // as R.id.loading_view, and the exception names that entry.
        int id = R.id.auth_start_app_name_text_view;
        TextView appNameTextView = (TextView) ViewBindings.findChildViewById(view, R.id.auth_start_app_name_text_view);
        if (appNameTextView != null) {
            id = R.id.continue_button;
            MaterialCardView continueButton = (MaterialCardView) ViewBindings.findChildViewById(view, R.id.continue_button);
            if (continueButton != null) {
                id = R.id.email_text_field;
                TextField emailTextField =  (TextField) ViewBindings.findChildViewById(view, R.id.email_text_field);
                if (emailTextField != null) {
                    id = R.id.google_sign_in_button;
                    GoogleSignInButton googleSignInButton = (GoogleSignInButton) ViewBindings.findChildViewById(view, R.id.google_sign_in_button);
                    if (googleSignInButton != null) {
                        id = R.id.header_view;
                        HeaderView headerView = (HeaderView) ViewBindings.findChildViewById(view, R.id.header_view);
                        if (headerView != null) {
                            id = R.id.loading_view;
                            LottieAnimationView loadingView = (LottieAnimationView) ViewBindings.findChildViewById(view, R.id.loading_view);
                            if (loadingView != null) {
                                id = R.id.sign_in_with_separator_left_view;
                                View signInWithSeparatorLeftView = ViewBindings.findChildViewById(view, R.id.sign_in_with_separator_left_view);
                                if (signInWithSeparatorLeftView != null) {
                                    id = R.id.sign_in_with_separator_right_view;
                                    View signInWithSeparatorRightView = ViewBindings.findChildViewById(view, R.id.sign_in_with_separator_right_view);
                                    if (signInWithSeparatorRightView != null) {
                                        id = R.id.sign_in_with_separator_text_view;
                                        TextView signInWithSeparatorTextView = (TextView) ViewBindings.findChildViewById(view, R.id.sign_in_with_separator_text_view);
                                        if (signInWithSeparatorTextView != null) {

                                            // The root is cast to ConstraintLayout, so the
                                            // layout's root must be one or this throws
                                            // ClassCastException; the trailing 1 is passed to the
                                            // constructor as given.
                                            this._binding = new ResetPasswordBinding(
                                                    (ConstraintLayout) view,
                                                    appNameTextView,
                                                    continueButton,
                                                    emailTextField,
                                                    googleSignInButton,
                                                    headerView,
                                                    loadingView,
                                                    signInWithSeparatorLeftView,
                                                    signInWithSeparatorRightView,
                                                    signInWithSeparatorTextView,
                                                    1
                                            );
                                            return this.getBinding().getRoot();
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
        // Clones the inflater with Hilt's wrapper around it, so views inflated for this fragment
        // get a context tied to the fragment's component.
        return inflater.cloneInContext(
                FragmentComponentManager.createContextWrapper(inflater, this)
        );
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        GoogleSignInButton signInButton = (GoogleSignInButton) this.getBinding().googleSignInButton;
        // requireActivity throws IllegalStateException if the fragment is not attached to an
        // activity.
        ComponentActivity hostActivity = this.requireActivity();
        FragmentCallbackAdapter onSuccess = new FragmentCallbackAdapter(this, 3);

        // Register the sign-in button with the activity's launcher and this fragment's callback
        signInButton.registerForSignIn(hostActivity.getActivityResultRegistry(), this, onSuccess);
        // The continue and back listeners are created with this fragment, so they act on it when
        // clicked.
        this.getBinding().continueButton.setOnClickListener(new ScreenClickListener(this, 17));
        ((HeaderView) this.getBinding().headerView).setOnBackClickListener(new AuthStartResultSupplier(this, 0));
    }

    public final ResetPasswordBinding getBinding() {
        ResetPasswordBinding binding = this._binding;
        // Intrinsics.throwUninitializedPropertyAccessException always throws; the throw null after
        // it only satisfies the compiler.
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        return binding;
    }

    /**
     * Read from FragmentGetContextFix when the wrapper is first created; false until then.
     */
    public boolean disableGetContext;

    @Override
    public final Context getContext() {
        // While the fragment is detached and the flag is false, this returns null just as the
        // framework would; otherwise it returns the Hilt wrapper, building it on the first call,
        // even when the flag is set and super.getContext() is null.
        Context context = super.getContext();
        if (context == null && !disableGetContext) {
            return null;
        } else {
            this.initializeComponentContext();
            return componentContext;
        }
    }

    /**
     * Assigned only inside initializeComponentContext, under its null check, so it is never
     * replaced once set.
     */
    public FragmentContextWrapper componentContext;

    public final void initializeComponentContext() {
        // The null check makes later calls no-ops, so the wrapper and the flag both reflect the
        // context seen on the first call.
        if (componentContext == null) {
            Context context = super.getContext();
            componentContext = (FragmentContextWrapper) FragmentComponentManager.createContextWrapper(context, this);
            disableGetContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    public final void hideLoading() {
        MaterialCardView continueButton = (MaterialCardView) this.getBinding().continueButton;
        Intrinsics.checkNotNullExpressionValue(continueButton, "continueButton");
        CoroutineResultUtils.show(continueButton);
        View leftSeparator = this.getBinding().leftSeparator;
        Intrinsics.checkNotNullExpressionValue(leftSeparator, "signInWithSeparatorLeftView");
        CoroutineResultUtils.show(leftSeparator);
        View rightSeparator = this.getBinding().rightSeparator;
        Intrinsics.checkNotNullExpressionValue(rightSeparator, "signInWithSeparatorRightView");
        CoroutineResultUtils.show(rightSeparator);

        TextView separatorText = (TextView) this.getBinding().separatorText;
        Intrinsics.checkNotNullExpressionValue(separatorText, "signInWithSeparatorTextView");
        CoroutineResultUtils.show(separatorText);
        GoogleSignInButton signInButton = (GoogleSignInButton) this.getBinding().googleSignInButton;
        Intrinsics.checkNotNullExpressionValue(signInButton, "googleSignInButton");
        CoroutineResultUtils.show(signInButton);
        LottieAnimationView loadingView = (LottieAnimationView) this.getBinding().loadingView;
        Intrinsics.checkNotNullExpressionValue(loadingView, "loadingView");
        CoroutineResultUtils.hide(loadingView);
        ((LottieAnimationView) this.getBinding().loadingView).cancelAnimation();
    }

    // Creates the component manager once, with double-checked locking
    @Override
    public final Object generatedComponent() {
        // The unlocked check skips the lock once the manager exists; the check inside the lock
        // stops two threads that both saw null from each creating a manager.
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        // The component itself comes from the manager; this method only keeps the manager single.
        return componentManager.generatedComponent();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the superclass default factory in Hilt's fragment factory, so view models
        // requested through this default are created by Hilt.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    /**
     * The view model's lazy, under the name the Kotlin sign-in flows read it by.
     */
    public final ViewModelLazy getViewModelDelegate() {
        return this.viewModelLazy;
    }

    /**
     * The continue button (ScreenClickListener kind 17): a valid e-mail (the field shows why not) is looked up while
     * the loading animation replaces the controls; emailSignInCoroutine then opens the screen for
     * its account, or shows the error on the field.
     */
    public final void continueWithEmail() {
        // Validation runs first; on failure nothing changes on screen and no coroutine starts.
        TextField emailField = (TextField) this.getBinding().emailField;
        if (!emailField.validate()) {
            return;
        }
        // The text goes through CoroutineResultUtils.normalize, and the lambda below captures this
        // value rather than re-reading the field.
        String email = CoroutineResultUtils.normalize(emailField.getText());
        // Called before the launch, so the loader is already showing when the coroutine starts.
        showLoading(this);
        // Launched in the fragment's lifecycle scope, so the coroutine is cancelled when that
        // lifecycle is destroyed; CoroutineStart.DEFAULT schedules it at once on the scope's
        // dispatcher.
        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                (scope, continuation) -> EmailSignInCoroutineKt.emailSignInCoroutine(this, email, continuation));
    }
}
