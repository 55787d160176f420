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

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelLazy;
import androidx.lifecycle.ViewModelProvider;

import com.bumptech.glide.c_2;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.datepicker.l_2;
import com.meltetia.sponge.ui.controls.header.HeaderView;
import com.sponge.app.R;

import app.di.FragmentComponent;
import app.di.SingletonComponent;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager.FragmentContextWrapper;
import dagger.hilt.internal.GeneratedComponentManager;

import db.DialogBuilder;
import db.DialogFactory;

import dialogs.ConfirmDialog;

import entrypoints.ResetAppEntryPoint;

import fragmentsupport.FragmentProducer;

import app.home.DialogActionHandler;

import app.db.ReviewConverterHolder;

import kotlin.Lazy;
import kotlin.LazyThreadSafetyMode;
import kotlin.jvm.internal.Reflection;

import app.action.coroutines.CreationExtrasProvider;
import app.action.coroutines.DialogDismissLambda;
import app.action.coroutines.ViewModelStoreProvider;
import app.action.coroutines.ViewModelStoreProvider2;

import preconditions.PreconditionUtils;

import preferences.AppPreferences;

import producers.OwnerProducer;

/**
 * Fragment that builds its own dependency component on first use and injects two singletons once.
 * Tapping the clear-all button goes through a confirmation dialog.
 */
public final class ResetAppFragment extends Fragment implements GeneratedComponentManager {
    public FragmentContextWrapper hiltContext;
    public boolean isHiltContext;
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;

    public ReviewConverterHolder binding;

    public ConfirmDialog confirmDialog;

    public AnalyticsLogger resetDependency;

    public AppPreferences clearDependency;

    public ResetAppFragment() {
        // The view model resolves lazily in LazyThreadSafetyMode.NONE, with no locking. It must
        // therefore be read from one thread only.
        final FragmentProducer ownerProducer = new FragmentProducer(22, this);
        Lazy vmLazy = x8.a_2.G(LazyThreadSafetyMode.NONE, new OwnerProducer(ownerProducer, 15));

        viewModel = new ViewModelLazy(Reflection.getOrCreateKotlinClass(ResetAppViewModel.class),
                new ViewModelStoreProvider(vmLazy, 14),
                new ViewModelStoreProvider2(this, vmLazy, 14),
                new CreationExtrasProvider(vmLazy, 14));
    }

    public final ViewModelLazy viewModel;

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        final FragmentContextWrapper fragmentContextWrapper = hiltContext;
        // Fails fast if a fragment that already has a wrapper is attached to a different activity.
        // A first attach, with no wrapper yet, always passes.
        PreconditionUtils.checkState(
                fragmentContextWrapper == null
                        || FragmentComponentManager.findActivity(fragmentContextWrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments"
                        + " should not be retained.");
        // The wrapper is created before injection. Both steps are guarded, so running both
        // onAttach overloads for one attach does the work only once.
        initHiltContext();
        injectDependencies();
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initHiltContext();
        injectDependencies();
    }


    // Inflates the layout and binds the required child views.
    @Override
    public final View D(LayoutInflater inflater, ViewGroup container) {
        x8.a_2.o(inflater, "inflater");

        View rootView = inflater.inflate(R.layout.fragment_reset_app, container, false);
        // id always holds the last view looked up. If a lookup fails, the exception names that
        // view's resource.
        int id = R.id.attention_text_view;
        TextView attentionTextView = (TextView) c_2.N(rootView, id);
        if (attentionTextView != null) {
            id = R.id.clear_all_button;
            MaterialButton clearAll = (MaterialButton) c_2.N(rootView, id);
            if (clearAll != null) {
                id = R.id.header_view;
                HeaderView headerView = (HeaderView) c_2.N(rootView, id);
                if (headerView != null) {
                    id = R.id.illustration_image_view;
                    ImageView image = (ImageView) c_2.N(rootView, id);
                    if (image != null) {
                        id = R.id.loading_layout;
                        ConstraintLayout loadingLayout = (ConstraintLayout) c_2.N(rootView, id);
                        if (loadingLayout != null) {
                            id = R.id.note_text_view;
                            TextView noteTextView = (TextView) c_2.N(rootView, id);
                            if (noteTextView != null) {
                                id = R.id.warning_text_view;
                                TextView warningTextView = (TextView) c_2.N(rootView, id);
                                if (warningTextView != null) {
                                    binding = new ReviewConverterHolder((ConstraintLayout) rootView, attentionTextView, clearAll, headerView, image, loadingLayout, noteTextView, warningTextView, 7);
                                    ConstraintLayout root = binding.getRoot();
                                    x8.a_2.n(root, "getRoot(...)");
                                    return root;
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when one of the lookups above returned null.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }


    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Views inflated by this fragment get the fragment-bound wrapper as their context.
        return inflater.cloneInContext(new FragmentContextWrapper(inflater, this));
    }


    @Override
    public final void O(View view) {
        x8.a_2.o(view, "view");

        // A new dialog is built on every view creation and replaces any earlier confirmDialog.
        DialogBuilder dialog = DialogFactory.createBuilder(requireContext());

        dialog.title = "Double Check!";
        dialog.message = "This action is not reversible and will reset the app to it's initial state";
        dialog.positiveButtonText = "Clear data";
        dialog.negativeButtonText = "Cancel";

        dialog.positiveAction = new DialogActionHandler(1, this);
        dialog.cancelAction = new DialogDismissLambda(5);

        confirmDialog = new ConfirmDialog(dialog);

        ReviewConverterHolder binding = this.binding;
        // binding is set in D. A null here means D did not run first.
        if (binding == null) {
            x8.a_2.S("binding");
            throw null;
        }
        ((MaterialButton) binding.clearAllButton).setOnClickListener(new l_2(this, 21));
    }


    public final void initHiltContext() {
        // Runs at most once per instance. isHiltContext records whether the original context was
        // Hilt-backed, which getContext relies on later.
        if (hiltContext == null) {
            Context superContext = super.getContext();
            hiltContext = new FragmentContextWrapper(superContext, this);
            isHiltContext = PreconditionUtils.isHiltContext(super.getContext());
        }
    }

    public final void injectDependencies() {
        // The flag is set before the lookup. A lookup that throws is therefore never retried.
        if (injected) {
            return;
        }
        injected = true;
        ResetAppEntryPoint entryPoint = (ResetAppEntryPoint) generatedComponent();
        SingletonComponent singletonComponent = ((FragmentComponent) entryPoint).singletonComponent;
        resetDependency = (AnalyticsLogger) singletonComponent.preferencesProvider.get();
        clearDependency = (AppPreferences) singletonComponent.repositoryProvider.get();
    }


    @Override
    public final Object generatedComponent() {
        // Double-checked locking. The volatile field lets the unlocked read see a fully built
        // manager, and the lock ensures only one is ever created.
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
        return x8.a_2.z(this, super.getDefaultViewModelProviderFactory());
    }


    @Override
    public final Context getContext() {
        // Returns null only when the base context is gone and it was not Hilt-backed. Otherwise
        // the wrapper is returned even after detach.
        if (super.getContext() == null && !isHiltContext) {
            return null;
        }
        initHiltContext();
        return hiltContext;
    }
}
