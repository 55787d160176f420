package com.meltetia.sponge.ui.pages.settings.subscription.details;

import app.ui.resetpassword.HiltFragmentBase;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.ViewModelLazy;
import androidx.recyclerview.widget.RecyclerView;

import bindings.SubscriptionDetailsBinding;

import com.bumptech.glide.c_2;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.meltetia.sponge.ui.controls.header.HeaderView;
import com.sponge.app.R;

import features.SubscriptionFeature;

import fragmentsupport.FragmentProducer;

import java.util.List;

import kotlin.Lazy;
import kotlin.LazyThreadSafetyMode;
import kotlin.jvm.internal.Reflection;

import app.action.coroutines.CreationExtrasProvider;
import app.action.coroutines.ViewModelStoreProvider;
import app.action.coroutines.ViewModelStoreProvider2;

import producers.OwnerProducer;

import scopes.AnalyticsBundles;

import app.subscription.details.RetryAction;
import subscriptiondetails.RetryClickListener;
import app.subscription.details.SubscriptionDetailsLoader;

/**
 * Subscription details screen. Exactly one of the content, loading and error layouts is shown at a
 * time.
 */
public final class SubscriptionDetailsFragment extends HiltFragmentBase {
    public SubscriptionDetailsBinding binding;
    public final ViewModelLazy viewModel;

    /**
     * Fixed feature labels, static and shared by every instance of the fragment.
     */
    public static final List<SubscriptionFeature> features = x8.a_2.I(new SubscriptionFeature[]{
            new SubscriptionFeature("Album wise cleaning"),
            new SubscriptionFeature("Sort images by name, date or size"),
            new SubscriptionFeature("Share images while cleaning"),
            new SubscriptionFeature("Support for cleaning videos"),
            new SubscriptionFeature("Exciting future premium features...")});

    public SubscriptionDetailsFragment() {
        super(1);

        final FragmentProducer ownerProducer = new FragmentProducer(23, this);
        // The view model resolves lazily in LazyThreadSafetyMode.NONE, with no locking. It must
        // therefore be read from one thread only.
        Lazy vmLazy = x8.a_2.G(LazyThreadSafetyMode.NONE, new OwnerProducer(ownerProducer, 16));

        viewModel = new ViewModelLazy(Reflection.getOrCreateKotlinClass(SubscriptionDetailsViewModel.class),
                new ViewModelStoreProvider(vmLazy, 15),
                new ViewModelStoreProvider2(this, vmLazy, 15),
                new CreationExtrasProvider(vmLazy, 15));
    }

    // Shows the error state with the given texts and a retry button.
    public static final void showError(SubscriptionDetailsFragment fragment, String title, String description,
            RetryAction retryAction) {
        // getBinding throws if the view has not been created, so this must run between D and view
        // destruction.
        View contentLayout = fragment.getBinding().contentLayout;
        x8.a_2.n(contentLayout, "contentLayout");
        // 8 is View.GONE and 0 is View.VISIBLE. Content and loading are hidden so only the error
        // state remains visible.
        contentLayout.setVisibility(8);
        View loadingLayout = fragment.getBinding().loadingLayout;
        x8.a_2.n(loadingLayout, "loadingLayout");
        loadingLayout.setVisibility(8);
        View errorLayout = fragment.getBinding().errorLayout;
        x8.a_2.n(errorLayout, "errorLayout");
        errorLayout.setVisibility(0);
        fragment.getBinding().errorTitleTextView.setText(title);
        fragment.getBinding().errorDescriptionTextView.setText(description);
        View retryButton = fragment.getBinding().retryButton;
        x8.a_2.n(retryButton, "retryButton");
        // The retry button is made visible on every error, even if something hid it earlier.
        retryButton.setVisibility(0);
        SubscriptionDetailsBinding subscriptionDetailsBinding = fragment.getBinding();
        // Replaces any previous listener. A tap runs only the retryAction from the latest error.
        RetryClickListener retryClickListener = new RetryClickListener(retryAction, 0);
        subscriptionDetailsBinding.retryButton.setOnClickListener(retryClickListener);
    }

    // Inflates the layout and binds the required child views.
    @Override
    public final View D(LayoutInflater inflater, ViewGroup container) {
        x8.a_2.o(inflater, "inflater");

        View rootView = inflater.inflate(R.layout.fragment_subscription_details, container, false);
        // id always holds the last view looked up. If, for example, retry_button is absent, the
        // exception names that resource.
        int id = R.id.confetti_image_view;
        ImageView confetti = (ImageView) c_2.N(rootView, id);
        if (confetti != null) {
            id = R.id.content_layout;
            ConstraintLayout contentLayout = (ConstraintLayout) c_2.N(rootView, id);
            if (contentLayout != null) {
                id = R.id.duration_text_view;
                TextView duration = (TextView) c_2.N(rootView, id);
                if (duration != null) {
                    id = R.id.error_description_text_view;
                    TextView errorDescriptionTextView = (TextView) c_2.N(rootView, id);
                    if (errorDescriptionTextView != null) {
                        id = R.id.error_layout;
                        ConstraintLayout errorLayout = (ConstraintLayout) c_2.N(rootView, id);
                        if (errorLayout != null) {
                            id = R.id.error_title_text_view;
                            TextView errorTitleTextView = (TextView) c_2.N(rootView, id);
                            if (errorTitleTextView != null) {
                                id = R.id.failed_status_icon_card_view;
                                MaterialCardView failedStatusIconCardView = (MaterialCardView) c_2.N(rootView, id);
                                if (failedStatusIconCardView != null) {
                                    id = R.id.features_list_recycler_view;
                                    RecyclerView featuresListRecyclerView = (RecyclerView) c_2.N(rootView, id);
                                    if (featuresListRecyclerView != null) {
                                        id = R.id.header_view;
                                        HeaderView headerView = (HeaderView) c_2.N(rootView, id);
                                        if (headerView != null) {
                                            id = R.id.loading_layout;
                                            ShimmerFrameLayout loadingLayout = (ShimmerFrameLayout) c_2.N(rootView, id);
                                            if (loadingLayout != null) {
                                                id = R.id.premium_details_card_view;
                                                MaterialCardView premiumDetailsCardView = (MaterialCardView) c_2.N(rootView, id);
                                                if (premiumDetailsCardView != null) {
                                                    id = R.id.premium_features_title_text_view;
                                                    TextView featuresTitle = (TextView) c_2.N(rootView, id);
                                                    if (featuresTitle != null) {
                                                        id = R.id.premium_icon_image_view;
                                                        ImageView premiumIcon = (ImageView) c_2.N(rootView, id);
                                                        if (premiumIcon != null) {
                                                            id = R.id.premium_ribbon_image_view;
                                                            ImageView premiumRibbon = (ImageView) c_2.N(rootView, id);
                                                            if (premiumRibbon != null) {
                                                                id = R.id.premium_status_text_view;
                                                                TextView premiumStatusTextView = (TextView) c_2.N(rootView, id);
                                                                if (premiumStatusTextView != null) {
                                                                    id = R.id.premium_text_view;
                                                                    TextView premiumTextView = (TextView) c_2.N(rootView, id);
                                                                    if (premiumTextView != null) {
                                                                        id = R.id.retry_button;
                                                                        MaterialButton retryButton = (MaterialButton) c_2.N(rootView, id);
                                                                        if (retryButton != null) {
                                                                            id = R.id.ribbon_center_guideline;
                                                                            // The guideline, like the confetti, header, icon and
                                                                            // ribbon views, is only checked for presence. It is
                                                                            // not stored in the binding.
                                                                            View premiumRibbonCenter = c_2.N(rootView, id);
                                                                            if (premiumRibbonCenter != null) {
                                                                                // binding is assigned before getBinding is first
                                                                                // called, so getBinding cannot throw here.
                                                                                binding = new SubscriptionDetailsBinding((ConstraintLayout) rootView, contentLayout, duration, errorDescriptionTextView, errorLayout, errorTitleTextView, featuresListRecyclerView, loadingLayout, premiumDetailsCardView, premiumStatusTextView, retryButton);
                                                                                ConstraintLayout root = getBinding().root;
                                                                                x8.a_2.n(root, "getRoot(...)");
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
        // Reached only when one of the lookups above returned null.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    /**
     * Never returns null. Before D assigns binding it throws instead.
     */
    public final SubscriptionDetailsBinding getBinding() {
        SubscriptionDetailsBinding subscriptionDetailsBinding = binding;
        if (subscriptionDetailsBinding != null) {
            return subscriptionDetailsBinding;
        }
        x8.a_2.S("binding");
        throw null;
    }

    @Override
    public final void O(View view) {
        x8.a_2.o(view, "view");

        // Every view creation starts a fresh load from the loading state.
        loadDetails();
    }


    // Shows the loading state and starts loading the subscription details.
    public final void loadDetails() {
        View contentLayout = this.getBinding().contentLayout;
        x8.a_2.n(contentLayout, "contentLayout");
        // Loading state: content and error become GONE (8) and the shimmer becomes VISIBLE (0).
        contentLayout.setVisibility(8);
        View loadingLayout = this.getBinding().loadingLayout;
        x8.a_2.n(loadingLayout, "loadingLayout");
        loadingLayout.setVisibility(0);
        View errorLayout = this.getBinding().errorLayout;
        x8.a_2.n(errorLayout, "errorLayout");
        errorLayout.setVisibility(8);
        // Visibility is set before the loader starts. Any state the loader shows afterwards,
        // including an immediate error, then overrides the loading state.
        x8.a_2.F(AnalyticsBundles.lifecycleScope(this), null, new SubscriptionDetailsLoader(this, null), 3);
    }
}
