/*
 * Holds direct references to the views of the restore-purchase layout, so callers need no
 * findViewById calls. Either inflate method builds the view tree and hands it to bind. bind looks
 * up each required child by id and fails on the first one that is absent. The binding then keeps
 * the root and its ten children for its lifetime, and getRoot gives the top view to attach to a
 * fragment or dialog.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;
import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.button.MaterialButton;
import com.meltetia.sponge.ui.controls.header.HeaderView;
import com.sponge.app.R;

/**
 * View binding of fragment_restore_purchase, the restore-purchase status screen.
 */
public final class RestorePurchaseBinding {
    /**
     * Kept private and exposed only through getRoot; it is the same object passed to bind, cast to
     * ConstraintLayout.
     */
    private final ConstraintLayout root;
    public final TextView descriptionTextView;
    public final ImageView errorIconImageView;
    public final HeaderView headerView;
    public final LottieAnimationView loadingView;
    public final MaterialButton retryButton;
    public final TextView statusTitleTextView;
    public final LottieAnimationView successAnimationView;
    public final MaterialButton supportButton;
    public final ConstraintLayout supportLayout;
    public final ImageView warningIconImageView;

    /**
     * Stores the references as given and checks none of them; bind is the path that guarantees
     * every argument is non-null.
     */
    public RestorePurchaseBinding(ConstraintLayout root, TextView descriptionTextView, ImageView errorIconImageView, HeaderView headerView, LottieAnimationView loadingView, MaterialButton retryButton, TextView statusTitleTextView, LottieAnimationView successAnimationView, MaterialButton supportButton, ConstraintLayout supportLayout, ImageView warningIconImageView) {
        this.root = root;
        this.descriptionTextView = descriptionTextView;
        this.errorIconImageView = errorIconImageView;
        this.headerView = headerView;
        this.loadingView = loadingView;
        this.retryButton = retryButton;
        this.statusTitleTextView = statusTitleTextView;
        this.successAnimationView = successAnimationView;
        this.supportButton = supportButton;
        this.supportLayout = supportLayout;
        this.warningIconImageView = warningIconImageView;
    }

    public final ConstraintLayout getRoot() {
        return this.root;
    }

    public static RestorePurchaseBinding inflate(LayoutInflater inflater) {
        // With no parent, the inflated root gets no layout params from a container, and nothing is
        // attached.
        return inflate(inflater, null, false);
    }

    public static RestorePurchaseBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflates with attachToParent false even when attaching, because inflate with true
        // returns the parent instead of the layout root. The parent is still passed so that the
        // root receives layout params generated by it. parent must be non-null whenever
        // attachToParent is true, since addView is then called on it.
        View view = inflater.inflate(R.layout.fragment_restore_purchase, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    /**
     * Looks the views up under view; the first one missing throws and names its id.
     */
    public static RestorePurchaseBinding bind(View view) {
        // Holds the id of the lookup in progress, and each step overwrites it before searching, so
        // when the chain stops it names the first missing view. Example: if retry_button is
        // absent, id ends as R.id.retry_button and the exception message carries that resource
        // name.
        int id;
        id = R.id.description_text_view;
        // Lookups run in field order and stop at the first null; each one searches the descendants
        // of view.
        TextView descriptionTextView = (TextView) ViewBindings.findChildViewById(view, id);
        if (descriptionTextView != null) {
            id = R.id.error_icon_image_view;
            ImageView errorIconImageView = (ImageView) ViewBindings.findChildViewById(view, id);
            if (errorIconImageView != null) {
                id = R.id.header_view;
                HeaderView headerView = (HeaderView) ViewBindings.findChildViewById(view, id);
                if (headerView != null) {
                    id = R.id.loading_view;
                    LottieAnimationView loadingView = (LottieAnimationView) ViewBindings.findChildViewById(view, id);
                    if (loadingView != null) {
                        id = R.id.retry_button;
                        MaterialButton retryButton = (MaterialButton) ViewBindings.findChildViewById(view, id);
                        if (retryButton != null) {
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
                                            id = R.id.warning_icon_image_view;
                                            ImageView warningIconImageView = (ImageView) ViewBindings.findChildViewById(view, id);
                                            if (warningIconImageView != null) {
                                                // Reached only when all ten lookups succeeded; view
                                                // itself must be a ConstraintLayout or this cast
                                                // throws ClassCastException.
                                                return new RestorePurchaseBinding((ConstraintLayout) view, descriptionTextView, errorIconImageView, headerView, loadingView, retryButton, statusTitleTextView, successAnimationView, supportButton, supportLayout, warningIconImageView);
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
        // Any null in the chain falls through to here; getResourceName turns the id into its
        // package:type/name form for the message.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
