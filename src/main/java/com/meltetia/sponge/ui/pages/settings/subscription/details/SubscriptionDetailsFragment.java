/*
 * A subscription details screen that switches between a shimmer loading state and an error state
 * with a retry button, hiding the content layout in both. onCreateView builds the binding.
 * onViewCreated then calls loadDetails, which switches to loading and launches
 * SubscriptionDetailsLoader in the fragment's lifecycle scope. showError fills the error texts and
 * routes retry taps to the given RetryAction. Every view access goes through getBinding, so any of
 * these methods called before onCreateView throws. A static list of five premium feature labels is
 * shared by all instances.
 */
package com.meltetia.sponge.ui.pages.settings.subscription.details;

import app.ui.resetpassword.HiltFragmentBase;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.lifecycle.ViewModelLazy;
import androidx.recyclerview.widget.RecyclerView;

import bindings.SubscriptionDetailsBinding;

import androidx.viewbinding.ViewBindings;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.meltetia.sponge.ui.controls.header.HeaderView;
import com.sponge.app.R;

import features.FeatureItem;

import fragments.FragmentProducer;

import java.util.List;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import app.action.coroutines.CreationExtrasProvider;
import app.action.coroutines.ViewModelStoreProvider;
import app.action.coroutines.ViewModelStoreProvider2;

import producers.OwnerProducer;

import app.subscription.details.RetryAction;
import subscriptiondetails.RetryClickListener;
import app.subscription.details.SubscriptionDetailsLoader;

public final class SubscriptionDetailsFragment extends HiltFragmentBase {
    /**
     * Set once in onCreateView and not cleared in this class; read only through getBinding, which
     * throws while it is null.
     */
    public SubscriptionDetailsBinding binding;
    /**
     * ViewModelLazy fetches or builds the view model the first time its value is read, using the
     * store, factory and extras derived from the owner lazy set up in the constructor.
     */
    public final ViewModelLazy<SubscriptionDetailsViewModel> viewModel;

    /**
     * Static, so one read-only list of five entries is shared by every instance; the entries keep
     * this order.
     */
    public static final List<FeatureItem> features = CollectionsKt.listOf(new FeatureItem[]{
            new FeatureItem("Album wise cleaning"),
            new FeatureItem("Sort images by name, date or size"),
            new FeatureItem("Share images while cleaning"),
            new FeatureItem("Support for cleaning videos"),
            new FeatureItem("Exciting future premium features...")});

    public SubscriptionDetailsFragment() {
        super(1);

        final FragmentProducer ownerProducer = new FragmentProducer(23, this);
        // The owner is computed on first use without locking (NONE), so that first use must stay
        // on one thread.
        Lazy vmLazy = LazyKt.lazy(LazyThreadSafetyMode.NONE, new OwnerProducer(ownerProducer, 16));

        viewModel = new ViewModelLazy(Reflection.getOrCreateKotlinClass(SubscriptionDetailsViewModel.class),
                new ViewModelStoreProvider(vmLazy, 15),
                new ViewModelStoreProvider2(this, vmLazy, 15),
                new CreationExtrasProvider(vmLazy, 15));
    }

    // Shows the error state with the given texts and a retry button.
    public final void showError(String title, String description,
            RetryAction retryAction) {
        SubscriptionDetailsFragment fragment = this;
        // getBinding throws if the view has not been created, so this must run between onCreateView and view
        // destruction.
        View contentLayout = fragment.getBinding().contentLayout;
        Intrinsics.checkNotNullExpressionValue(contentLayout, "contentLayout");
        // Content and loading are hidden so only the error state remains visible.
        contentLayout.setVisibility(View.GONE);
        // Loading is hidden too, so the shimmer from loadDetails does not stay visible next to the
        // error.
        View loadingLayout = fragment.getBinding().loadingLayout;
        Intrinsics.checkNotNullExpressionValue(loadingLayout, "loadingLayout");
        loadingLayout.setVisibility(View.GONE);
        View errorLayout = fragment.getBinding().errorLayout;
        Intrinsics.checkNotNullExpressionValue(errorLayout, "errorLayout");
        errorLayout.setVisibility(View.VISIBLE);
        // The title and description go in as the caller passed them; TextView shows a null text as
        // empty.
        fragment.getBinding().errorTitleTextView.setText(title);
        fragment.getBinding().errorDescriptionTextView.setText(description);
        View retryButton = fragment.getBinding().retryButton;
        Intrinsics.checkNotNullExpressionValue(retryButton, "retryButton");
        // The retry button is made visible on every call, whatever an earlier call left behind.
        retryButton.setVisibility(View.VISIBLE);
        SubscriptionDetailsBinding subscriptionDetailsBinding = fragment.getBinding();
        // setOnClickListener keeps one listener, so each call replaces the previous retry action
        // with this one.
        RetryClickListener retryClickListener = new RetryClickListener(retryAction, 0);
        subscriptionDetailsBinding.retryButton.setOnClickListener(retryClickListener);
    }

    // Inflates the layout and binds the required child views.
    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");

        // Inflated without attaching to container; the fragment manager adds the returned root
        // itself.
        View rootView = inflater.inflate(R.layout.fragment_subscription_details, container, false);
        int id = R.id.confetti_image_view;
        ImageView confetti = (ImageView) ViewBindings.findChildViewById(rootView, id);
        if (confetti != null) {
            id = R.id.content_layout;
            ConstraintLayout contentLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
            if (contentLayout != null) {
                id = R.id.duration_text_view;
                TextView duration = (TextView) ViewBindings.findChildViewById(rootView, id);
                if (duration != null) {
                    id = R.id.error_description_text_view;
                    TextView errorDescriptionTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
                    if (errorDescriptionTextView != null) {
                        id = R.id.error_layout;
                        ConstraintLayout errorLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
                        if (errorLayout != null) {
                            id = R.id.error_title_text_view;
                            TextView errorTitleTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
                            if (errorTitleTextView != null) {
                                id = R.id.failed_status_icon_card_view;
                                MaterialCardView failedStatusIconCardView = (MaterialCardView) ViewBindings.findChildViewById(rootView, id);
                                if (failedStatusIconCardView != null) {
                                    id = R.id.features_list_recycler_view;
                                    RecyclerView featuresListRecyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
                                    if (featuresListRecyclerView != null) {
                                        id = R.id.header_view;
                                        HeaderView headerView = (HeaderView) ViewBindings.findChildViewById(rootView, id);
                                        if (headerView != null) {
                                            id = R.id.loading_layout;
                                            ShimmerFrameLayout loadingLayout = (ShimmerFrameLayout) ViewBindings.findChildViewById(rootView, id);
                                            if (loadingLayout != null) {
                                                id = R.id.premium_details_card_view;
                                                MaterialCardView premiumDetailsCardView = (MaterialCardView) ViewBindings.findChildViewById(rootView, id);
                                                if (premiumDetailsCardView != null) {
                                                    id = R.id.premium_features_title_text_view;
                                                    TextView featuresTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                    if (featuresTitle != null) {
                                                        id = R.id.premium_icon_image_view;
                                                        ImageView premiumIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
                                                        if (premiumIcon != null) {
                                                            id = R.id.premium_ribbon_image_view;
                                                            ImageView premiumRibbon = (ImageView) ViewBindings.findChildViewById(rootView, id);
                                                            if (premiumRibbon != null) {
                                                                id = R.id.premium_status_text_view;
                                                                TextView premiumStatusTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                                if (premiumStatusTextView != null) {
                                                                    id = R.id.premium_text_view;
                                                                    TextView premiumTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                                    if (premiumTextView != null) {
                                                                        id = R.id.retry_button;
                                                                        MaterialButton retryButton = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
                                                                        if (retryButton != null) {
                                                                            id = R.id.ribbon_center_guideline;
                                                                            // The guideline is looked up as a plain View; only
                                                                            // its presence is checked.
                                                                            View premiumRibbonCenter = ViewBindings.findChildViewById(rootView, id);
                                                                            if (premiumRibbonCenter != null) {
                                                                                // Only ten of the eighteen children found above go
                                                                                // into the binding, in this argument order; the
                                                                                // other eight are looked up only so a layout lacking
                                                                                // any of them fails here.
                                                                                binding = new SubscriptionDetailsBinding((ConstraintLayout) rootView, contentLayout, duration, errorDescriptionTextView, errorLayout, errorTitleTextView, featuresListRecyclerView, loadingLayout, premiumDetailsCardView, premiumStatusTextView, retryButton);
                                                                                // binding was assigned on the line above, so
                                                                                // getBinding cannot throw here.
                                                                                ConstraintLayout root = getBinding().getRoot();
                                                                                Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
                                                                                return root;
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // id is updated before each lookup, so it names the first missing child: if error_layout
        // were absent, the nested checks stop at its null result with id equal to
        // R.id.error_layout.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    /**
     * Never returns null. Before onCreateView assigns binding it throws instead.
     */
    public final SubscriptionDetailsBinding getBinding() {
        SubscriptionDetailsBinding subscriptionDetailsBinding = binding;
        if (subscriptionDetailsBinding != null) {
            return subscriptionDetailsBinding;
        }
        // throwUninitializedPropertyAccessException always throws; the throw null after it is
        // never reached and only ends the method for Java's flow rules.
        Intrinsics.throwUninitializedPropertyAccessException("binding");
        throw null;
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");

        // onViewCreated runs each time the view is created, so a recreated view, for example after
        // returning from the back stack, starts a new load.
        loadDetails();
    }


    // Shows the loading state and starts loading the subscription details.
    public final void loadDetails() {
        View contentLayout = this.getBinding().contentLayout;
        Intrinsics.checkNotNullExpressionValue(contentLayout, "contentLayout");
        // Loading state: content and error become GONE and the shimmer becomes VISIBLE.
        contentLayout.setVisibility(View.GONE);
        View loadingLayout = this.getBinding().loadingLayout;
        Intrinsics.checkNotNullExpressionValue(loadingLayout, "loadingLayout");
        loadingLayout.setVisibility(View.VISIBLE);
        View errorLayout = this.getBinding().errorLayout;
        Intrinsics.checkNotNullExpressionValue(errorLayout, "errorLayout");
        errorLayout.setVisibility(View.GONE);
        // Started in the fragment's lifecycleScope with DEFAULT start, so it is scheduled at once
        // and cancelled when the fragment itself, not just its view, is destroyed. Each call
        // builds a new SubscriptionDetailsLoader; the lambda ignores the scope and passes on only
        // the continuation.
        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> new SubscriptionDetailsLoader(this).load(continuation));
    }
}
