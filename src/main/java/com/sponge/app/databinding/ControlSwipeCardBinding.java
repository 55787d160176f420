/*
 * Builds a typed holder for one swipe card, whose MotionLayout root contains an image view, a
 * video view, the full-screen card and the keep and delete indicator cards. Both inflate overloads
 * funnel into bind, which resolves the five children in a fixed order and throws naming the first
 * missing id. The one-argument inflate produces a detached card; the three-argument form can also
 * add it to a parent.
 */
package com.sponge.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.VideoView;
import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.card.MaterialCardView;
import com.sponge.app.R;

/**
 * View binding of control_swipe_card, one card of the swipe stack.
 */
public final class ControlSwipeCardBinding {
    private final MotionLayout root;
    public final MaterialCardView deleteIndicatorCardView;
    public final MaterialCardView fullScreenCardView;
    public final ImageView imageView;
    public final MaterialCardView keepIndicatorCardView;
    public final VideoView videoView;

    public ControlSwipeCardBinding(MotionLayout root, MaterialCardView deleteIndicatorCardView, MaterialCardView fullScreenCardView, ImageView imageView, MaterialCardView keepIndicatorCardView, VideoView videoView) {
        this.root = root;
        this.deleteIndicatorCardView = deleteIndicatorCardView;
        this.fullScreenCardView = fullScreenCardView;
        this.imageView = imageView;
        this.keepIndicatorCardView = keepIndicatorCardView;
        this.videoView = videoView;
    }

    public final MotionLayout getRoot() {
        return this.root;
    }

    public static ControlSwipeCardBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ControlSwipeCardBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false here because with true the inflater would return the
        // parent, not the card root, and bind would then search and cast the wrong view; attaching
        // is done by hand below instead.
        View view = inflater.inflate(R.layout.control_swipe_card, parent, false);
        // When attachToParent is true the parent must be non-null, since addView is called on it
        // directly.
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    /**
     * Looks the views up under view; the first one missing throws and names its id.
     */
    public static ControlSwipeCardBinding bind(View view) {
        // Holds the id of the view currently being looked up, so the thrown message names the
        // first missing child; for example, if only video_view is absent, id is R.id.video_view at
        // the throw.
        int id;
        id = R.id.delete_indicator_card_view;
        MaterialCardView deleteIndicatorCardView = (MaterialCardView) ViewBindings.findChildViewById(view, id);
        if (deleteIndicatorCardView != null) {
            id = R.id.full_screen_card_view;
            MaterialCardView fullScreenCardView = (MaterialCardView) ViewBindings.findChildViewById(view, id);
            if (fullScreenCardView != null) {
                id = R.id.image_view;
                ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, id);
                if (imageView != null) {
                    id = R.id.keep_indicator_card_view;
                    MaterialCardView keepIndicatorCardView = (MaterialCardView) ViewBindings.findChildViewById(view, id);
                    if (keepIndicatorCardView != null) {
                        id = R.id.video_view;
                        VideoView videoView = (VideoView) ViewBindings.findChildViewById(view, id);
                        if (videoView != null) {
                            return new ControlSwipeCardBinding((MotionLayout) view, deleteIndicatorCardView, fullScreenCardView, imageView, keepIndicatorCardView, videoView);
                        }
                    }
                }
            }
        }
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
