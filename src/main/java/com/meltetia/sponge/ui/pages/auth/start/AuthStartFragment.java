package com.meltetia.sponge.ui.pages.auth.start;

import activity.ComponentActivity;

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
import auth.GeneratedComponent;

import app.cardstack.ui.FragmentCallbackAdapter;

import com.airbnb.lottie.LottieAnimationView;
import com.bumptech.glide.c_2;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.datepicker.l_2;
import com.meltetia.sponge.ui.controls.google_sign_in.GoogleSignInButton;
import com.meltetia.sponge.ui.controls.header.HeaderView;
import com.meltetia.sponge.ui.controls.textfield.TextField;
import com.sponge.app.R;

import common.Intrinsics;

import components.GeneratedComponentManager;

import databinding.ResetPasswordBinding;

import app.di.FragmentComponent;

import fragment.Fragment;
import fragment.OwnerLambda;

import hilt.FragmentComponentManager;
import hilt.FragmentContextWrapper;

import lazy.LazyMode;
import lazy.LazyValue;

import app.action.coroutines.CreationExtrasProvider;
import app.action.coroutines.ViewModelStoreProvider;
import app.action.coroutines.ViewModelStoreProvider2;

import reflect.ClassRef;
import reflect.Reflection;

import util.CoroutineResultUtils;
import util.PreconditionUtils;

import viewmodel.ViewModelOwnerProducer;

/**
 * Start screen for sign-in. On attach it takes an AnalyticsLogger from its component. On view
 * creation it binds nine required views and wires the sign-in, continue and back actions.
 */
public final class AuthStartFragment extends Fragment implements GeneratedComponentManager {
    public volatile FragmentComponentManager componentManager;

    public final Object componentLock = new Object();

    public boolean injected = false;

    public ResetPasswordBinding _binding;

    public AnalyticsLogger authService;

    public final ViewModelLazy viewModel$delegate;

    public AuthStartFragment() {
        super();
        final OwnerLambda ownerProducer = new OwnerLambda(14, this);
        // The store owner is resolved lazily, at most once. The store, extras and factory
        // producers below all share this one lazy value, so they always refer to the same owner.
        LazyValue viewModelStoreOwnerProducer = Intrinsics.lazy(LazyMode.NONE, new ViewModelOwnerProducer(ownerProducer, 8));
        ClassRef viewModelClass = Reflection.getOrCreateKotlinClass(AuthStartViewModel.class);
        ViewModelStoreProvider storeProducer = new ViewModelStoreProvider(viewModelStoreOwnerProducer, 7);
        CreationExtrasProvider extrasProducer = new CreationExtrasProvider(viewModelStoreOwnerProducer, 7);
        ViewModelStoreProvider2 factoryProducer = new ViewModelStoreProvider2(this, viewModelStoreOwnerProducer, 7);
        // Nothing is built here. The view model is created on first access through this delegate.
        viewModel$delegate = new ViewModelLazy(viewModelClass, storeProducer, factoryProducer, extrasProducer);
    }

    /**
     * Swaps the action controls for the loading animation. It hides the continue button, both
     * separator lines, the separator text and the sign-in button, then shows the loading view.
     * hideLoading reverses exactly this set, so a view added to one must be added to the other.
     * Throws if the binding has not been created yet.
     */
    public static final void showLoading(AuthStartFragment fragment) {
        MaterialCardView continueButton = (MaterialCardView) fragment.getBinding().secondView;
        Intrinsics.checkNotNullExpressionValue(continueButton, "continueButton");
        CoroutineResultUtils.hide(continueButton);
        View leftSeparator = (View) fragment.getBinding().seventhView;
        Intrinsics.checkNotNullExpressionValue(leftSeparator, "signInWithSeparatorLeftView");
        CoroutineResultUtils.hide(leftSeparator);
        View rightSeparator = (View) fragment.getBinding().eighthView;
        Intrinsics.checkNotNullExpressionValue(rightSeparator, "signInWithSeparatorRightView");
        CoroutineResultUtils.hide(rightSeparator);

        TextView separatorText = (TextView) fragment.getBinding().ninthView;
        Intrinsics.checkNotNullExpressionValue(separatorText, "signInWithSeparatorTextView");
        CoroutineResultUtils.hide(separatorText);
        GoogleSignInButton signInButton = (GoogleSignInButton) fragment.getBinding().fourthView;
        Intrinsics.checkNotNullExpressionValue(signInButton, "googleSignInButton");
        CoroutineResultUtils.hide(signInButton);
        LottieAnimationView loadingView = (LottieAnimationView) fragment.getBinding().sixthView;
        Intrinsics.checkNotNullExpressionValue(loadingView, "loadingView");
        CoroutineResultUtils.show(loadingView);
        ((LottieAnimationView) fragment.getBinding().sixthView).b();
    }

    @Override
    public final void onAttach(Activity activity) {
        mCalled = true;

        // On the first attach componentContext is still null, so the check passes. On a later
        // attach, the activity behind the existing wrapper must be the one passed in.
        boolean sameActivity;
        if (this.componentContext != null && FragmentComponentManager.findActivity(this.componentContext)
                != activity) {
            sameActivity = false;
        } else {
            sameActivity = true;
        }

        PreconditionUtils.checkState(
                sameActivity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained."
        );
        // Runs after the check, so a first attach is not compared against a wrapper created just
        // now.
        this.injectIfNecessary();
        // Both onAttach overloads can run for one fragment. The flag makes the logger lookup
        // happen only once.
        if (!this.injected) {
            this.injected = true;
            FragmentComponent component = (FragmentComponent) (GeneratedComponent) this.generatedComponent();
            this.authService = (AnalyticsLogger) component.singletonComponent.analyticsLogger.get();
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        this.injectIfNecessary();
        if (!this.injected) {
            this.injected = true;
            FragmentComponent component = (FragmentComponent) (GeneratedComponent) this.generatedComponent();
            this.authService = (AnalyticsLogger) component.singletonComponent.analyticsLogger.get();
        }
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // Inflated without attaching to the container; the returned root is handed back to the
        // caller.
        View view = inflater.inflate(R.layout.fragment_auth_start, container, false);

        // id always holds the view currently being looked up, so a null lookup leaves the
        // exception below naming that view. For example, if loading_view is absent, the message
        // names it and the three separator views are never looked up.
        int id = R.id.auth_start_app_name_text_view;
        TextView textView = (TextView) c_2.N(view, R.id.auth_start_app_name_text_view);
        if (textView != null) {
            id = R.id.continue_button;
            MaterialCardView materialCardView = (MaterialCardView) c_2.N(view, R.id.continue_button);
            if (materialCardView != null) {
                id = R.id.email_text_field;
                TextField textField =  (TextField) c_2.N(view, R.id.email_text_field);
                if (textField != null) {
                    id = R.id.google_sign_in_button;
                    GoogleSignInButton googleSignInButton = (GoogleSignInButton) c_2.N(view, R.id.google_sign_in_button);
                    if (googleSignInButton != null) {
                        id = R.id.header_view;
                        HeaderView headerView = (HeaderView) c_2.N(view, R.id.header_view);
                        if (headerView != null) {
                            id = R.id.loading_view;
                            LottieAnimationView lottieAnimationView = (LottieAnimationView) c_2.N(view, R.id.loading_view);
                            if (lottieAnimationView != null) {
                                id = R.id.sign_in_with_separator_left_view;
                                View sep1 = c_2.N(view, R.id.sign_in_with_separator_left_view);
                                if (sep1 != null) {
                                    id = R.id.sign_in_with_separator_right_view;
                                    View sep2 = c_2.N(view, R.id.sign_in_with_separator_right_view);
                                    if (sep2 != null) {
                                        id = R.id.sign_in_with_separator_text_view;
                                        TextView textView2 = (TextView) c_2.N(view, R.id.sign_in_with_separator_text_view);
                                        if (textView2 != null) {

                                            // Reached only when all nine views are present. The
                                            // root must be a ConstraintLayout.
                                            this._binding = new ResetPasswordBinding(
                                                    (ConstraintLayout) view,
                                                    textView,
                                                    materialCardView,
                                                    textField,
                                                    googleSignInButton,
                                                    headerView,
                                                    lottieAnimationView,
                                                    sep1,
                                                    sep2,
                                                    textView2,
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
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: " + resourceName);
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Views inflated for this fragment go through a FragmentContextWrapper tied to this
        // fragment.
        return inflater.cloneInContext(
                new FragmentContextWrapper(inflater, this)
        );
    }

    @Override
    public final void onViewCreated(View view) {
        Intrinsics.checkNotNullParameter(view, "view");
        // Depends on the binding from onCreateView. getBinding throws if it is missing.
        GoogleSignInButton signInButton = (GoogleSignInButton) this.getBinding().fourthView;
        ComponentActivity hostActivity = this.requireActivity();
        FragmentCallbackAdapter onSuccess = new FragmentCallbackAdapter(this, 3);

        // Register the sign-in button with the activity's launcher and this fragment's callback
        signInButton.registerForSignIn(hostActivity.launcher, this, onSuccess);
        ((MaterialCardView) this.getBinding().secondView).setOnClickListener(new l_2(this, 17));
        ((HeaderView) this.getBinding().fifthView).setOnBackClickListener(new AuthStartResultSupplier(this, 0));
    }

    /**
     * Throws an uninitialized-property error when called before onCreateView has set _binding.
     */
    public final ResetPasswordBinding getBinding() {
        ResetPasswordBinding binding = this._binding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        return binding;
    }

    public boolean disableGetContext;

    @Override
    public final Context getContext() {
        Context context = super.getContext();
        // Without a base context this returns null, unless disableGetContext is set. In every
        // other case it returns the wrapper, creating it on the first call.
        if (context == null && !disableGetContext) {
            return null;
        } else {
            this.injectIfNecessary();
            return componentContext;
        }
    }

    public FragmentContextWrapper componentContext;

    public final void injectIfNecessary() {
        // The wrapper and disableGetContext are set together, only once. Later calls keep both
        // even if the base context has changed.
        if (componentContext == null) {
            Context context = super.getContext();
            componentContext = new FragmentContextWrapper(context, this);
            disableGetContext = PreconditionUtils.isGetContextDisabled(super.getContext());
        }
    }

    public final void hideLoading() {
        MaterialCardView continueButton = (MaterialCardView) this.getBinding().secondView;
        Intrinsics.checkNotNullExpressionValue(continueButton, "continueButton");
        CoroutineResultUtils.show(continueButton);
        View leftSeparator = (View) this.getBinding().seventhView;
        Intrinsics.checkNotNullExpressionValue(leftSeparator, "signInWithSeparatorLeftView");
        CoroutineResultUtils.show(leftSeparator);
        View rightSeparator = (View) this.getBinding().eighthView;
        Intrinsics.checkNotNullExpressionValue(rightSeparator, "signInWithSeparatorRightView");
        CoroutineResultUtils.show(rightSeparator);

        TextView separatorText = (TextView) this.getBinding().ninthView;
        Intrinsics.checkNotNullExpressionValue(separatorText, "signInWithSeparatorTextView");
        CoroutineResultUtils.show(separatorText);
        GoogleSignInButton signInButton = (GoogleSignInButton) this.getBinding().fourthView;
        Intrinsics.checkNotNullExpressionValue(signInButton, "googleSignInButton");
        CoroutineResultUtils.show(signInButton);
        LottieAnimationView loadingView = (LottieAnimationView) this.getBinding().sixthView;
        Intrinsics.checkNotNullExpressionValue(loadingView, "loadingView");
        CoroutineResultUtils.hide(loadingView);
        ((LottieAnimationView) this.getBinding().sixthView).e();
    }

    // Creates the component manager once, with double-checked locking
    @Override
    public final Object generatedComponent() {
        // componentManager is volatile, so the unlocked read sees either null or a fully built
        // manager. The second check inside the lock stops two threads from each creating one.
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
        // The default factory is wrapped with this fragment before it is returned.
        return Intrinsics.wrapFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public static final int EMPTY_STATE = 0;
}
