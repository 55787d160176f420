/*
 * Shows the password log-in screen. onCreateView binds seven required views into a
 * ReviewConverterHolder. onViewCreated then shows the e-mail from the navigation arguments and
 * attaches click listeners to the continue button and the forgot-password text. Attach builds one
 * injecting context wrapper and fetches the analytics logger once, and getContext and the layout
 * inflater return wrapped contexts. The view model and arguments are resolved lazily on first
 * read, and onViewCreated relies on onCreateView having set binding first.
 */
package com.meltetia.sponge.ui.pages.auth.log_in.password;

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

import com.airbnb.lottie.LottieAnimationView;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.card.MaterialCardView;
import com.meltetia.sponge.ui.controls.header.HeaderView;
import com.meltetia.sponge.ui.controls.textfield.TextField;
import com.sponge.app.R;

import dagger.hilt.internal.GeneratedComponentManager;

import app.di.FragmentComponent;

import androidx.fragment.app.Fragment;
import fragments.FragmentProducer;

import app.db.ReviewConverterHolder;

import producers.OwnerProducer;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager.FragmentContextWrapper;

import kotlin.LazyThreadSafetyMode;
import kotlin.Lazy;

import androidx.navigation.NavArgsLazy;

import passwordlogin.LogInWithPasswordEntryPoint;
import passwordlogin.LogInWithPasswordArgs;
import passwordlogin.PasswordLoginClickListener;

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

public final class LogInWithPasswordFragment extends Fragment implements GeneratedComponentManager {
    /**
     * Stays null until generatedComponent() first runs. It is volatile so that the unlocked check
     * there sees a fully built manager.
     */
    public volatile FragmentComponentManager componentManager;
    /**
     * Filled once, on the first attach, from the singleton component's provider.
     */
    public AnalyticsLogger analyticsLogger;
    /**
     * Holds the seven views found in onCreateView. It is null until then, and onViewCreated throws
     * if it is still null.
     */
    public ReviewConverterHolder binding;
    /**
     * Created once from the first base context and kept for the fragment's lifetime.
     */
    public FragmentContextWrapper contextWrapper;
    /**
     * When true, getContext keeps returning the wrapper even after the fragment's own context is
     * null.
     */
    public boolean disableGetContextFix;
    public final Object componentManagerLock = new Object();
    /**
     * Ensures the logger is fetched only once, however many times onAttach runs.
     */
    public boolean injected = false;
    /**
     * Creates LogInWithPasswordViewModel on its first getValue() from the store, factory and
     * extras producers built in the constructor.
     */
    public final ViewModelLazy viewModelLazy;
    /**
     * Parses LogInWithPasswordArgs on first read from the Bundle supplied by the FragmentProducer
     * around this fragment.
     */
    public final NavArgsLazy<LogInWithPasswordArgs> navArgs;

    public LogInWithPasswordFragment() {
        // The producers only capture ownerLazy or this, so no view model store is looked up until
        // the view model is first read.
        FragmentProducer fragmentLambda = new FragmentProducer(10, this);
        // LazyThreadSafetyMode.NONE resolves the owner without locking, so it has to be read from
        // a single thread.
        Lazy ownerLazy = LazyKt.lazy(LazyThreadSafetyMode.NONE, new OwnerProducer(fragmentLambda, 5));
        KClass viewModelClass = Reflection.getOrCreateKotlinClass(LogInWithPasswordViewModel.class);
        ViewModelStoreProvider storeProvider = new ViewModelStoreProvider(ownerLazy, 4);
        CreationExtrasProvider extrasProvider = new CreationExtrasProvider(ownerLazy, 4);
        ViewModelStoreProvider2 factoryProvider = new ViewModelStoreProvider2(this, ownerLazy, 4);
        // ViewModelLazy takes class, store, factory and extras in that order, so factoryProvider
        // is used as the factory producer.
        this.viewModelLazy = new ViewModelLazy(viewModelClass, storeProvider, factoryProvider, extrasProvider);
        this.navArgs = new NavArgsLazy(Reflection.getOrCreateKotlinClass(LogInWithPasswordArgs.class), new FragmentProducer(9, this));
    }

    /**
     * A static accessor that takes the fragment explicitly. The instance getViewModel() delegates
     * here, so both return the same lazily created view model.
     */
    public static final LogInWithPasswordViewModel getViewModel(LogInWithPasswordFragment fragment) {
        return (LogInWithPasswordViewModel) fragment.viewModelLazy.getValue();
    }

    /**
     * Older attach path. It checks that a repeated attach comes from the same activity, then
     * injects the same way as the Context overload.
     */
    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        FragmentContextWrapper injectingContextWrapper = this.contextWrapper;
        // If a previously attached fragment is reattached to a different activity, its existing
        // wrapper no longer matches, and checkArgument throws IllegalArgumentException.
        Preconditions.checkArgument(injectingContextWrapper == null || FragmentComponentManager.findActivity(injectingContextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        // Placed after the check, so on the first attach the wrapper is built from this attach's
        // context.
        initializeComponentContext();
        if (!this.injected) {
            this.injected = true;
            // Reaches the concrete component through the entry-point cast and takes the logger
            // from its singleton provider. This also creates the component manager on first use.
            this.analyticsLogger = (AnalyticsLogger) ((FragmentComponent) ((LogInWithPasswordEntryPoint) generatedComponent())).singletonComponent.analyticsLoggerProvider.get();
        }
    }

    @Override
    public final void onAttach(Context context) {
        // super runs first so super.getContext() is set when initializeComponentContext() builds the wrapper.
        super.onAttach(context);
        initializeComponentContext();
        // super.onAttach(context) calls the Activity overload when an activity hosts the fragment,
        // so this branch usually finds injected already true.
        if (!this.injected) {
            this.injected = true;
            this.analyticsLogger = (AnalyticsLogger) ((FragmentComponent) ((LogInWithPasswordEntryPoint) generatedComponent())).singletonComponent.analyticsLoggerProvider.get();
        }
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle savedInstanceState) {
        // attachToRoot is false; the framework attaches the returned view to the container itself.
        View view = layoutInflater.inflate(R.layout.fragment_log_in_with_password, viewGroup, false);
        // Each lookup records its id first, so a missing view can be reported by name.
        int missingId = R.id.continue_button;
        MaterialCardView continueButton = (MaterialCardView) ViewBindings.findChildViewById(view, R.id.continue_button);
        if (continueButton != null) {
            missingId = R.id.forgot_password_text_view;
            TextView forgotPasswordTextView = (TextView) ViewBindings.findChildViewById(view, R.id.forgot_password_text_view);
            if (forgotPasswordTextView != null) {
                missingId = R.id.header_view;
                HeaderView headerView = (HeaderView) ViewBindings.findChildViewById(view, R.id.header_view);
                if (headerView != null) {
                    missingId = R.id.loading_view;
                    LottieAnimationView loadingView = (LottieAnimationView) ViewBindings.findChildViewById(view, R.id.loading_view);
                    if (loadingView != null) {
                        missingId = R.id.password_log_in_email_message_text_view;
                        TextView emailMessageTextView = (TextView) ViewBindings.findChildViewById(view, R.id.password_log_in_email_message_text_view);
                        if (emailMessageTextView != null) {
                            missingId = R.id.password_sign_in_email_text_view;
                            TextView emailTextView = (TextView) ViewBindings.findChildViewById(view, R.id.password_sign_in_email_text_view);
                            if (emailTextView != null) {
                                missingId = R.id.password_text_field;
                                TextField passwordField = (TextField) ViewBindings.findChildViewById(view, R.id.password_text_field);
                                if (passwordField != null) {
                                    // Reached only when all seven views exist. The inflated root
                                    // must be a ConstraintLayout because of the cast.
                                    ReviewConverterHolder reviewConverterHolder = new ReviewConverterHolder((ConstraintLayout) view, continueButton, forgotPasswordTextView, headerView, loadingView, emailMessageTextView, emailTextView, passwordField, 6);
                                    this.binding = reviewConverterHolder;
                                    ConstraintLayout root = reviewConverterHolder.getRoot();
                                    return root;
                                }
                            }
                        }
                    }
                }
            }
        }
        // For example, if password_text_field is missing, the first six lookups succeeded and
        // missingId names password_text_field in the message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater inflater = super.onGetLayoutInflater(bundle);
        // The cloned inflater carries a context wrapped for this fragment, so views inflated
        // through it see that wrapper.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        // binding is re-read and null-checked before each use. When null,
        // throwUninitializedPropertyAccessException throws first, so the throw null after it never
        // runs.
        ReviewConverterHolder reviewConverterHolder = this.binding;
        if (reviewConverterHolder != null) {
            ((TextView) reviewConverterHolder.emailTextView).setText(this.navArgs.getValue().email);
            ReviewConverterHolder reviewConverterHolder2 = this.binding;
            if (reviewConverterHolder2 != null) {
                // The continue button and the forgot-password text share the
                // PasswordLoginClickListener class and are told apart only by the int passed in: 0
                // for the button, 1 for the text.
                int action = 0;
                ((MaterialCardView) reviewConverterHolder2.continueButton).setOnClickListener(new PasswordLoginClickListener(this, action));
                ReviewConverterHolder reviewConverterHolder3 = this.binding;
                if (reviewConverterHolder3 != null) {
                    ((TextView) reviewConverterHolder3.forgotPasswordTextView).setOnClickListener(new PasswordLoginClickListener(this, 1));
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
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
        // Only the first call creates the wrapper; every later call, including those from
        // getContext, does nothing.
        if (this.contextWrapper == null) {
            Context context = super.getContext();
            this.contextWrapper = (FragmentContextWrapper) FragmentComponentManager.createContextWrapper(context, this);
            // The flag is read once, from the same base context, when the wrapper is built.
            this.disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Object generatedComponent() {
        // The unlocked check avoids taking the lock once the manager exists, and the check inside
        // the lock stops two threads from each creating one.
        if (this.componentManager == null) {
            synchronized (this.componentManagerLock) {
                if (this.componentManager == null) {
                    this.componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return this.componentManager.generatedComponent();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // The framework's default factory is handed to DefaultViewModelFactories, and its result
        // is the factory this fragment's view models are created with.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    // Hands out the injecting wrapper once a base context exists or the fix is disabled.
    @Override
    public final Context getContext() {
        FragmentContextWrapper injectingContextWrapper;
        // For example, before attach this returns null while the flag is false. After attach it
        // returns the same wrapper on every call.
        if (super.getContext() != null || this.disableGetContextFix) {
            initializeComponentContext();
            injectingContextWrapper = this.contextWrapper;
        } else {
            injectingContextWrapper = null;
        }
        return injectingContextWrapper;
    }

    /**
     * The view model, as the Kotlin log-in flow reads it (fragment.viewModel).
     */
    public final LogInWithPasswordViewModel getViewModel() {
        return getViewModel(this);
    }
}
