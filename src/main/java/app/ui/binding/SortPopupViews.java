/*
 * Holds the three sort-popup views that SortPopup.show uses later: optionGroup, whose radio gets
 * checked, and the cancel and upgrade cards, which get click listeners.
 */
package app.ui.binding;

import android.widget.FrameLayout;
import android.widget.RadioGroup;

import com.google.android.material.card.MaterialCardView;

public final class SortPopupViews {
    public final MaterialCardView cancelCard;
    public final RadioGroup optionGroup;
    public final MaterialCardView upgradeCard;

    public SortPopupViews(FrameLayout root, MaterialCardView cancelCard, RadioGroup optionGroup, MaterialCardView upgradeCard) {
        this.cancelCard = cancelCard;
        this.optionGroup = optionGroup;
        this.upgradeCard = upgradeCard;
    }

    /**
     * Same fields, but upgradeCard comes before optionGroup; the argument types pick this
     * overload.
     */
    public SortPopupViews(FrameLayout root, MaterialCardView cancelCard, MaterialCardView upgradeCard, RadioGroup optionGroup) {
        this.cancelCard = cancelCard;
        this.upgradeCard = upgradeCard;
        this.optionGroup = optionGroup;
    }
}
