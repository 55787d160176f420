/*
 * Gives the membership purchase screen typed access to seventeen views under a ConstraintLayout
 * root. These are the header and title; a scrollable details area with a feature list, price card
 * and payment label; an action button; a loading frame; and a status area with a success
 * animation, error and warning icons, a status title, a retry button, and a support layout with
 * its button. Both inflate overloads end in bind, which checks every id in a fixed, alphabetical
 * sequence and returns a binding only when all are present. Any absent view stops the chain and is
 * reported by resource name, so a partly bound screen can't exist.
 */
package com.sponge.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;
import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.meltetia.sponge.ui.controls.header.HeaderView;
import com.sponge.app.R;

/**
 * View binding of fragment_purchase_membership, the purchase screen of PurchaseSubscriptionActivity.
 */
public final class FragmentPurchaseMembershipBinding {
    /**
     * Private so the root is read only through getRoot; the children are public final and fixed
     * once bound.
     */
    private final ConstraintLayout root;
    public final MaterialButton actionButton;
    public final TextView descriptionTextView;
    public final NestedScrollView detailsView;
    public final ImageView errorIconImageView;
    public final RecyclerView featuresList;
    public final HeaderView headerView;
    public final FrameLayout loadingLayout;
    public final TextView paymentLabel;
    public final MaterialCardView priceCardView;
    public final MaterialButton retryButton;
    public final ConstraintLayout statusLayout;
    public final TextView statusTitleTextView;
    public final LottieAnimationView successAnimationView;
    public final MaterialButton supportButton;
    public final ConstraintLayout supportLayout;
    public final TextView titleView;
    public final ImageView warningIconImageView;

    /**
     * Parameters follow the alphabetical order of the field names, and bind passes its locals in
     * exactly that order. Several share a type (four TextViews, three MaterialButtons, two
     * ImageViews, two ConstraintLayouts), so reordering here without updating that call would
     * still compile yet wire views to the wrong fields.
     */
    public FragmentPurchaseMembershipBinding(ConstraintLayout root, MaterialButton actionButton, TextView descriptionTextView, NestedScrollView detailsView, ImageView errorIconImageView, RecyclerView featuresList, HeaderView headerView, FrameLayout loadingLayout, TextView paymentLabel, MaterialCardView priceCardView, MaterialButton retryButton, ConstraintLayout statusLayout, TextView statusTitleTextView, LottieAnimationView successAnimationView, MaterialButton supportButton, ConstraintLayout supportLayout, TextView titleView, ImageView warningIconImageView) {
        this.root = root;
        this.actionButton = actionButton;
        this.descriptionTextView = descriptionTextView;
        this.detailsView = detailsView;
        this.errorIconImageView = errorIconImageView;
        this.featuresList = featuresList;
        this.headerView = headerView;
        this.loadingLayout = loadingLayout;
        this.paymentLabel = paymentLabel;
        this.priceCardView = priceCardView;
        this.retryButton = retryButton;
        this.statusLayout = statusLayout;
        this.statusTitleTextView = statusTitleTextView;
        this.successAnimationView = successAnimationView;
        this.supportButton = supportButton;
        this.supportLayout = supportLayout;
        this.titleView = titleView;
        this.warningIconImageView = warningIconImageView;
    }

    /**
     * Returns the same root passed to the constructor, which bind sets to the inflated view
     * itself.
     */
    public final ConstraintLayout getRoot() {
        return this.root;
    }

    /**
     * Convenience form that yields a detached root, with no parent layout parameters applied.
     */
    public static FragmentPurchaseMembershipBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FragmentPurchaseMembershipBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // attachToRoot is fixed at false so the inflater returns the layout root, which bind needs
        // to search and cast; with true it would return parent.
        View view = inflater.inflate(R.layout.fragment_purchase_membership, parent, false);
        // Attaching happens here instead, and only after inflation; parent must be non-null when
        // attachToParent is true.
        if (attachToParent) {
            parent.addView(view);
        }
        // bind receives the root even when it was added to parent, so the lookup never depends on
        // the parent's other children.
        return bind(view);
    }

    /**
     * Looks the views up under view; the first one missing throws and names its id.
     */
    public static FragmentPurchaseMembershipBinding bind(View view) {
        // id is overwritten before every lookup, so whichever check fails first leaves id on that
        // view. For example, if the first nine views resolve but retry_button is missing, control
        // skips all the remaining branches and the throw below reports retry_button's resource
        // name.
        int id;
        id = R.id.action_button;
        // findChildViewById searches only inside view's subtree, so a view with this id elsewhere
        // in the window is not found. A view of another class under this id throws
        // ClassCastException at this cast instead of producing the missing-view message.
        MaterialButton actionButton = (MaterialButton) ViewBindings.findChildViewById(view, id);
        if (actionButton != null) {
            id = R.id.description_text_view;
            TextView descriptionTextView = (TextView) ViewBindings.findChildViewById(view, id);
            if (descriptionTextView != null) {
                id = R.id.details_view;
                NestedScrollView detailsView = (NestedScrollView) ViewBindings.findChildViewById(view, id);
                if (detailsView != null) {
                    id = R.id.error_icon_image_view;
                    ImageView errorIconImageView = (ImageView) ViewBindings.findChildViewById(view, id);
                    if (errorIconImageView != null) {
                        id = R.id.features_list;
                        RecyclerView featuresList = (RecyclerView) ViewBindings.findChildViewById(view, id);
                        if (featuresList != null) {
                            id = R.id.header_view;
                            HeaderView headerView = (HeaderView) ViewBindings.findChildViewById(view, id);
                            if (headerView != null) {
                                id = R.id.loading_layout;
                                FrameLayout loadingLayout = (FrameLayout) ViewBindings.findChildViewById(view, id);
                                if (loadingLayout != null) {
                                    id = R.id.payment_label;
                                    TextView paymentLabel = (TextView) ViewBindings.findChildViewById(view, id);
                                    if (paymentLabel != null) {
                                        id = R.id.price_card_view;
                                        MaterialCardView priceCardView = (MaterialCardView) ViewBindings.findChildViewById(view, id);
                                        if (priceCardView != null) {
                                            id = R.id.retry_button;
                                            MaterialButton retryButton = (MaterialButton) ViewBindings.findChildViewById(view, id);
                                            if (retryButton != null) {
                                                id = R.id.status_layout;
                                                ConstraintLayout statusLayout = (ConstraintLayout) ViewBindings.findChildViewById(view, id);
                                                if (statusLayout != null) {
                                                    id = R.id.status_title_text_view;
                                                    TextView statusTitleTextView = (TextView) ViewBindings.findChildViewById(view, id);
                                                    if (statusTitleTextView != null) {
                                                        id = R.id.success_animation_view;
                                                        LottieAnimationView successAnimationView = (LottieAnimationView) ViewBindings.findChildViewById(view, id);
                                                        if (successAnimationView != null) {
                                                            id = R.id.support_button;
                                                            MaterialButton supportButton = (MaterialButton) ViewBindings.findChildViewById(view, id);
                                                            if (supportButton != null) {
                                                                id = R.id.support_layout;
                                                                ConstraintLayout supportLayout = (ConstraintLayout) ViewBindings.findChildViewById(view, id);
                                                                if (supportLayout != null) {
                                                                    id = R.id.title_view;
                                                                    TextView titleView = (TextView) ViewBindings.findChildViewById(view, id);
                                                                    if (titleView != null) {
                                                                        id = R.id.warning_icon_image_view;
                                                                        ImageView warningIconImageView = (ImageView) ViewBindings.findChildViewById(view, id);
                                                                        if (warningIconImageView != null) {
                                                                            // Reached only when all seventeen children are
                                                                            // non-null; the root cast runs last, so a root that
                                                                            // is not a ConstraintLayout fails here with
                                                                            // ClassCastException even after every lookup
                                                                            // succeeded.
                                                                            return new FragmentPurchaseMembershipBinding((ConstraintLayout) view, actionButton, descriptionTextView, detailsView, errorIconImageView, featuresList, headerView, loadingLayout, paymentLabel, priceCardView, retryButton, statusLayout, statusTitleTextView, successAnimationView, supportButton, supportLayout, titleView, warningIconImageView);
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
        // getResourceName gives the full package:type/entry name for the id left by the chain; it
        // throws Resources.NotFoundException if that id has no resource.
        String resourceName = view.getResources().getResourceName(id);
        // NullPointerException is thrown here for a missing view, not for a null argument; callers
        // catching it can read the id name from the message.
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
