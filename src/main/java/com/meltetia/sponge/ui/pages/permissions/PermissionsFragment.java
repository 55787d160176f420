/*
 * Asks for the media-read permissions that the running Android version needs, and moves on to the
 * home screen once all of them are granted. The constructor registers the permission launcher, and
 * onViewCreated launches the request straight away and sets the button's listener. onResume calls
 * hasAllPermissions and navigates when every permission is granted. onPause logs one of two
 * events, depending on that same check, together with the requestClicked flag. Hilt injection of
 * the analytics logger follows the same lazy component and context-wrapper pattern as the other
 * fragments.
 */
package com.meltetia.sponge.ui.pages.permissions;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager.FragmentContextWrapper;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.internal.GeneratedComponentManager;

import androidx.viewbinding.ViewBindings;
import androidx.navigation.fragment.NavHostFragment;
import com.google.android.material.button.MaterialButton;
import listeners.ScreenClickListener;
import com.sponge.app.R;

import app.analytics.AnalyticsLogger;
import app.di.FragmentComponent;
import bindings.PermissionsBinding;
import signin.ui.ResultCallbackAdapter;
import permission.PermissionsFragmentInjector;

import util.CoroutineResultUtils;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.android.flags.FragmentGetContextFix;

import androidx.activity.result.ActivityResultLauncher;

import androidx.activity.result.contract.ActivityResultContracts;

import androidx.core.content.ContextCompat;

import kotlin.Pair;

import androidx.core.os.BundleKt;

import androidx.navigation.ActionOnlyNavDirections;

import kotlin.jvm.internal.Intrinsics;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import androidx.fragment.app.Fragment;

public final class PermissionsFragment extends Fragment implements GeneratedComponentManager {
    /**
     * Monitor that guards the one-time creation of componentManager.
     */
    public final Object componentLock;
    public PermissionsBinding binding;
    public FragmentContextWrapper componentContext;
    public boolean getContextFixDisabled;
    public AnalyticsLogger analytics;
    public boolean injected;
    /**
     * Reported on every pause as the is_request_clicked event parameter.
     */
    public boolean requestClicked;
    public volatile FragmentComponentManager componentManager;
    /**
     * Launches the multiple-permission request; results go to the ResultCallbackAdapter built in
     * the constructor.
     */
    public final ActivityResultLauncher permissionLauncher;

    public PermissionsFragment() {
        this.componentLock = new Object();
        this.injected = false;

        // Registration happens in the constructor so that it comes before the fragment is created,
        // as registerForActivityResult requires.
        ActivityResultContracts.RequestMultiplePermissions contract = new ActivityResultContracts.RequestMultiplePermissions();

        ResultCallbackAdapter callback = new ResultCallbackAdapter(this, 2);
        permissionLauncher = this.registerForActivityResult(contract, callback);
    }
    /**
     * From Android 13 (TIRAMISU) on, storage reads use per-media permissions, so images and video
     * are requested separately, while older versions need only READ_EXTERNAL_STORAGE. For example,
     * SDK 33 returns two entries and SDK 32 returns one.
     */
    public static String[] getRequiredPermissions() {
        int sdk = Build.VERSION.SDK_INT;
        if (sdk >= Build.VERSION_CODES.TIRAMISU) return new String[]{"android.permission.READ_MEDIA_IMAGES", "android.permission.READ_MEDIA_VIDEO"};

        return new String[]{"android.permission.READ_EXTERNAL_STORAGE"};
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);

        FragmentContextWrapper wrapper = this.componentContext;
        // Rejects reattaching to a different activity; the first attach passes because the wrapper
        // is still null.
        Preconditions.checkArgument(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        this.initializeComponentContext();

        // Injects only on the first attach, even if both overloads run.
        if (this.injected) return;

        injected = true;
        FragmentComponent component = (FragmentComponent) (PermissionsFragmentInjector) this.generatedComponent();

        this.analytics = (AnalyticsLogger) component.singletonComponent.analyticsLoggerProvider.get();
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        this.initializeComponentContext();

        if (this.injected) return;

        this.injected = true;
        FragmentComponent component = (FragmentComponent) (PermissionsFragmentInjector) this.generatedComponent();

        this.analytics = (AnalyticsLogger) component.singletonComponent.analyticsLoggerProvider.get();
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");

        // Inflates with the fragment's own inflater, which onGetLayoutInflater wraps with the Hilt
        // context, rather than with the inflater parameter.
        LayoutInflater layoutInflater = this.getLayoutInflater();
        if (layoutInflater == null) {
            layoutInflater = this.onGetLayoutInflater(null);
            layoutInflater = this.getLayoutInflater();
        }

        View view = layoutInflater.inflate(R.layout.fragment_permissions, container, false);

        // Initialize
        int id = R.id.description_text_view;
        // Leaves the block at the first missing view
        do {
            // Each lookup stores its ID in id before searching, so a break leaves id naming the
            // missing view.
            TextView descriptionTextView = (TextView) ViewBindings.findChildViewById(view, id);
            if (descriptionTextView == null) break;
            id = R.id.icon_image_view;
            ImageView iconImageView = (ImageView) ViewBindings.findChildViewById(view, id);
            if (iconImageView == null) break;
            id = R.id.privacy_message_text_view;
            TextView privacyMessageTextView = (TextView) ViewBindings.findChildViewById(view, id);
            if (privacyMessageTextView == null) break;
            id = R.id.request_permissions_button;
            MaterialButton requestPermissionsButton = (MaterialButton) ViewBindings.findChildViewById(view, id);
            if (requestPermissionsButton == null) break;
            id = R.id.title_text_view;
            TextView titleTextView = (TextView) ViewBindings.findChildViewById(view, id);
            if (titleTextView == null) break;

            // Built only after all five lookups succeed; the root is the inflated view, cast to
            // ConstraintLayout.
            this.binding = new PermissionsBinding((ConstraintLayout) view, descriptionTextView, iconImageView, privacyMessageTextView, requestPermissionsButton, titleTextView, 14);

            ConstraintLayout root = binding.getRoot();
            Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
            return root;
        } while (false);
        // Reached only through a break; for example, if title_text_view is missing, the message
        // names it.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void onPause() {
        super.onPause();
        // Checked at each pause, so leaving the screen logs the permission state at that moment;
        // requireContext inside hasAllPermissions needs the fragment attached, which holds during
        // onPause.
        if(this.hasAllPermissions()) {
            String action = "permission_enabled";

            // Analytics
            AnalyticsLogger logger = this.analytics;
            if(logger == null) {
                Intrinsics.throwUninitializedPropertyAccessException("analytics");
                throw null;
            }

            // The boolean is boxed for the Pair, and bundleOf stores it as a boolean under
            // is_request_clicked.
            Object arg = this.requestClicked;
            Pair[] params = new Pair[] {new Pair("is_request_clicked", arg)};
            Bundle bundle = BundleKt.bundleOf(params);
            logger.logEvent(bundle, action);
            return;
        }

        // Same payload as above, under a different event name, because at least one permission is
        // missing.
        String action = "permission_left_disabled";

        AnalyticsLogger logger = this.analytics;
        if(logger == null) {
            Intrinsics.throwUninitializedPropertyAccessException("analytics");
            throw null;
        }

        Object arg = this.requestClicked;
        Pair[] params = new Pair[] {new Pair("is_request_clicked", arg)};
        Bundle bundle = BundleKt.bundleOf(params);
        logger.logEvent(bundle, action);
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater base = super.onGetLayoutInflater(savedInstanceState);
        // Clones the inflater with a Hilt-wrapped context, so inflated views can reach the
        // fragment's component.
        return base.cloneInContext(FragmentComponentManager.createContextWrapper(base, this));
    }

    @Override
    public final void onResume() {
        super.onResume();

        // Runs on every resume, so permissions granted while the fragment was paused lead straight
        // on to the home screen.
        if (this.hasAllPermissions()) {
            ActionOnlyNavDirections action = new ActionOnlyNavDirections(R.id.action_permissionsFragment_to_homeFragment);

            CoroutineResultUtils.navigate(NavHostFragment.findNavController(this), action);
        }
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");

        PermissionsBinding binding = this.binding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }

        // The request button's listener receives this fragment and the argument 18; its action is
        // defined in ScreenClickListener.
        binding.button.setOnClickListener(new ScreenClickListener(this, 18));

        String[] permissions = getRequiredPermissions();
        // Requests at once when the view is created, without waiting for the button; results
        // arrive in the callback registered in the constructor.
        permissionLauncher.launch(permissions);
    }

    public final void initializeComponentContext() {
        // Created once and then reused; getContext returns this wrapper.
        if (this.componentContext == null) {
            Context context = super.getContext();
            this.componentContext = (FragmentContextWrapper) FragmentComponentManager.createContextWrapper(context, this);
            this.getContextFixDisabled = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking: the outer test avoids the lock after creation, and the inner
        // test stops duplicate managers.
        if (this.componentManager == null) {
            synchronized(this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = new FragmentComponentManager(this);
                }
            }
        }

        return this.componentManager.generatedComponent();
    }

    @Override
    public final Context getContext() {
        // With a null base context and the fix enabled, returns null instead of the wrapper.
        if (super.getContext() == null && !this.getContextFixDisabled) return null;

        this.initializeComponentContext();
        return this.componentContext;
    }
    /**
     * All or nothing: one missing permission returns false. requireContext throws if the fragment
     * is not attached.
     */
    public final boolean hasAllPermissions() {
        // For example, on Android 13 or later with images granted but video denied, the loop
        // returns false on the second entry.
        String[] permissions = getRequiredPermissions();

        for (String perm : permissions) {
            // Permission check
            boolean hasPerm = ContextCompat.checkSelfPermission(requireContext(), perm) == PackageManager.PERMISSION_GRANTED;

            if (!hasPerm) {
                return false;
            }
        }

        return true;
    }
}
