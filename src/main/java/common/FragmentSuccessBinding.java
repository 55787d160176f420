/*
 * Gives callers typed access to the success screen's views. The views are found elsewhere; the
 * constructor only stores them, with no lookups or null checks, so a null argument stays null in
 * its field. getRoot exposes the private root, and type is kept as given for callers to read.
 */
package common;

import android.view.View;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

/**
 * View binding of fragment_success. type is the value the caller passes (2).
 */
public final class FragmentSuccessBinding {
    /**
     * Private, reached only through getRoot.
     */
    private final ConstraintLayout root;
    public final View animationCenterView;
    public final LottieAnimationView animationView;
    public final MaterialButton continueButton;
    public final TextView imagesReviewedTitleTextView;
    public final TextView imagesReviewedValueTextView;
    public final TextView missionAccomplishedTextView;
    public final View separatorView;
    public final TextView spaceSavedTitleTextView;
    public final TextView spaceSavedValueTextView;
    /**
     * Typed as a MaterialCardView, so code that reaches this field gets card methods, not image
     * methods.
     */
    public final MaterialCardView successBackgroundImageView;
    public final int type;

    /**
     * Arguments follow the field order, root first and type last. Every view is stored exactly as
     * passed. Several parameters share a type (six TextViews, two plain Views), so a swapped pair
     * would compile and silently sit under the wrong names.
     */
    public FragmentSuccessBinding(ConstraintLayout root, View animationCenterView, LottieAnimationView animationView, MaterialButton continueButton, TextView imagesReviewedTitleTextView, TextView imagesReviewedValueTextView, TextView missionAccomplishedTextView, View separatorView, TextView spaceSavedTitleTextView, TextView spaceSavedValueTextView, MaterialCardView successBackgroundImageView, int type) {
        this.root = root;
        this.animationCenterView = animationCenterView;
        this.animationView = animationView;
        this.continueButton = continueButton;
        this.imagesReviewedTitleTextView = imagesReviewedTitleTextView;
        this.imagesReviewedValueTextView = imagesReviewedValueTextView;
        this.missionAccomplishedTextView = missionAccomplishedTextView;
        this.separatorView = separatorView;
        this.spaceSavedTitleTextView = spaceSavedTitleTextView;
        this.spaceSavedValueTextView = spaceSavedValueTextView;
        this.successBackgroundImageView = successBackgroundImageView;
        this.type = type;
    }

    /**
     * The only way to reach root, since the field is private.
     */
    public final ConstraintLayout getRoot() {
        return this.root;
    }
}
