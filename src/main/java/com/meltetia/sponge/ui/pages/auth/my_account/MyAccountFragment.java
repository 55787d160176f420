/*
 * Shows the signed-in user's email on an account screen and sets click listeners on two of its
 * views, while holding the Hilt set-up that gives the fragment its component. Attaching builds a
 * wrapped context and requests the component once; onGetLayoutInflater and getContext hand that
 * wrapped context out afterwards. onCreateView must run before onViewCreated, because the latter
 * reads the binding it stores and is the first to touch the lazily built view model, whose default
 * factory comes from Hilt.
 */
package com.meltetia.sponge.ui.pages.auth.my_account;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelLazy;
import androidx.lifecycle.ViewModelProvider;

import databinding.ResetPasswordBinding;

import androidx.viewbinding.ViewBindings;
import com.google.android.material.card.MaterialCardView;
import com.meltetia.sponge.ui.controls.header.HeaderView;
import com.sponge.app.R;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager.FragmentContextWrapper;
import dagger.hilt.internal.GeneratedComponentManager;

import fragments.FragmentProducer;

import kotlin.LazyThreadSafetyMode;
import kotlin.jvm.internal.Reflection;

import myaccount.MyAccountClickListener;
import myaccount.MyAccountFragmentInjector;

import producers.OwnerProducer;

import kotlin.LazyKt;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import dagger.hilt.internal.Preconditions;
import dagger.hilt.android.flags.FragmentGetContextFix;

import app.action.coroutines.CreationExtrasProvider;
import app.action.coroutines.ViewModelStoreProvider;
import app.action.coroutines.ViewModelStoreProvider2;

public final class MyAccountFragment extends Fragment implements GeneratedComponentManager {
    /**
     * Null until the first initializeComponentContext call; after that it is kept and returned by
     * getContext.
     */
    public FragmentContextWrapper contextWrapper;

    /**
     * Read together with contextWrapper; when true, getContext returns the wrapper even while the
     * fragment has no host context.
     */
    public boolean getContextFixDisabled;

    /**
     * volatile so the unlocked null check in generatedComponent sees a manager that another thread
     * fully built under componentManagerLock.
     */
    public volatile FragmentComponentManager componentManager;

    public final Object componentManagerLock = new Object();

    /**
     * Shared by both onAttach overloads so the component is requested only on the first attach,
     * whichever overload runs.
     */
    public boolean injected = false;

    public final ViewModelLazy viewModel;

    /**
     * Assigned in onCreateView and read in onViewCreated, which the fragment lifecycle calls after
     * it.
     */
    public ResetPasswordBinding binding;

    /**
     * Nothing is resolved here: the view model is only created on the first viewModel.getValue(),
     * which onViewCreated does after the view exists. LazyThreadSafetyMode.NONE adds no locking, so that first
     * access must stay on one thread.
     */
    public MyAccountFragment() {
        super();

        var ownerProducer = new FragmentProducer(11, this);

        var viewModelLazy = LazyKt.lazy(LazyThreadSafetyMode.NONE, new OwnerProducer(ownerProducer, 6));

        // ViewModelLazy asks these providers for the store, factory and creation extras only when
        // getValue is called; all three share viewModelLazy, so what it produces is computed once
        // and reused.
        this.viewModel = new ViewModelLazy(
                Reflection.getOrCreateKotlinClass(MyAccountViewModel.class),
                new ViewModelStoreProvider(viewModelLazy, 5),
                new ViewModelStoreProvider2(this, viewModelLazy, 5),
                new CreationExtrasProvider(viewModelLazy, 5)
        );
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);

        FragmentContextWrapper wrapper = this.contextWrapper;

        // A later attach whose activity differs from the one the existing wrapper was built for
        // fails here; a first attach, with no wrapper yet, always passes.
        Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");

        initializeComponentContext();

        if (!injected) {
            injected = true;

            // The component has to provide this fragment's injector.
            ((MyAccountFragmentInjector) generatedComponent()).getClass();
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);

        // This overload repeats the set-up without the activity check; initializeComponentContext
        // does nothing once a wrapper exists, so running both overloads on one attach builds it
        // once.
        initializeComponentContext();

        if (!injected) {
            injected = true;

            // The component has to provide this fragment's injector.
            ((MyAccountFragmentInjector) generatedComponent()).getClass();
        }
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned root to container
        // itself.
        var view = inflater.inflate(R.layout.fragment_my_account, container, false);

        // viewId always holds the id being looked up, so when a lookup returns null the exception
        // below names that first missing view and later ids are not checked.
        var viewId = R.id.change_password_text_view;

        var changePasswordTextView = (TextView) ViewBindings.findChildViewById(view, viewId);

        if (changePasswordTextView != null) {
            viewId = R.id.email_separator_view;

            var emailSeparatorView = ViewBindings.findChildViewById(view, viewId);

            if (emailSeparatorView != null) {
                viewId = R.id.email_title_text_view;

                var emailTitleTextView = (TextView) ViewBindings.findChildViewById(view, viewId);

                if (emailTitleTextView != null) {
                    viewId = R.id.email_value_text_view;

                    var emailValueTextView = (TextView) ViewBindings.findChildViewById(view, viewId);

                    if (emailValueTextView != null) {
                        viewId = R.id.header_view;

                        var headerView = (HeaderView) ViewBindings.findChildViewById(view, viewId);

                        if (headerView != null) {
                            viewId = R.id.password_separator_view;

                            var passwordSeparatorView = ViewBindings.findChildViewById(view, viewId);

                            if (passwordSeparatorView != null) {
                                viewId = R.id.password_title_text_view;

                                var passwordTitleTextView = (TextView) ViewBindings.findChildViewById(view, viewId);

                                if (passwordTitleTextView != null) {
                                    viewId = R.id.password_value_text_view;

                                    var passwordValueTextView = (TextView) ViewBindings.findChildViewById(view, viewId);

                                    if (passwordValueTextView != null) {
                                        viewId = R.id.sign_out_card_view;

                                        var signOutCardView = (MaterialCardView) ViewBindings.findChildViewById(view, viewId);

                                        if (signOutCardView != null) {
                                            // The root view is cast to ConstraintLayout, so
                                            // fragment_my_account must have one at its root or
                                            // this throws ClassCastException.
                                            this.binding = new ResetPasswordBinding(
                                                    (ConstraintLayout) view,
                                                    changePasswordTextView,
                                                    emailSeparatorView,
                                                    emailTitleTextView,
                                                    emailValueTextView,
                                                    headerView,
                                                    passwordSeparatorView,
                                                    passwordTitleTextView,
                                                    passwordValueTextView,
                                                    signOutCardView,
                                                    3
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

        // Example: if header_view is absent, the four lookups before it succeed, viewId is
        // R.id.header_view, and getResourceName puts its full package:id/header_view name into the
        // message.
        var missingId = view.getResources().getResourceName(viewId);

        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater inflater = super.onGetLayoutInflater(bundle);

        // Cloning with the Hilt wrapper makes views this fragment inflates receive the
        // component-aware context instead of the plain host one.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    /**
     * First call of viewModel.getValue(), which creates or fetches MyAccountViewModel; the email
     * of the user from its accountService fills the value text.
     */
    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        ((TextView) this.binding.emailValueText).setText(((MyAccountViewModel) this.viewModel
                .getValue())
                .accountService
                .getUser()
                .email);

        // Both views use MyAccountClickListener; the integer argument, 0 or 1, is what tells the
        // two listeners apart.
        this.binding.changePasswordText.setOnClickListener(new MyAccountClickListener(this, 0));
        this.binding.signOutCard.setOnClickListener(new MyAccountClickListener(this, 1));
    }

    public final void initializeComponentContext() {
        // The null check makes repeat calls do nothing: the wrapper and the fix flag are computed
        // once, from the host context available at the first attach.
        if (contextWrapper == null) {
            Context context = super.getContext();

            contextWrapper = (FragmentContextWrapper) FragmentComponentManager.createContextWrapper(context, this);

            getContextFixDisabled = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking: the common path reads the volatile field without the lock, and
        // the second check stops two racing threads from each creating a manager.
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
        // Hilt's factory builds the view models it knows about, with the superclass factory as the
        // fallback for the rest.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final Context getContext() {
        FragmentContextWrapper wrapper;

        // Example: with no host attached super.getContext() is null, so with the fix enabled this
        // returns null; with it disabled the stored wrapper is returned instead.
        if (super.getContext() == null && !getContextFixDisabled) {
            wrapper = null;
        } else {
            initializeComponentContext();

            wrapper = contextWrapper;
        }

        return wrapper;
    }
}
