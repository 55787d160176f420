/*
 * Shows the pending sessions screen. The view is inflated and its views are bound by id, and a
 * loading shimmer covers the content. A coroutine on the IO dispatcher runs PendingSessionsTask
 * with this fragment, and a CallbackDispatcher is set as the list adapter's listener. The Hilt
 * side works the same way in both overloads: a context wrapper is built once on attach, the
 * component is created lazily under a lock and cast to SessionsComponent once, and inflation and
 * ViewModel factories are routed through Hilt. onViewCreated needs the binding that onCreateView
 * sets.
 */
package com.meltetia.sponge.ui.pages.sessions.pending;

import app.home.HomeListAdapter;

import androidx.lifecycle.LifecycleOwnerKt;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.sponge.app.databinding.FragmentPendingSessionsBinding;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.ViewModelLazy;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import app.imagelist.CallbackDispatcher;

import androidx.viewbinding.ViewBindings;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.card.MaterialCardView;
import listeners.ScreenClickListener;
import com.meltetia.sponge.ui.controls.header.HeaderView;
import com.sponge.app.R;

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

import app.sessions.SessionsComponent;
import pendingsessions.PendingSessionsTask;

import dagger.hilt.internal.Preconditions;
import dagger.hilt.android.flags.FragmentGetContextFix;

import producers.OwnerProducer;

import kotlin.jvm.internal.Reflection;

import app.action.coroutines.CreationExtrasProvider;
import app.action.coroutines.ViewModelStoreProvider;
import app.action.coroutines.ViewModelStoreProvider2;

public final class PendingSessionsFragment extends Fragment implements GeneratedComponentManager {

    /**
     * Lazily resolves PendingSessionsViewModel; the first getValue() in onViewCreated is what
     * creates or fetches it.
     */
    public final ViewModelLazy viewModel;

    /**
     * Assigned only in onCreateView, which throws if any view is missing, so once onCreateView
     * returns every field of the binding is non-null.
     */
    public FragmentPendingSessionsBinding binding;

    public HomeListAdapter adapter;

    /**
     * Created on first attach and reused afterwards; this is the context that getContext returns.
     */
    public FragmentContextWrapper componentContext;

    /**
     * Captured once from the host context; when true, getContext returns the cached wrapper even
     * while detached.
     */
    public boolean disableGetContextFix;

    /**
     * Volatile so that a thread skipping the lock still sees a manager fully built by another
     * thread.
     */
    public volatile FragmentComponentManager componentManager;

    public final Object componentManagerLock = new Object();

    /**
     * Makes the SessionsComponent cast run once, even though both onAttach overloads reach it on a
     * normal attach.
     */
    public boolean injected = false;

    public PendingSessionsFragment() {
        FragmentProducer ownerProducer = new FragmentProducer(
                20,
                this
        );
        // The owner is computed without synchronization on first use, so the ViewModel should
        // first be requested from the main thread.
        Lazy viewModelLazy = LazyKt.lazy(
                LazyThreadSafetyMode.NONE,
                new OwnerProducer(
                        ownerProducer,
                        13
                )
        );
        // The store, factory and extras providers all read the same lazy owner.
        viewModel = new ViewModelLazy(
                Reflection.getOrCreateKotlinClass(PendingSessionsViewModel.class),
                new ViewModelStoreProvider(viewModelLazy, 12),
                new ViewModelStoreProvider2(this, viewModelLazy, 12),
                new CreationExtrasProvider(viewModelLazy, 12)
        );
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        FragmentContextWrapper context = this.componentContext;
        // Passes on the first attach, when there is no wrapper yet; on a later attach the wrapper
        // must belong to the same activity, or an IllegalStateException is thrown.
        Preconditions.checkState(context == null || FragmentComponentManager.findActivity(context) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeComponentContext();
        if (!injected) {
            injected = true;
            // The component only has to be castable to this fragment's entry point
            ((SessionsComponent) generatedComponent()).getClass();
        }
    }

    @Override
    public final void onAttach(Context context) {
        // The framework's onAttach(Context) also calls onAttach(Activity) when there is an
        // activity, which is why both overloads do guarded, repeat-safe work.
        super.onAttach(context);
        initializeComponentContext();
        if (!injected) {
            injected = true;
            ((SessionsComponent) generatedComponent()).getClass();
        }
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Not attached to container here; the fragment manager adds the returned root itself.
        View rootView = inflater.inflate(R.layout.fragment_pending_sessions, container, false);
        // id tracks the id being looked up, so the exception names the first missing view,
        // checked in the order shown.
        int id = R.id.content_layout;
        ConstraintLayout contentLayout = (ConstraintLayout) ViewBindings.findChildViewById(
                rootView,
                id
        );
        if (contentLayout != null) {
            id = R.id.header_view;
            HeaderView headerView = (HeaderView) ViewBindings.findChildViewById(
                    rootView,
                    id
            );
            if (headerView != null) {
                id = R.id.in_progress_recycler_view;
                RecyclerView inProgressRecyclerView = (RecyclerView) ViewBindings.findChildViewById(
                        rootView,
                        id
                );
                if (inProgressRecyclerView != null) {
                    id = R.id.loading_layout;
                    ShimmerFrameLayout loadingLayout = (ShimmerFrameLayout) ViewBindings.findChildViewById(
                            rootView,
                            id
                    );
                    if (loadingLayout != null) {
                        id = R.id.show_completed_button;
                        MaterialCardView showCompletedButton = (MaterialCardView) ViewBindings.findChildViewById(
                                rootView,
                                id
                        );
                        if (showCompletedButton != null) {
                            id = R.id.show_completed_text_view;
                            TextView showCompletedTextView = (TextView) ViewBindings.findChildViewById(
                                    rootView,
                                    id
                            );
                            if (showCompletedTextView != null) {
                                // Keeps the six views found above, so onViewCreated can use them
                                // without further lookups.
                                this.binding = new FragmentPendingSessionsBinding(
                                        (ConstraintLayout) rootView,
                                        contentLayout,
                                        headerView,
                                        inProgressRecyclerView,
                                        loadingLayout,
                                        showCompletedButton,
                                        showCompletedTextView
                                );
                                ConstraintLayout root = binding.getRoot();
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
        // Only reached when a lookup fails; for example, if in_progress_recycler_view is absent,
        // id holds R.id.in_progress_recycler_view and its full resource name is appended to the
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater inflater = super.onGetLayoutInflater(bundle);
        // Views inflated through this fragment's inflater get a context wrapped for the fragment,
        // which lets them reach its Hilt component.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(
                view,
                "view"
        );
        // Reading the value here makes the ViewModel exist before the task is launched below.
        PendingSessionsViewModel vm = (PendingSessionsViewModel) viewModel.getValue();
        // The whole content layout is hidden, not just the list, so only the shimmer shows until
        // the loading state is changed.
        binding.loadingLayout.setVisibility(View.VISIBLE);
        binding.contentLayout.setVisibility(View.GONE);
        // A new adapter is bound on each view creation, so a recreated view does not reuse the old
        // one.
        adapter = new HomeListAdapter(4);
        binding.inProgressRecyclerView.setAdapter(adapter);
        new HomeListAdapter(3);
        binding.showCompletedButton.setOnClickListener(new ScreenClickListener(
                this,
                20
        ));
        // The task runs on the IO dispatcher in the fragment's lifecycleScope and is cancelled
        // when the fragment is destroyed.
        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this), Dispatchers.getIO(), CoroutineStart.DEFAULT,
                new PendingSessionsTask(this, null));
        // The callback is built with this fragment, so whatever the adapter reports through its
        // listener is handled with this fragment as its target.
        CallbackDispatcher callback = new CallbackDispatcher(
                this,
                3
        );
        // Every adapter mode stores the callback in the same field
        switch (adapter.viewType) {
            case 0:
                adapter.listener = callback;
                break;
            default:
                adapter.listener = callback;
                break;
        }
    }

    /**
     * Uses super.getContext() because the overridden getContext calls this method, and calling it
     * here would loop.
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
        // The outer null check avoids locking on every call; the inner one, made under the lock,
        // keeps a second manager from being built.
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
        // Hilt's factory wraps the default factory, so Hilt-provided ViewModels get their
        // dependencies and any others are built by the default factory.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    // Returns null while detached unless the context fix is disabled
    @Override
    public final Context getContext() {
        FragmentContextWrapper wrapper;
        // When the fix is disabled, a detached fragment still gets back the wrapper built at its
        // last attach.
        if (super.getContext() == null && !disableGetContextFix) {
            wrapper = null;
        } else {
            initializeComponentContext();
            wrapper = componentContext;
        }
        return wrapper;
    }
}
