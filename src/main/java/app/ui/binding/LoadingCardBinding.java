package app.ui.binding;

import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.progressindicator.CircularProgressIndicator;

/**
 * Holds the seven views of a loading card: three cards, an icon, two texts and a progress
 * indicator.
 */
public final class LoadingCardBinding {
    public final MaterialCardView actionCard;
    public final MaterialCardView container;
    public final MaterialCardView iconCard;
    public final ImageView iconView;
    public final CircularProgressIndicator progressIndicator;
    public final TextView subtitleText;
    public final TextView titleText;

    /**
     * Card arguments map in order: first to the container, second to the icon card, third to the
     * action card.
     */
    public LoadingCardBinding(MaterialCardView materialCardView, MaterialCardView materialCardView2, TextView textView, ImageView imageView, MaterialCardView materialCardView3, TextView textView2, CircularProgressIndicator circularProgressIndicator) {
        this.container = materialCardView;
        this.iconCard = materialCardView2;
        this.titleText = textView;
        this.iconView = imageView;
        this.actionCard = materialCardView3;
        this.subtitleText = textView2;
        this.progressIndicator = circularProgressIndicator;
    }

    /**
     * Takes the same seven views in a different order: container, title, icon card, subtitle,
     * icon, action card, progress indicator.
     */
    public LoadingCardBinding(MaterialCardView materialCardView, TextView textView, MaterialCardView materialCardView2, TextView textView2, ImageView imageView, MaterialCardView materialCardView3, CircularProgressIndicator circularProgressIndicator) {
        this.container = materialCardView;
        this.titleText = textView;
        this.iconCard = materialCardView2;
        this.subtitleText = textView2;
        this.iconView = imageView;
        this.actionCard = materialCardView3;
        this.progressIndicator = circularProgressIndicator;
    }
}
