/*
 * Binds layout_bottom_rating_popup to typed fields. inflate builds the layout detached, attaches
 * it to a parent only on request and passes it to bind, which finds the seven child views by id
 * and builds the binding with the root cast to FrameLayout. Every field of a binding made this way
 * is non-null, and the first missing id ends the lookup with an exception that names it.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.card.MaterialCardView;
import com.sponge.app.R;

/**
 * View binding of layout_bottom_rating_popup, the bottom sheet of the home rating banner.
 */
public final class LayoutBottomRatingPopupBinding {
    /**
     * The inflated FrameLayout itself, read through getRoot; the seven public fields all sit
     * beneath it.
     */
    private final FrameLayout root;
    public final TextView descriptionTextView;
    /**
     * Both buttons are MaterialCardView, not Button, and each has its own TextView for the label,
     * held in a separate field.
     */
    public final MaterialCardView primaryButton;
    public final TextView primaryButtonTextView;
    public final MaterialCardView secondaryButton;
    public final TextView secondaryButtonTextView;
    public final ImageView titleIconImageView;
    public final TextView titleTextView;

    public LayoutBottomRatingPopupBinding(FrameLayout root, TextView descriptionTextView, MaterialCardView primaryButton, TextView primaryButtonTextView, MaterialCardView secondaryButton, TextView secondaryButtonTextView, ImageView titleIconImageView, TextView titleTextView) {
        this.root = root;
        this.descriptionTextView = descriptionTextView;
        this.primaryButton = primaryButton;
        this.primaryButtonTextView = primaryButtonTextView;
        this.secondaryButton = secondaryButton;
        this.secondaryButtonTextView = secondaryButtonTextView;
        this.titleIconImageView = titleIconImageView;
        this.titleTextView = titleTextView;
    }

    public final FrameLayout getRoot() {
        return this.root;
    }

    public static LayoutBottomRatingPopupBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * attachToParent true needs a non-null parent. Inflating with attachToRoot false keeps the
     * returned view the layout itself; true would return parent and break the FrameLayout cast in
     * bind.
     */
    public static LayoutBottomRatingPopupBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(R.layout.layout_bottom_rating_popup, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    /**
     * Looks the views up under view; the first one missing throws and names its id.
     */
    public static LayoutBottomRatingPopupBinding bind(View view) {
        // id tracks the lookup in progress, and when a check fails control skips to the end with
        // id still set, so only the first missing view is reported. Example: with primary_button
        // absent, id stays R.id.primary_button and the message ends in id/primary_button.
        int id;
        id = R.id.description_text_view;
        TextView descriptionTextView = (TextView) ViewBindings.findChildViewById(view, id);
        if (descriptionTextView != null) {
            id = R.id.primary_button;
            MaterialCardView primaryButton = (MaterialCardView) ViewBindings.findChildViewById(view, id);
            if (primaryButton != null) {
                id = R.id.primary_button_text_view;
                TextView primaryButtonTextView = (TextView) ViewBindings.findChildViewById(view, id);
                if (primaryButtonTextView != null) {
                    id = R.id.secondary_button;
                    MaterialCardView secondaryButton = (MaterialCardView) ViewBindings.findChildViewById(view, id);
                    if (secondaryButton != null) {
                        id = R.id.secondary_button_text_view;
                        TextView secondaryButtonTextView = (TextView) ViewBindings.findChildViewById(view, id);
                        if (secondaryButtonTextView != null) {
                            id = R.id.title_icon_image_view;
                            ImageView titleIconImageView = (ImageView) ViewBindings.findChildViewById(view, id);
                            if (titleIconImageView != null) {
                                id = R.id.title_text_view;
                                TextView titleTextView = (TextView) ViewBindings.findChildViewById(view, id);
                                if (titleTextView != null) {
                                    // Built only once all seven lookups succeed; a root that is
                                    // not a FrameLayout throws ClassCastException here, after
                                    // every lookup has run.
                                    return new LayoutBottomRatingPopupBinding((FrameLayout) view, descriptionTextView, primaryButton, primaryButtonTextView, secondaryButton, secondaryButtonTextView, titleIconImageView, titleTextView);
                                }
                            }
                        }
                    }
                }
            }
        }
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
