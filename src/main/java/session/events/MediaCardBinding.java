/*
 * Inflates one media grid cell and keeps direct references to its day label, info card, overlay
 * image and thumbnail, so an adapter can fill them without looking them up again. inflate finds
 * each child in turn and stops at the first missing one, naming its resource; the constructor only
 * stores what it is given.
 */
package session.events;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.sponge.app.R;

/**
 * View binding of layout_list_item_media, one cell of a media grid.
 */
public final class MediaCardBinding {
    /**
     * The layout's root, reachable only through getRoot.
     */
    private final MaterialCardView root;
    public final TextView daysText;
    public final MaterialCardView infoCardView;
    public final ImageView overlayImage;
    public final ImageView thumbnail;

    public MediaCardBinding(MaterialCardView root, TextView daysText, MaterialCardView infoCardView, ImageView overlayImage, ImageView thumbnail) {
        this.root = root;
        this.daysText = daysText;
        this.infoCardView = infoCardView;
        this.overlayImage = overlayImage;
        this.thumbnail = thumbnail;
    }

    public final MaterialCardView getRoot() {
        return this.root;
    }

    /**
     * Inflates a cell for parent without attaching it; the recycler view adds it.
     */
    public static MediaCardBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        // With attachToRoot false the inflated root itself is returned, and the cast in the return
        // statement below requires that root to be a MaterialCardView.
        View view = inflater.inflate(R.layout.layout_list_item_media, parent, false);
        // id is reassigned before each lookup, so when a lookup returns null it still holds that
        // view's id; for example, a missing overlay_image leaves id at R.id.overlay_image, and the
        // exception reports that name.
        int id = R.id.days_text;
        TextView daysText = (TextView) ViewBindings.findChildViewById(view, id);
        if (daysText != null) {
            id = R.id.info_card_view;
            MaterialCardView infoCardView = (MaterialCardView) ViewBindings.findChildViewById(view, id);
            if (infoCardView != null) {
                id = R.id.overlay_image;
                ImageView overlayImage = (ImageView) ViewBindings.findChildViewById(view, id);
                if (overlayImage != null) {
                    id = R.id.thumbnail;
                    ImageView thumbnail = (ImageView) ViewBindings.findChildViewById(view, id);
                    if (thumbnail != null) {
                        return new MediaCardBinding((MaterialCardView) view, daysText, infoCardView, overlayImage, thumbnail);
                    }
                }
            }
        }
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
