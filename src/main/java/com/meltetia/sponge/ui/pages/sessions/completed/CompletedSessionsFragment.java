/*
 * Shows the pending sessions screen. The view is inflated and its views are bound by id, and a
 * loading shimmer covers the content. A coroutine on the IO dispatcher runs CompletedSessionsTask
 * with this fragment. Beside this runs the Hilt wiring: the first attach builds a context wrapper
 * tied to the fragment's component, the component is created lazily under a lock and cast to
 * CompletedSessionsComponent once, and layout inflation and ViewModel factories go through Hilt's
 * wrappers. onCreateView must run before onViewCreated, because the latter reads binding.
 */
package com.meltetia.sponge.ui.pages.sessions.completed;

import app.home.HomeListAdapter;

import androidx.lifecycle.LifecycleOwnerKt;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.ViewModelLazy;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import app.db.ReviewConverterHolder;

import androidx.viewbinding.ViewBindings;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.button.MaterialButton;
import listeners.ScreenClickListener;
import com.meltetia.sponge.ui.controls.header.HeaderView;
import com.sponge.app.R;

import app.sessions.completed.CompletedSessionsComponent;
import completedsessions.CompletedSessionsTask;

import dagger.hilt.internal.GeneratedComponentManager;

import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import androidx.fragment.app.Fragment;
import fragments.FragmentProducer;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager.FragmentContextWrapper;

import kotlin.jvm.internal.Intrinsics;
import kotlin.LazyKt;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import kotlin.LazyThreadSafetyMode;
import kotlin.Lazy;

import dagger.hilt.internal.Preconditions;
import dagger.hilt.android.flags.FragmentGetContextFix;

import producers.OwnerProducer;

import kotlin.jvm.internal.Reflection;

import app.action.coroutines.CreationExtrasProvider;
import app.action.coroutines.ViewModelStoreProvider;
import app.action.coroutines.ViewModelStoreProvider2;

public final class CompletedSessionsFragment extends Fragment implements GeneratedComponentManager {

    /**
     * Resolves CompletedSessionsViewModel on its first getValue(), taking the store, factory and
     * creation extras from the three providers built in the constructor.
     */
    public final ViewModelLazy viewModel;

    /**
     * Set only by onCreateView, which either assigns it or throws; onViewCreated dereferences it
     * without a check.
     */
    public ReviewConverterHolder binding;

    public HomeListAdapter adapter;

    /**
     * Built once by initializeComponentContext and kept for the fragment's life; getContext hands
     * it out instead of the plain host context.
     */
    public FragmentContextWrapper componentContext;

    /**
     * Read from the host context on first attach; when true, getContext keeps returning the
     * wrapper while the fragment is detached.
     */
    public boolean disableGetContextFix;

    /**
     * Volatile so the unlocked null check in generatedComponent sees a manager that another thread
     * has fully built.
     */
    public volatile FragmentComponentManager componentManager;

    public final Object componentManagerLock = new Object();

    /**
     * Guards the one-time component cast, since an ordinary attach goes through both onAttach
     * overloads.
     */
    public boolean injected = false;

    public CompletedSessionsFragment() {
        FragmentProducer ownerProducer = new FragmentProducer(
                19,
                this
        );
        // LazyThreadSafetyMode.NONE does no locking, so the first request for the owner must come
        // from a single thread; the owner is only computed when the ViewModel is first needed.
        Lazy viewModelLazy = LazyKt.lazy(
                LazyThreadSafetyMode.NONE,
                new OwnerProducer(
                        ownerProducer,
                        12
                )
        );
        // All three providers share one lazy owner, so store, factory and extras are all taken
        // from the same owner.
        viewModel = new ViewModelLazy(
                Reflection.getOrCreateKotlinClass(CompletedSessionsViewModel.class),
                new ViewModelStoreProvider(viewModelLazy, 11),
                new ViewModelStoreProvider2(this, viewModelLazy, 11),
                new CreationExtrasProvider(viewModelLazy, 11)
        );
    }

    @Override
    public final void onAttach(Activity activity) {
        // super sets the flag the framework checks after this callback.
        super.onAttach(activity);
        FragmentContextWrapper context = this.componentContext;
        // A null wrapper means this is the first attach and passes; otherwise the wrapper's
        // activity must be the one now attaching, or checkState throws IllegalStateException.
        Preconditions.checkState(context == null || FragmentComponentManager.findActivity(context) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        // Builds the wrapper only while it is still null, so a repeated attach reuses the first
        // one.
        initializeComponentContext();
        if (!injected) {
            injected = true;
            // The component only has to be castable to this fragment's entry point
            ((CompletedSessionsComponent) generatedComponent()).getClass();
        }
    }

    @Override
    public final void onAttach(Context context) {
        // AndroidX's onAttach(Context) also calls onAttach(Activity) when the host has an
        // activity, so the injected flag and the null-checked wrapper stop this work from running
        // twice.
        super.onAttach(context);
        initializeComponentContext();
        if (!injected) {
            injected = true;
            ((CompletedSessionsComponent) generatedComponent()).getClass();
        }
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View rootView = inflater.inflate(R.layout.fragment_completed_sessions, container, false);
        // id always holds the id currently being looked up, so a failed lookup reports exactly
        // that view. Lookups stop at the first null, in the order shown.
        int id = R.id.completed_sessions_recycler_view;
        RecyclerView completedSessionsRecyclerView = (RecyclerView) ViewBindings.findChildViewById(
                rootView,
                id
        );
        if (completedSessionsRecyclerView != null) {
            id = R.id.empty_completed_sessions_layout;
            ConstraintLayout emptyCompletedSessionsLayout = (ConstraintLayout) ViewBindings.findChildViewById(
                    rootView,
                    id
            );
            if (emptyCompletedSessionsLayout != null) {
                id = R.id.empty_message_text_view;
                TextView emptyMessageTextView = (TextView) ViewBindings.findChildViewById(
                        rootView,
                        id
                );
                if (emptyMessageTextView != null) {
                    id = R.id.header_view;
                    HeaderView headerView = (HeaderView) ViewBindings.findChildViewById(
                            rootView,
                            id
                    );
                    if (headerView != null) {
                        id = R.id.illustration_image_view;
                        ImageView illustrationImageView = (ImageView) ViewBindings.findChildViewById(
                                rootView,
                                id
                        );
                        if (illustrationImageView != null) {
                            id = R.id.loading_layout;
                            ShimmerFrameLayout loadingLayout = (ShimmerFrameLayout) ViewBindings.findChildViewById(
                                    rootView,
                                    id
                            );
                            if (loadingLayout != null) {
                                id = R.id.start_cleaning_button;
                                MaterialButton startCleaningButton = (MaterialButton) ViewBindings.findChildViewById(
                                        rootView,
                                        id
                                );
                                if (startCleaningButton != null) {
                                    // The binding keeps every view found above, so later code
                                    // reads them from its fields instead of searching the tree
                                    // again.
                                    this.binding = new ReviewConverterHolder(
                                            (ConstraintLayout) rootView,
                                            completedSessionsRecyclerView,
                                            emptyCompletedSessionsLayout,
                                            emptyMessageTextView,
                                            headerView,
                                            illustrationImageView,
                                            loadingLayout,
                                            startCleaningButton,
                                            5
                                    );
                                    View root = binding.getRoot();
                                    Intrinsics.checkNotNullExpressionValue(
                                            root,
                                            "getRoot(...)"
                                    );
                                    return root;
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only after a lookup returns null; for example, with header_view absent, id still
        // holds R.id.header_view and the message ends with that id's name in package:type/entry
        // form.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater inflater = super.onGetLayoutInflater(bundle);
        // The inflater is cloned over a context wrapped for this fragment, so views inflated
        // through it can reach the fragment's Hilt component.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        // The shimmer is shown and the list hidden before the task is launched, so loading is what
        // appears on screen first.
        Intrinsics.checkNotNullParameter(
                view,
                "view"
        );
        ((ShimmerFrameLayout) binding.loadingLayout).setVisibility(View.VISIBLE);
        ((RecyclerView) binding.recyclerView).setVisibility(View.GONE);
        // A fresh adapter is made each time the view is created, so a recreated RecyclerView never
        // shares an adapter with the old one.
        adapter = new HomeListAdapter(3);
        ((RecyclerView) binding.recyclerView).setAdapter(adapter);
        ((MaterialButton) binding.button).setOnClickListener(new ScreenClickListener(
                this,
                19
        ));
        // Runs on the IO dispatcher inside the fragment's lifecycleScope, which cancels the
        // coroutine when the fragment is destroyed; the task gets this fragment and a null
        // continuation.
        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this), Dispatchers.getIO(), CoroutineStart.DEFAULT,
                new CompletedSessionsTask(this, null));
    }

    /**
     * Calls super.getContext() instead of the override, because the override calls back into this
     * method and would recurse.
     */
    public final void initializeComponentContext() {
        if (componentContext == null) {
            Context context = super.getContext();
            componentContext = (FragmentContextWrapper) FragmentComponentManager.createContextWrapper(context, this);
            disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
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
        return componentManager.generatedComponent();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hilt's factory wraps the default one, so ViewModels Hilt knows about are built with
        // their injected dependencies and all others fall back to the default factory.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    // Returns null while detached unless the context fix is disabled
    @Override
    public final Context getContext() {
        FragmentContextWrapper wrapper;
        // With the fix disabled, a detached fragment still gets the wrapper cached from its most
        // recent attach.
        if (super.getContext() == null && !disableGetContextFix) {
            wrapper = null;
        } else {
            initializeComponentContext();
            wrapper = componentContext;
        }
        return wrapper;
    }
}
