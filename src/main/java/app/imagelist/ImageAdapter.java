/*
 * Binds a list of MediaItemState objects to card views that show each image, a highlight on one
 * selected row and an optional keep or deleted overlay. onCreateViewHolder inflates the card and
 * wraps its two image views in a SortPopup binding held by an ImageViewHolder. onBindViewHolder
 * then fills that binding from the item at the given position. Clicks reach onItemClick through a
 * PositionClickListener that carries the row's position.
 */
package app.imagelist;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.ListAdapter;
import androidx.viewbinding.ViewBindings;

import app.media.ActionType;
import app.ui.binding.SortPopup;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.google.android.material.card.MaterialCardView;
import com.sponge.app.R;

import kotlin.NoWhenBranchMatchedException;

import kotlin.jvm.functions.Function1;

public final class ImageAdapter extends ListAdapter {
    public ImageAdapter() {
        // Changes to a submitted list are diffed with ItemDiffCallback.
        super(new ItemDiffCallback(0));
    }

    /**
     * The row drawn with the yellow border; a change shows only on rows that are rebound
     * afterwards.
     */
    public int selectedPosition;
    /**
     * Receives the clicked position; while it is null, clicks do nothing.
     */
    public Function1 onItemClick;

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        final ImageViewHolder holder = (ImageViewHolder) viewHolder;
        final MediaItemState item = (MediaItemState) getItem(position);
        final SortPopup binding = holder.binding;
        // Glide loads the item's uri into the main image view, replacing whatever a recycled
        // holder showed.
        Glide
            .with((ImageView) binding.dialog)
            .load(item.mediaItem.uri)
            .into((ImageView) binding.dialog);

        MaterialCardView cardView = (MaterialCardView) binding.root;
        Context context = cardView.getContext();
        // Other rows get their stroke reset to 0 so a recycled card does not keep the highlight.
        if (position == selectedPosition) {
            cardView.setStrokeWidth(10);
            cardView.setStrokeColor(context.getColor(R.color.yellow));
        } else {
            cardView.setStrokeWidth(0);
        }

        ActionType overlayState = item.overlayState;
        // Ordinal 1 shows the keep mark, 0 hides the overlay, 2 and 3 show the deleted mark.
        int overlayStateIdx = overlayState == null ? -1 : overlayState.ordinal();
        // A null state hides the overlay, the same as ordinal 0.
        if (overlayStateIdx == -1) {
            ImageView overlayImageView = (ImageView) binding.views;
            overlayImageView.setVisibility(View.GONE);
        } else {
            if (overlayStateIdx == 1) {
                ImageView overlayImageView = (ImageView) binding.views;
                overlayImageView.setVisibility(View.VISIBLE);
                RequestManager request = Glide.with(overlayImageView);
                int resId = R.drawable.overlay_mark_as_keep;
                request.load(resId).into((ImageView) binding.views);
            } else if (overlayStateIdx == 0) {
                ImageView overlayImageView = (ImageView) binding.views;
                overlayImageView.setVisibility(View.GONE);
            } else {
                // Only ordinals 2 and 3 reach the deleted mark; any other ordinal throws
                // NoWhenBranchMatchedException.
                if (!(overlayStateIdx == 2 || overlayStateIdx == 3)) {
                    throw new NoWhenBranchMatchedException();
                }
                ImageView overlayImageView = (ImageView) binding.views;
                overlayImageView.setVisibility(View.VISIBLE);
                RequestManager request = Glide.with(overlayImageView);
                int resId = R.drawable.overlay_mark_as_deleted;
                request.load(resId).into((ImageView) binding.views);
            }
        }

        // Each bind installs a new listener that holds the position of this bind.
        binding.getCard().setOnClickListener(new PositionClickListener(this, position));
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View root = inflater.inflate(R.layout.layout_list_item_image_view, parent, false);
        MaterialCardView cardView = (MaterialCardView) root;
        // missingId tracks the view being looked up, so the exception names the first one that is
        // missing.
        int missingId = R.id.image_view;
        // Both views must exist in the inflated layout; if either is absent, control falls through
        // to the exception below.
        ImageView imageView = (ImageView) ViewBindings.findChildViewById(root, R.id.image_view);
        if (imageView != null) {
            missingId = R.id.overlay_image;
            ImageView overlayImage = (ImageView) ViewBindings.findChildViewById(root, R.id.overlay_image);
            if (overlayImage != null) {
                SortPopup binding = new SortPopup(cardView, (ViewGroup) cardView, (View) imageView, (View) overlayImage, 6);
                return new ImageViewHolder(binding);
            }
        }

        // Names the resource of the first missing view, e.g. the overlay id when only the image
        // view was found.
        String missingName = root.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(missingName));
    }
}
