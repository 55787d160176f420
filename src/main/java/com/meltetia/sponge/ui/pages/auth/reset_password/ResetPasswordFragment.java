/*
 * Drives the screen that requests a password-reset email: as soon as the view exists, a loading
 * state is shown and a coroutine is started, and retry and login buttons get click listeners. The
 * layout's views are gathered into a binding in onCreateView, which later steps read without null
 * checks. Navigation arguments and the view model are both lazy and resolved only when first read;
 * the coroutine and listeners are handed this fragment.
 */
package com.meltetia.sponge.ui.pages.auth.reset_password;

import app.analytics.AnalyticsLogger;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.ViewModelLazy;
import androidx.navigation.NavArgsLazy;

import databinding.ResetPasswordBinding;

import com.airbnb.lottie.LottieAnimationView;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.button.MaterialButton;
import com.meltetia.sponge.ui.controls.header.HeaderView;
import com.sponge.app.R;

import fragments.FragmentProducer;

import androidx.lifecycle.LifecycleOwnerKt;

import kotlin.LazyThreadSafetyMode;
import kotlin.jvm.internal.Reflection;

import producers.OwnerProducer;

import app.ui.resetpassword.HiltFragmentBase;
import resetpassword.SendResetEmailCoroutine;
import resetpassword.ResetPasswordArgs;
import app.ui.resetpassword.ResetPasswordClickListener;

import kotlin.LazyKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import app.action.coroutines.CreationExtrasProvider;
import app.action.coroutines.ViewModelStoreProvider;
import app.action.coroutines.ViewModelStoreProvider2;

public final class ResetPasswordFragment extends HiltFragmentBase {

    /**
     * Parsed from the fragment's arguments on first access rather than at construction, when
     * arguments may not be set yet.
     */
    public final NavArgsLazy navArgs;

    public final ViewModelLazy viewModel;

    /**
     * Assigned in onCreateView; onViewCreated and requestPasswordReset read it, so they rely on
     * that having run first.
     */
    public ResetPasswordBinding binding;

    public AnalyticsLogger analytics;

    public ResetPasswordFragment() {
        super(0);

        this.navArgs = new NavArgsLazy(
                Reflection.getOrCreateKotlinClass(ResetPasswordArgs.class),
                new FragmentProducer(12, this)
        );

        var ownerProducer = new FragmentProducer(13, this);

        var viewModelLazy = LazyKt.lazy(LazyThreadSafetyMode.NONE, new OwnerProducer(ownerProducer, 7));

        // Same deferred pattern as navArgs: nothing is created until getValue, and with
        // LazyThreadSafetyMode.NONE that first access should stay on one thread.
        this.viewModel = new ViewModelLazy(
                Reflection.getOrCreateKotlinClass(ResetPasswordViewModel.class),
                new ViewModelStoreProvider(viewModelLazy, 6),
                new ViewModelStoreProvider2(this, viewModelLazy, 6),
                new CreationExtrasProvider(viewModelLazy, 6)
        );
    }

    /**
     * Public static accessor so code given only a fragment can reach its view model; the first
     * call creates it, later calls return the instance kept in the store.
     */
    public static final ResetPasswordViewModel getViewModel(ResetPasswordFragment fragment) {
        return (ResetPasswordViewModel) fragment.viewModel.getValue();
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // viewId tracks the id currently looked up, so if any lookup returns null the exception
        // below names that first missing view.
        var view = inflater.inflate(R.layout.fragment_reset_password, container, false);

        var viewId = R.id.description_text_view;

        var descriptionTextView = (TextView) ViewBindings.findChildViewById(view, viewId);

        if (descriptionTextView != null) {
            viewId = R.id.didnt_receive_email_text_view;

            var didntReceiveEmailTextView = (TextView) ViewBindings.findChildViewById(view, viewId);

            if (didntReceiveEmailTextView != null) {
                viewId = R.id.failed_status_icon_card_view;

                var failedStatusIconCardView = (ImageView) ViewBindings.findChildViewById(view, viewId);

                if (failedStatusIconCardView != null) {
                    viewId = R.id.header_view;

                    var headerView = (HeaderView) ViewBindings.findChildViewById(view, viewId);

                    if (headerView != null) {
                        viewId = R.id.loading_view;

                        var loadingView = (LottieAnimationView) ViewBindings.findChildViewById(view, viewId);

                        if (loadingView != null) {
                            viewId = R.id.login_button;

                            var loginButton = (MaterialButton) ViewBindings.findChildViewById(view, viewId);

                            if (loginButton != null) {
                                viewId = R.id.retry_button;

                                var retryButton = (MaterialButton) ViewBindings.findChildViewById(view, viewId);

                                if (retryButton != null) {
                                    viewId = R.id.status_title_text_view;

                                    var statusTitleTextView = (TextView) ViewBindings.findChildViewById(view, viewId);

                                    if (statusTitleTextView != null) {
                                        viewId = R.id.success_status_icon_card_view;

                                        var successStatusIconCardView = (ImageView) ViewBindings.findChildViewById(view, viewId);

                                        if (successStatusIconCardView != null) {
                                            // The root view is cast to ConstraintLayout, so
                                            // fragment_reset_password must have one at its root or
                                            // this throws ClassCastException.
                                            this.binding = new ResetPasswordBinding(
                                                    (ConstraintLayout) view,
                                                    descriptionTextView,
                                                    didntReceiveEmailTextView,
                                                    failedStatusIconCardView,
                                                    headerView,
                                                    loadingView,
                                                    loginButton,
                                                    retryButton,
                                                    statusTitleTextView,
                                                    successStatusIconCardView,
                                                    4
                                            );

                                            return this.binding.getRoot();
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }

        // Example: if loading_view is missing, the four lookups before it succeed and the message
        // carries loading_view's full resource name.
        var missingId = view.getResources().getResourceName(viewId);

        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        // Runs on every view creation, so a recreated view, such as one rebuilt on return from the
        // back stack, sends a new request; the listeners are attached after the request has
        // started.
        requestPasswordReset();

        // One listener class serves both buttons; the integer argument distinguishes the retry
        // listener from the login one.
        this.binding.retryButton.setOnClickListener(new ResetPasswordClickListener(this, 0));
        this.binding.loginButton.setOnClickListener(new ResetPasswordClickListener(this, 1));
    }

    // Puts the screen into its loading state and starts the request in the lifecycle scope.
    public final void requestPasswordReset() {
        // Everything but loadingView is hidden, so only the loading animation shows while the
        // request runs.
        this.binding.retryButton.setVisibility(View.GONE);
        this.binding.loginButton.setVisibility(View.GONE);
        this.binding.statusTitle.setVisibility(View.GONE);
        this.binding.description.setVisibility(View.GONE);
        this.binding.successStatusIcon.setVisibility(View.GONE);
        this.binding.failedStatusIcon.setVisibility(View.GONE);
        this.binding.didntReceiveEmail.setVisibility(View.GONE);
        this.binding.loadingView.setVisibility(View.VISIBLE);
        ((LottieAnimationView) this.binding.loadingView).playAnimation();

        // lifecycleScope follows the fragment's lifecycle, not the view's, so the coroutine keeps
        // running if only the view is destroyed and is cancelled when the fragment is;
        // EmptyCoroutineContext keeps the scope's main dispatcher.
        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new SendResetEmailCoroutine(this, null));
    }
}
