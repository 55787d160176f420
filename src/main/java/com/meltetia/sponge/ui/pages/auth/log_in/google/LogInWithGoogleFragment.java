/*
 * Shows the Google log-in screen. onCreateView inflates the layout and checks that five views
 * exist before keeping them in a binding. onViewCreated then hands the Google sign-in button the
 * host activity's result registry and gives the create-password card a click listener.
 * createPassword navigates to the reset-password destination, passing on the e-mail from the
 * navigation arguments. Attach builds one injecting context wrapper and fetches the analytics
 * logger once, and getContext and the layout inflater return wrapped contexts. The view model and
 * arguments are resolved lazily on first read, and onViewCreated relies on onCreateView having set
 * binding first.
 */
package com.meltetia.sponge.ui.pages.auth.log_in.google;

import androidx.fragment.app.FragmentActivity;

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

import bindings.LogInWithGoogleBinding;

import app.cardstack.ui.FragmentCallbackAdapter;

import com.airbnb.lottie.LottieAnimationView;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.card.MaterialCardView;
import listeners.ScreenClickListener;
import com.meltetia.sponge.ui.controls.google_sign_in.GoogleSignInButton;
import com.meltetia.sponge.ui.controls.header.HeaderView;
import com.sponge.app.R;

import dagger.hilt.internal.GeneratedComponentManager;

import app.di.FragmentComponent;

import androidx.fragment.app.Fragment;
import fragments.FragmentProducer;

import googlelogin.LogInWithGoogleArgs;
import googlelogin.LogInWithGoogleEntryPoint;

import producers.OwnerProducer;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager.FragmentContextWrapper;

import kotlin.LazyThreadSafetyMode;
import kotlin.Lazy;

import androidx.navigation.NavArgsLazy;
import androidx.navigation.fragment.NavHostFragment;

import dagger.hilt.internal.Preconditions;
import dagger.hilt.android.flags.FragmentGetContextFix;

import app.action.coroutines.CreationExtrasProvider;
import app.action.coroutines.ViewModelStoreProvider;
import app.action.coroutines.ViewModelStoreProvider2;

import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;

import kotlin.LazyKt;
import kotlin.jvm.internal.Intrinsics;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

public final class LogInWithGoogleFragment extends Fragment implements GeneratedComponentManager {
    /**
     * Null until generatedComponent() first runs. It is volatile so that a thread reading it
     * without the lock sees a fully built manager.
     */
    public volatile FragmentComponentManager componentManager;
    /**
     * Null before the first attach, then set exactly once from the singleton component's provider.
     */
    public AnalyticsLogger analyticsLogger;
    /**
     * Set by onCreateView. If onViewCreated finds it still null, it throws an
     * uninitialized-property exception.
     */
    public LogInWithGoogleBinding binding;
    /**
     * Built once by initializeComponentContext from the base context and never replaced, so a
     * later attach keeps this first wrapper.
     */
    public FragmentContextWrapper contextWrapper;
    /**
     * Read by getContext. When true, the wrapper is still returned after the fragment's own
     * context has become null.
     */
    public boolean disableGetContextFix;
    public final Object componentManagerLock = new Object();
    /**
     * Guards injection so the logger is fetched only on the first of possibly several onAttach
     * calls.
     */
    public boolean injected = false;
    /**
     * Resolves LogInWithGoogleViewModel on its first getValue(), using the store, factory and
     * extras producers built in the constructor.
     */
    public final ViewModelLazy viewModelLazy;
    /**
     * Parses LogInWithGoogleArgs on first getValue() from the Bundle supplied by the
     * FragmentProducer around this fragment.
     */
    public final NavArgsLazy navArgs;

    public LogInWithGoogleFragment() {
        // Every producer below only captures ownerLazy or this. The store, factory and extras are
        // therefore looked up when the view model is first read, not while the fragment is being
        // constructed.
        FragmentProducer fragmentLambda = new FragmentProducer(8, this);
        // With LazyThreadSafetyMode.NONE the owner is resolved without locking, so it has to be
        // read from a single thread.
        Lazy ownerLazy = LazyKt.lazy(LazyThreadSafetyMode.NONE, new OwnerProducer(fragmentLambda, 4));
        KClass viewModelClass = Reflection.getOrCreateKotlinClass(LogInWithGoogleViewModel.class);
        ViewModelStoreProvider storeProvider = new ViewModelStoreProvider(ownerLazy, 3);
        CreationExtrasProvider extrasProvider = new CreationExtrasProvider(ownerLazy, 3);
        ViewModelStoreProvider2 factoryProvider = new ViewModelStoreProvider2(this, ownerLazy, 3);
        // ViewModelLazy takes its arguments in the order class, store, factory, extras, so
        // factoryProvider fills the factory slot whatever its type name says.
        this.viewModelLazy = new ViewModelLazy(viewModelClass, storeProvider, factoryProvider, extrasProvider);
        this.navArgs = new NavArgsLazy(Reflection.getOrCreateKotlinClass(LogInWithGoogleArgs.class), new FragmentProducer(7, this));
    }

    /**
     * Older attach path. It checks that a repeated attach comes from the same activity, then
     * injects the same way as the Context overload.
     */
    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        FragmentContextWrapper injectingContextWrapper = this.contextWrapper;
        // A fragment reattached to a different activity would still hold a wrapper for the old
        // one. In that case checkArgument throws IllegalArgumentException with this message.
        Preconditions.checkArgument(injectingContextWrapper == null || FragmentComponentManager.findActivity(injectingContextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        // Runs after the check, so on a first attach, when contextWrapper is still null, the
        // wrapper is built from this attach's context.
        initializeComponentContext();
        if (!this.injected) {
            this.injected = true;
            // Casts the component through the entry-point interface to the concrete component and
            // takes the logger from its singleton provider. The generatedComponent() call also
            // creates the component manager if it does not yet exist.
            this.analyticsLogger = (AnalyticsLogger) ((FragmentComponent) ((LogInWithGoogleEntryPoint) generatedComponent())).singletonComponent.analyticsLoggerProvider.get();
        }
    }

    @Override
    public final void onAttach(Context context) {
        // super runs first so super.getContext() is set when initializeComponentContext() builds the wrapper.
        super.onAttach(context);
        initializeComponentContext();
        // When an activity hosts the fragment, super.onAttach(context) itself calls the Activity
        // overload, so injection normally happens there and this branch is skipped.
        if (!this.injected) {
            this.injected = true;
            this.analyticsLogger = (AnalyticsLogger) ((FragmentComponent) ((LogInWithGoogleEntryPoint) generatedComponent())).singletonComponent.analyticsLoggerProvider.get();
        }
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment framework adds the returned view to the
        // container itself.
        View view = layoutInflater.inflate(R.layout.fragment_log_in_with_google, viewGroup, false);
        // Each lookup records its id first, so a missing view can be reported by name.
        int missingId = R.id.create_password_card_view;
        MaterialCardView createPasswordCardView = (MaterialCardView) ViewBindings.findChildViewById(view, R.id.create_password_card_view);
        if (createPasswordCardView != null) {
            missingId = R.id.create_password_text_view;
            TextView createPasswordTextView = (TextView) ViewBindings.findChildViewById(view, R.id.create_password_text_view);
            if (createPasswordTextView != null) {
                missingId = R.id.google_sign_in_button;
                GoogleSignInButton googleSignInButton = (GoogleSignInButton) ViewBindings.findChildViewById(view, R.id.google_sign_in_button);
                if (googleSignInButton != null) {
                    missingId = R.id.header_view;
                    HeaderView headerView = (HeaderView) ViewBindings.findChildViewById(view, R.id.header_view);
                    if (headerView != null) {
                        missingId = R.id.loading_view;
                        LottieAnimationView loadingView = (LottieAnimationView) ViewBindings.findChildViewById(view, R.id.loading_view);
                        if (loadingView != null) {
                            // Reached only when all five views were found. The inflated root is
                            // cast to ConstraintLayout, so the layout's root element has to be
                            // one.
                            LogInWithGoogleBinding logInWithGoogleBinding = new LogInWithGoogleBinding((ConstraintLayout) view, createPasswordCardView, createPasswordTextView, googleSignInButton, headerView, loadingView, 13);
                            this.binding = logInWithGoogleBinding;
                            ConstraintLayout root = logInWithGoogleBinding.getRoot();
                            return root;
                        }
                    }
                }
            }
        }
        // For example, if header_view is absent, the chain stops with missingId holding
        // header_view's id, and the message names that resource.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater inflater = super.onGetLayoutInflater(bundle);
        // Clones the inflater with a context wrapped for this fragment, so views inflated through
        // it see that wrapper while the original inflater is left unchanged.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        // Each read of binding is null-checked. When it is null,
        // throwUninitializedPropertyAccessException throws, so the throw null after it is never
        // reached.
        LogInWithGoogleBinding logInWithGoogleBinding = this.binding;
        if (logInWithGoogleBinding != null) {
            GoogleSignInButton googleSignInButton = logInWithGoogleBinding.googleSignInButton;
            FragmentActivity activity = requireActivity();
            FragmentCallbackAdapter fragmentCallbackAdapter = new FragmentCallbackAdapter(this, 2);
            // Runs on every view creation, so the button is handed the activity's result registry,
            // this fragment and a callback adapter again each time the view is recreated.
            googleSignInButton.registerForSignIn(activity.getActivityResultRegistry(), this, fragmentCallbackAdapter);
            LogInWithGoogleBinding logInWithGoogleBinding2 = this.binding;
            if (logInWithGoogleBinding2 != null) {
                // Clicks on the card go to a ScreenClickListener that holds this fragment.
                logInWithGoogleBinding2.createPasswordCardView.setOnClickListener(new ScreenClickListener(this, 16));
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
    }

    public final void initializeComponentContext() {
        // Only the first call builds the wrapper. Later calls, including those made from
        // getContext, do nothing.
        if (this.contextWrapper == null) {
            Context context = super.getContext();
            this.contextWrapper = (FragmentContextWrapper) FragmentComponentManager.createContextWrapper(context, this);
            // The flag is read once, from the same base context, at the same time the wrapper is
            // built.
            this.disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking. The unlocked read skips the lock once the manager exists, and
        // the second check inside the lock stops two threads from each creating one.
        if (this.componentManager == null) {
            synchronized (this.componentManagerLock) {
                if (this.componentManager == null) {
                    this.componentManager = new FragmentComponentManager(this);
                }
            }
        }
        // Building and caching the component are left to the manager; this method only ensures
        // there is one manager per fragment.
        return this.componentManager.generatedComponent();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Passes the framework's default factory to DefaultViewModelFactories, whose result is the
        // factory used to create this fragment's view models.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    // Hands out the injecting wrapper once a base context exists or the fix is disabled.
    @Override
    public final Context getContext() {
        FragmentContextWrapper injectingContextWrapper;
        // For example, before attach super.getContext() is null and the flag is false, so null is
        // returned. After attach, every call returns the same wrapper instance.
        if (super.getContext() != null || this.disableGetContextFix) {
            initializeComponentContext();
            injectingContextWrapper = this.contextWrapper;
        } else {
            injectingContextWrapper = null;
        }
        return injectingContextWrapper;
    }

    /**
     * The view model, created on first use through viewModelLazy; the Kotlin log-in flow reads it
     * as fragment.viewModel.
     */
    public final LogInWithGoogleViewModel getViewModel() {
        return (LogInWithGoogleViewModel) this.viewModelLazy.getValue();
    }

    /**
     * The "create password" card (ScreenClickListener kind 16): a Google account gets an e-mail password the way
     * a forgotten one is replaced, so the reset screen sends the link for this screen's e-mail.
     */
    public final void createPassword() {
        // The arguments are parsed only on the first read, so later clicks reuse the same
        // LogInWithGoogleArgs.
        String email = ((LogInWithGoogleArgs) this.navArgs.getValue()).email;
        Bundle arguments = new Bundle();
        arguments.putString("email", email);
        // The e-mail travels under the key "email". The action id has to be defined from this
        // destination in the navigation graph, or navigate throws.
        NavHostFragment.findNavController(this).navigate(R.id.action_logInWithGoogleFragment_to_resetPasswordFragment, arguments);
    }
}
