/*
 * Immutable pair of a label and a drawable resource id.
 */
package features;

import com.sponge.app.R;

/**
 * One premium feature as listed on the purchase and subscription-details screens (ItemAdapter
 * kind 4): its label and the icon drawn before it (the premium feature icon unless given).
 */
public final class FeatureItem {
    public final String text;
    public final int icon;

    /**
     * Delegates to the two-argument constructor, so every item built with a label alone shares the
     * same default icon.
     */
    public FeatureItem(String text) {
        this(text, R.drawable.premium_feature_icon);
    }

    public FeatureItem(String text, int icon) {
        this.text = text;
        this.icon = icon;
    }
}
