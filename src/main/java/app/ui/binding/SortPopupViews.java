package app.ui.binding;

import android.widget.FrameLayout;
import android.widget.RadioGroup;

import com.google.android.material.card.MaterialCardView;

/**
 * The frame layout argument is accepted but never stored. Only the cancel card, option group and
 * upgrade card are kept.
 */
public final class SortPopupViews {
    public final MaterialCardView cancelCard;
    public final RadioGroup optionGroup;
    public final MaterialCardView upgradeCard;

    public SortPopupViews(FrameLayout frameLayout, MaterialCardView materialCardView, RadioGroup radioGroup, MaterialCardView materialCardView2) {
        this.cancelCard = materialCardView;
        this.optionGroup = radioGroup;
        this.upgradeCard = materialCardView2;
    }

    /**
     * Fills the same fields as the first constructor; the swapped parameter order gives it a
     * distinct signature.
     */
    public SortPopupViews(FrameLayout frameLayout, MaterialCardView materialCardView, MaterialCardView materialCardView2, RadioGroup radioGroup) {
        this.cancelCard = materialCardView;
        this.upgradeCard = materialCardView2;
        this.optionGroup = radioGroup;
    }
}
