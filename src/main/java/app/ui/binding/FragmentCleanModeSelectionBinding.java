/*
 * Holds the views of one clean mode selection screen so callers reach each one through a final
 * field instead of looking it up again. Unlike the other bindings in this package it has no
 * inflate or bind step: whoever builds it must find every view first and hand them to the
 * constructor, which stores them as given without checking for null or type. The root is kept
 * private and read through getRoot.
 */
package app.ui.binding;

import android.widget.ImageButton;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.meltetia.sponge.ui.controls.chip.filterschip.ModeFiltersChip;
import com.meltetia.sponge.ui.controls.chip.groupbychip.ModeGroupByChip;

/**
 * Views of the clean mode selection screen (fragment_clean_mode_selection), in the order
 * CleanModeSelectionFragment passes them.
 */
public final class FragmentCleanModeSelectionBinding {
    /**
     * The only view not exposed as a public field; getRoot is its one reader.
     */
    private final ConstraintLayout root;
    public final ImageButton closeBannerImageButton;
    public final ConstraintLayout contentLayout;
    public final ModeFiltersChip filterChip;
    public final ModeGroupByChip groupByChip;
    public final RecyclerView listRecyclerView;
    public final ShimmerFrameLayout loadingLayout;
    public final MaterialCardView premiumBottomCardView;
    public final ConstraintLayout premiumBottomLayout;
    public final TextView premiumDescriptionTextView;
    public final MaterialCardView randomCardView;
    public final TextView randomTitleTextView;
    public final TextView upgradeTextView;
    public final MaterialButton upgradeToPremiumButton;
    public final MaterialCardView videoSupportPremiumCardView;
    public final TextView warningTextView;

    /**
     * Parameters are assigned one-to-one in declaration order, so two arguments of the same type
     * swapped at the call site, such as the two ConstraintLayouts or the several TextViews, still
     * compile and silently bind the wrong view.
     */
    public FragmentCleanModeSelectionBinding(ConstraintLayout root, ImageButton closeBannerImageButton,
            ConstraintLayout contentLayout, ModeFiltersChip filterChip, ModeGroupByChip groupByChip,
            RecyclerView listRecyclerView, ShimmerFrameLayout loadingLayout,
            MaterialCardView premiumBottomCardView, ConstraintLayout premiumBottomLayout,
            TextView premiumDescriptionTextView, MaterialCardView randomCardView,
            TextView randomTitleTextView, TextView upgradeTextView,
            MaterialButton upgradeToPremiumButton, MaterialCardView videoSupportPremiumCardView,
            TextView warningTextView) {
        this.root = root;
        this.closeBannerImageButton = closeBannerImageButton;
        this.contentLayout = contentLayout;
        this.filterChip = filterChip;
        this.groupByChip = groupByChip;
        this.listRecyclerView = listRecyclerView;
        this.loadingLayout = loadingLayout;
        this.premiumBottomCardView = premiumBottomCardView;
        this.premiumBottomLayout = premiumBottomLayout;
        this.premiumDescriptionTextView = premiumDescriptionTextView;
        this.randomCardView = randomCardView;
        this.randomTitleTextView = randomTitleTextView;
        this.upgradeTextView = upgradeTextView;
        this.upgradeToPremiumButton = upgradeToPremiumButton;
        this.videoSupportPremiumCardView = videoSupportPremiumCardView;
        this.warningTextView = warningTextView;
    }

    /**
     * Returns the same root instance the constructor received, never a copy or a view looked up
     * again.
     */
    public ConstraintLayout getRoot() {
        return root;
    }
}
