/*
 * A settings screen that asks the user to confirm a full data reset and shows its progress. Hilt
 * wiring comes first: each onAttach builds a component-backed context wrapper once and injects the
 * analytics logger and preferences once from the singleton component, and getContext and
 * onGetLayoutInflater hand that wrapper out. onCreateView must run before onViewCreated, which
 * reads the binding to wire the clear-all button after storing the confirmation dialog setup.
 * clearLocalData and finishReset bracket the reset. The first turns the binding's status view on,
 * disables the button and empties Glide's memory cache. The second undoes the view changes, shows
 * a toast and navigates up.
 */
package com.meltetia.sponge.ui.pages.settings.reset_app;

import app.analytics.AnalyticsLogger;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelLazy;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.fragment.NavHostFragment;

import com.bumptech.glide.Glide;

import androidx.viewbinding.ViewBindings;
import com.google.android.material.button.MaterialButton;
import listeners.ScreenClickListener;
import com.meltetia.sponge.ui.controls.header.HeaderView;
import com.sponge.app.R;

import app.di.FragmentComponent;
import app.di.SingletonComponent;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager.FragmentContextWrapper;
import dagger.hilt.internal.GeneratedComponentManager;

import confirmdialog.ConfirmDialogConfig;

import app.ui.binding.ObserverSet;

import app.resetapp.ResetAppComponent;

import fragments.FragmentProducer;

import app.home.DialogActionHandler;

import app.db.ReviewConverterHolder;

import kotlin.Lazy;
import kotlin.LazyThreadSafetyMode;
import kotlin.jvm.internal.Reflection;

import app.action.coroutines.CreationExtrasProvider;
import app.action.coroutines.DialogDismissLambda;
import app.action.coroutines.ViewModelStoreProvider;
import app.action.coroutines.ViewModelStoreProvider2;

import dagger.hilt.internal.Preconditions;
import dagger.hilt.android.flags.FragmentGetContextFix;

import kotlin.LazyKt;
import kotlin.jvm.internal.Intrinsics;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import app.prefs.AppPreferences;

import producers.OwnerProducer;

public final class ResetAppFragment extends Fragment implements GeneratedComponentManager {
    /**
     * Hilt context wrapper around the base context, created on first attach or first getContext
     * call and then kept for the life of the instance; onAttach compares its activity with a new
     * host.
     */
    public FragmentContextWrapper componentContext;
    /**
     * Captured together with componentContext; when true, getContext keeps returning the wrapper
     * even once the base context is null.
     */
    public boolean getContextFixDisabled;
    /**
     * Volatile so the double-checked creation in generatedComponent publishes a fully built
     * manager to other threads; componentLock guards the slow path.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    /**
     * Set before the provider lookups in injectDependencies, so repeated onAttach calls inject at
     * most once, even if a lookup throws.
     */
    public boolean injected = false;

    /**
     * Assigned only in onCreateView; onViewCreated throws if it is still null, while
     * clearLocalData and finishReset just skip their view updates.
     */
    public ReviewConverterHolder binding;

    /**
     * Dialog settings wrapped in an ObserverSet, rebuilt on every onViewCreated.
     */
    public ObserverSet confirmDialog;

    public AnalyticsLogger analytics;

    public AppPreferences preferences;

    /**
     * Nothing is resolved here: the owner and the view model are both computed lazily, the first
     * time the view model's value is read.
     */
    public ResetAppFragment() {
        final FragmentProducer ownerProducer = new FragmentProducer(22, this);
        // NONE mode means no locking on the first computation, so that first read must not race
        // between threads.
        Lazy vmLazy = LazyKt.lazy(LazyThreadSafetyMode.NONE, new OwnerProducer(ownerProducer, 15));

        viewModel = new ViewModelLazy(Reflection.getOrCreateKotlinClass(ResetAppViewModel.class),
                new ViewModelStoreProvider(vmLazy, 14),
                new ViewModelStoreProvider2(this, vmLazy, 14),
                new CreationExtrasProvider(vmLazy, 14));
    }

    public final ViewModelLazy<ResetAppViewModel> viewModel;

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        final FragmentContextWrapper fragmentContextWrapper = componentContext;
        // A first attach passes because the wrapper is still null; a later attach is accepted only
        // if the existing wrapper still resolves to the same activity, otherwise this check
        // throws.
        Preconditions.checkState(
                fragmentContextWrapper == null
                        || FragmentComponentManager.findActivity(fragmentContextWrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments"
                        + " should not be retained.");
        // Context first, then injection; each step returns at once when already done.
        initializeComponentContext();
        injectDependencies();
    }

    @Override
    public final void onAttach(Context context) {
        // Both onAttach overloads can run for a single attach; the guards in
        // initializeComponentContext and injectDependencies keep the work to one pass.
        super.onAttach(context);
        initializeComponentContext();
        injectDependencies();
    }


    // Inflates the layout and binds the required child views.
    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");

        View rootView = inflater.inflate(R.layout.fragment_reset_app, container, false);
        int id = R.id.attention_text_view;
        TextView attentionTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (attentionTextView != null) {
            id = R.id.clear_all_button;
            MaterialButton clearAllButton = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
            if (clearAllButton != null) {
                id = R.id.header_view;
                HeaderView headerView = (HeaderView) ViewBindings.findChildViewById(rootView, id);
                if (headerView != null) {
                    id = R.id.illustration_image_view;
                    ImageView illustrationImageView = (ImageView) ViewBindings.findChildViewById(rootView, id);
                    if (illustrationImageView != null) {
                        id = R.id.loading_layout;
                        ConstraintLayout loadingLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
                        if (loadingLayout != null) {
                            id = R.id.note_text_view;
                            TextView noteTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
                            if (noteTextView != null) {
                                id = R.id.warning_text_view;
                                TextView warningTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
                                if (warningTextView != null) {
                                    // The binding is built only after all seven child lookups
                                    // succeed; its root is the inflated ConstraintLayout.
                                    binding = new ReviewConverterHolder((ConstraintLayout) rootView, attentionTextView, clearAllButton, headerView, illustrationImageView, loadingLayout, noteTextView, warningTextView, 7);
                                    ConstraintLayout root = binding.getRoot();
                                    Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
                                    return root;
                                }
                            }
                        }
                    }
                }
            }
        }
        // id holds the last id tried, so the message names the first missing view: with no
        // clear_all_button in the layout, id was set to R.id.clear_all_button just before that
        // lookup returned null.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }


    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Views inflated for this fragment get a context wrapped by Hilt's
        // FragmentComponentManager around the fragment, rather than the plain inflater context.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }


    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");

        // requireContext goes through the overridden getContext, so the dialog is built with the
        // Hilt wrapper; it throws if the fragment is detached.
        ConfirmDialogConfig dialog = new ConfirmDialogConfig(requireContext());

        dialog.title = "Double Check!";
        dialog.message = "This action is not reversible and will reset the app to it's initial state";
        dialog.positiveLabel = "Clear data";
        dialog.negativeLabel = "Cancel";

        dialog.positiveListener = new DialogActionHandler(1, this);
        dialog.negativeListener = new DialogDismissLambda(5);

        confirmDialog = new ObserverSet(dialog);

        ReviewConverterHolder binding = this.binding;
        // binding is set in onCreateView. A null here means onCreateView did not run first.
        if (binding == null) {
            // throwUninitializedPropertyAccessException always throws; the throw null after it is
            // never reached and only ends the branch for Java's flow rules.
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        ((MaterialButton) binding.clearAllButton).setOnClickListener(new ScreenClickListener(this, 21));
    }


    public final void initializeComponentContext() {
        // Runs at most once per instance. getContextFixDisabled records whether Hilt's getContext
        // fix is disabled, which getContext relies on later.
        if (componentContext == null) {
            // super.getContext is needed here: the override calls back into this method while
            // componentContext is still null, which would recurse.
            Context superContext = super.getContext();
            componentContext = (FragmentContextWrapper) FragmentComponentManager.createContextWrapper(superContext, this);
            getContextFixDisabled = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    public final void injectDependencies() {
        if (injected) {
            return;
        }
        injected = true;
        // generatedComponent creates the component manager on first use; its result is cast both
        // to ResetAppComponent and to FragmentComponent, so the component object must be both.
        ResetAppComponent entryPoint = (ResetAppComponent) generatedComponent();
        SingletonComponent singletonComponent = ((FragmentComponent) entryPoint).singletonComponent;
        // Each provider is asked once per instance because of the injected flag.
        analytics = (AnalyticsLogger) singletonComponent.analyticsLoggerProvider.get();
        preferences = (AppPreferences) singletonComponent.appPreferencesProvider.get();
    }


    @Override
    public final Object generatedComponent() {
        // Double-checked locking: the unsynchronized check skips the lock once the manager exists,
        // and the second check inside stops two threads from each building one.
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
        // Passes the framework's default factory to Hilt, which returns the factory this
        // fragment's view models are created with, using that default as its delegate.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }


    @Override
    public final Context getContext() {
        // Returns null only when the base context is gone and the fix is not disabled. Otherwise
        // the wrapper is returned even after detach.
        if (super.getContext() == null && !getContextFixDisabled) {
            return null;
        }
        // The wrapper is created here on demand if onAttach has not built it yet.
        initializeComponentContext();
        return componentContext;
    }

    /**
     * First step of the reset, on the main thread: the screen shows its loading state and can't
     * be tapped again, and the images Glide keeps in memory (thumbnails of media whose reviews are
     * about to go) are dropped.
     */
    public final void clearLocalData() {
        ReviewConverterHolder binding = this.binding;
        // binding is null only before onCreateView; then only the cache is cleared.
        if (binding != null) {
            ((View) binding.updateActionStatusStatement).setVisibility(View.VISIBLE);
            ((MaterialButton) binding.clearAllButton).setEnabled(false);
        }
        // null only when detached with the fix not disabled; the cache clear is then skipped.
        Context context = getContext();
        if (context != null) {
            Glide.get(context).clearMemory();
        }
    }

    /**
     * Last step of the reset, on the main thread, once the sessions, reviews and tutorial flag
     * are gone: the loading state ends, the user is told, and the screen closes.
     */
    public final void finishReset() {
        ReviewConverterHolder binding = this.binding;
        if (binding != null) {
            ((View) binding.updateActionStatusStatement).setVisibility(View.GONE);
            ((MaterialButton) binding.clearAllButton).setEnabled(true);
        }
        Context context = getContext();
        // With no context or no view, the button and status view are still reset above, but no
        // toast is shown and nothing is navigated.
        if (context == null || getView() == null) {
            return;
        }
        Toast.makeText(context, "App data cleared", Toast.LENGTH_SHORT).show();
        // navigateUp leaves this screen for the destination above it in the navigation graph.
        NavHostFragment.findNavController(this).navigateUp();
    }
}
