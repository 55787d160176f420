package com.meltetia.sponge.ui.pages.permissions;

import hilt.FragmentComponentManager;
import hilt.FragmentContextWrapper;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.z0_2;

import components.ComponentProvider;

import com.bumptech.glide.c_2;
import com.bumptech.glide.d_2;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.datepicker.l_2;
import com.sponge.app.R;

import app.analytics.AnalyticsLogger;
import app.di.FragmentComponent;
import bindings.PermissionsBinding;
import signin.ui.ResultCallbackAdapter;
import permission.PermissionsFragmentInjector;

import util.CoroutineResultUtils;
import util.PreconditionUtils;

import results.ResultLauncher;

import contracts.RequestPermissionsContract;

import compat.ContextUtils;

import pairs.IdOptionPair;

import bundles.AnalyticsBundles;

import navigation.NavAction;

import checks.RuntimeChecks;

import fragments.BaseFragment;

/**
 * Asks for media read permissions and logs on every pause whether they ended up granted. Once all
 * are held, it moves on to the home screen.
 */
public final class PermissionsFragment extends BaseFragment implements ComponentProvider {
    public static final int INITIAL_STATE = 0;

    public final Object componentLock;
    public PermissionsBinding binding;
    public FragmentContextWrapper componentManager;
    public boolean contextInitialized;
    public AnalyticsLogger analytics;
    public boolean injected;
    public boolean requestClicked;
    public volatile FragmentComponentManager componentGenerator;
    public final ResultLauncher permissionLauncher;

    public PermissionsFragment() {
        this.componentLock = new Object();
        this.injected = false;

        RequestPermissionsContract contract = new RequestPermissionsContract();

        ResultCallbackAdapter cb = new ResultCallbackAdapter(this, 2);
        // registerForActivityResult must run before the fragment is created, which is why the
        // launcher is registered in the constructor. The permission results arrive in the adapter
        // callback.
        permissionLauncher = this.registerForActivityResult(cb, contract);
    }
    public static String[] getRequiredPermissions() {
        // API 33 and above need both per-media permissions. Older versions need only external
        // storage read.
        int sdk = Build.VERSION.SDK_INT;
        if (sdk >= 33) return new String[]{"android.permission.READ_MEDIA_IMAGES", "android.permission.READ_MEDIA_VIDEO"};

        return new String[]{"android.permission.READ_EXTERNAL_STORAGE"};
    }

    @Override
    public final void onAttach(Activity activity) {
        mCalled = true;

        FragmentContextWrapper wrapper = this.componentManager;
        PreconditionUtils.checkArgument(wrapper == null || FragmentComponentManager.unwrap(wrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        this.ensureComponent();

        // Both onAttach overloads may run for one attach. Injection happens once.
        if (this.injected) return;

        injected = true;
        FragmentComponent comp = (FragmentComponent) (PermissionsFragmentInjector) this.generatedComponent();

        this.analytics = (AnalyticsLogger) comp.singletonComponent.analyticsProvider.get();
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        this.ensureComponent();

        if (this.injected) return;

        this.injected = true;
        FragmentComponent comp = (FragmentComponent) (PermissionsFragmentInjector) this.generatedComponent();

        this.analytics = (AnalyticsLogger) comp.singletonComponent.analyticsProvider.get();
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container) {
        RuntimeChecks.checkNotNullParameter(inflater, "inflater");

        // The view is inflated with the fragment's own inflater. If none is cached yet, it is
        // built through onGetLayoutInflater and stored, so it carries the context wrapper.
        LayoutInflater layoutInflater = this.mLayoutInflater;
        if (layoutInflater == null) {
            layoutInflater = this.onGetLayoutInflater(null);
            this.mLayoutInflater = layoutInflater;
        }

        View view = layoutInflater.inflate(R.layout.fragment_permissions, container, false);

        // Initialize
        int componentId = R.id.description_text_view;
        // Leaves the block at the first missing view
        do {
            TextView descriptionEl = (TextView) c_2.N(view, componentId);
            if (descriptionEl == null) break;
            componentId = R.id.icon_image_view;
            ImageView imageView = (ImageView) c_2.N(view, componentId);
            if (imageView == null) break;
            componentId = R.id.privacy_message_text_view;
            TextView messageEl = (TextView) c_2.N(view, componentId);
            if (messageEl == null) break;
            componentId = R.id.request_permissions_button;
            MaterialButton button = (MaterialButton) c_2.N(view, componentId);
            if (button == null) break;
            componentId = R.id.title_text_view;
            TextView titleEl = (TextView) c_2.N(view, componentId);
            if (titleEl == null) break;

            this.binding = new PermissionsBinding((ConstraintLayout) view, descriptionEl, imageView, messageEl, button, titleEl, 14);

            ConstraintLayout root = binding.getRoot();
            RuntimeChecks.checkNotNullExpressionValue(root, "getRoot(...)");
            return root;
        } while (false);
        String resourceName = view.getResources().getResourceName(componentId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void onPause() {
        mCalled = true;
        // An event is logged on every pause. The event name says whether all permissions are held,
        // and requestClicked is sent with it as a boxed Boolean.
        if(this.hasAllPermissions()) {
            String action = "permission_enabled";

            // Analytics
            AnalyticsLogger logger = this.analytics;
            if(logger == null) {
                RuntimeChecks.throwUninitializedPropertyAccessException("analytics");
                throw null;
            }

            Object arg = this.requestClicked;
            IdOptionPair[] params = new IdOptionPair[] {new IdOptionPair("is_request_clicked", arg)};
            Bundle bundle = AnalyticsBundles.of(params);
            logger.logEvent(bundle, action);
            return;
        }

        String action = "permission_left_disabled";

        AnalyticsLogger logger = this.analytics;
        if(logger == null) {
            RuntimeChecks.throwUninitializedPropertyAccessException("analytics");
            throw null;
        }

        Object arg = this.requestClicked;
        IdOptionPair[] params = new IdOptionPair[] {new IdOptionPair("is_request_clicked", arg)};
        Bundle bundle = AnalyticsBundles.of(params);
        logger.logEvent(bundle, action);
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater base = super.onGetLayoutInflater(savedInstanceState);
        return base.cloneInContext(new FragmentContextWrapper(base, this));
    }

    @Override
    public final void onResume() {
        mCalled = true;

        // The check runs on every resume, so permissions granted while the app was in the
        // background also move the user on.
        if (this.hasAllPermissions()) {
            NavAction action = new NavAction(R.id.action_permissionsFragment_to_homeFragment);

            CoroutineResultUtils.navigate(d_2.L(this), action);
        }
    }

    @Override
    public final void onViewCreated(View view) {
        RuntimeChecks.checkNotNullParameter(view, "view");

        PermissionsBinding binding2 = this.binding;
        if (binding2 == null) {
            RuntimeChecks.throwUninitializedPropertyAccessException("binding");
            throw null;
        }

        ((MaterialButton) binding2.button).setOnClickListener(new l_2(this, 18));

        // The request starts as soon as the view exists, without waiting for the button.
        String[] permissions = getRequiredPermissions();
        permissionLauncher.launch(permissions);
    }

    public final void ensureComponent() {
        if (this.componentManager == null) {
            Context context = super.getContext();
            this.componentManager = new FragmentContextWrapper(context, this);
            this.contextInitialized = PreconditionUtils.isAttached(super.getContext());
        }
    }

    @Override
    public final z0_2 getDefaultViewModelProviderFactory() {
        return RuntimeChecks.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final Object generatedComponent() {
        if (this.componentGenerator == null) {
            synchronized(this.componentLock) {
                if (this.componentGenerator == null) {
                    this.componentGenerator = new FragmentComponentManager(this);
                }
            }
        }

        return this.componentGenerator.generatedComponent();
    }

    @Override
    public final Context getContext() {
        if (super.getContext() == null && !this.contextInitialized) return null;

        this.ensureComponent();
        return this.componentManager;
    }
    /**
     * All or nothing: one missing permission returns false. The comparison to 0 tests for
     * PERMISSION_GRANTED, and requireContext throws if the fragment is not attached.
     */
    public final boolean hasAllPermissions() {
        String[] permissions = getRequiredPermissions();

        for (String perm : permissions) {
            // Permission check
            boolean hasPerm = ContextUtils.checkSelfPermission(requireContext(), perm) == 0;

            if (!hasPerm) {
                return false;
            }
        }

        return true;
    }
}
