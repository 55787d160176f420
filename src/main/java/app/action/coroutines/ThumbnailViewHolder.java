package app.action.coroutines;

import androidx.recyclerview.widget.r1_2;

import com.google.android.material.card.MaterialCardView;

import session.events.MediaCardBinding;

/**
 * Item holder for adapter kind 0; the binding's root MaterialCardView becomes the item view.
 */
public final class ThumbnailViewHolder extends r1_2 {
    public final MediaCardBinding binding;

    public ThumbnailViewHolder(MediaCardBinding mediaCardBinding) {
        super((MaterialCardView) mediaCardBinding.root);
        this.binding = mediaCardBinding;
    }
}
