/*
 * Holds the views of a loading card: the outer container, an icon card with its image, title and
 * subtitle text, an action card and a circular progress indicator.
 */
package app.ui.binding;

import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.progressindicator.CircularProgressIndicator;

public final class LoadingCardBinding {
    public final MaterialCardView actionCard;
    public final MaterialCardView container;
    public final MaterialCardView iconCard;
    public final ImageView iconView;
    public final CircularProgressIndicator progressIndicator;
    public final TextView subtitleText;
    public final TextView titleText;

    /**
     * Both constructors set the same seven fields and differ only in parameter order. Java picks
     * between them by the types of the second and third arguments.
     */
    public LoadingCardBinding(MaterialCardView container, MaterialCardView iconCard, TextView titleText, ImageView iconView, MaterialCardView actionCard, TextView subtitleText, CircularProgressIndicator progressIndicator) {
        this.container = container;
        this.iconCard = iconCard;
        this.titleText = titleText;
        this.iconView = iconView;
        this.actionCard = actionCard;
        this.subtitleText = subtitleText;
        this.progressIndicator = progressIndicator;
    }

    /**
     * Chosen when a TextView is passed second; the order is then container, title, icon card,
     * subtitle, icon, action card, progress indicator.
     */
    public LoadingCardBinding(MaterialCardView container, TextView titleText, MaterialCardView iconCard, TextView subtitleText, ImageView iconView, MaterialCardView actionCard, CircularProgressIndicator progressIndicator) {
        this.container = container;
        this.titleText = titleText;
        this.iconCard = iconCard;
        this.subtitleText = subtitleText;
        this.iconView = iconView;
        this.actionCard = actionCard;
        this.progressIndicator = progressIndicator;
    }
}
