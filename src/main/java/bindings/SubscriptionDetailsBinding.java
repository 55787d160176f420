/*
 * Keeps direct references to the views of one inflated subscription details layout, all passed in
 * once through the constructor and never reassigned. Callers take the top-level layout through
 * getRoot and work on the public child fields directly, setting text on the text views, filling
 * the features RecyclerView and attaching a listener to the retry button. No view is looked up or
 * created here, so every reference is exactly the object the constructor received.
 */
package bindings;

import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

/**
 * View binding of fragment_subscription_details: the views the screen switches between and fills.
 */
public final class SubscriptionDetailsBinding {
    /**
     * Private, unlike the child views, so getRoot is the only way to reach it; it is the layout a
     * host attaches as the screen's view.
     */
    private final ConstraintLayout root;
    public final ConstraintLayout contentLayout;
    public final TextView durationTextView;
    public final TextView errorDescriptionTextView;
    public final ConstraintLayout errorLayout;
    public final TextView errorTitleTextView;
    public final RecyclerView featuresListRecyclerView;
    public final ShimmerFrameLayout loadingLayout;
    public final MaterialCardView premiumDetailsCardView;
    public final TextView premiumStatusTextView;
    public final MaterialButton retryButton;

    public SubscriptionDetailsBinding(ConstraintLayout root, ConstraintLayout contentLayout, TextView durationTextView, TextView errorDescriptionTextView, ConstraintLayout errorLayout, TextView errorTitleTextView, RecyclerView featuresListRecyclerView, ShimmerFrameLayout loadingLayout, MaterialCardView premiumDetailsCardView, TextView premiumStatusTextView, MaterialButton retryButton) {
        this.root = root;
        this.contentLayout = contentLayout;
        this.durationTextView = durationTextView;
        this.errorDescriptionTextView = errorDescriptionTextView;
        this.errorLayout = errorLayout;
        this.errorTitleTextView = errorTitleTextView;
        this.featuresListRecyclerView = featuresListRecyclerView;
        this.loadingLayout = loadingLayout;
        this.premiumDetailsCardView = premiumDetailsCardView;
        this.premiumStatusTextView = premiumStatusTextView;
        this.retryButton = retryButton;
    }

    /**
     * Returns the very object given to the constructor, so repeated calls all yield the same view.
     */
    public final ConstraintLayout getRoot() {
        return this.root;
    }
}
