package app.action.coroutines;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.j0_2;
import androidx.recyclerview.widget.r1_2;

import app.imagelist.ImageItemKey;
import app.media2.ActionType;
import app.trash.ui.MediaItemClickListener;
import app.trash.ui.MediaItemLongClickListener;
import app.trash.ui.MediaItemViewHolder;
import app.trash.ui.TrashListItem;
import app.ui.count.MultiClickListener;
import com.google.android.material.card.MaterialCardView;
import com.sponge.app.R;
import session.events.MediaCardBinding;

import java.time.LocalDate;
import java.time.ZoneId;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.List;

/**
 * Adapter with two row types that share MediaCardBinding. Kind 0 binds MediaItem rows with action
 * overlays. Every other kind binds TrashListItem rows with selection and expiry.
 */
public final class MediaListAdapter extends j0_2 {
    public gd.d_2 callback;
    public final int kind;
    public boolean selectionMode;

    /**
     * Kind 1 uses key 7 and starts outside selection mode. Every other kind uses key 1 and starts
     * in selection mode.
     */
    public MediaListAdapter(int i) {
        super(
            i != 1 ? new ImageItemKey(1) : new ImageItemKey(7)
        );
        this.kind = i;
        if (i != 1) {
            this.selectionMode = true;
        }
    }

    @Override
    public final void d(r1_2 holder, int i) {
        int drawableRes;
        switch (this.kind) {
            case 0: {
                ThumbnailViewHolder viewHolder = (ThumbnailViewHolder) holder;
                MediaItem mediaItem = (MediaItem) g(i);
                MediaCardBinding binding = viewHolder.binding;
                com.bumptech.glide.b_2.e((ImageView) binding.thumbnail)
                    .m(mediaItem.contentUri)
                    .x((ImageView) binding.thumbnail);

                ActionType action = mediaItem.action;
                // Rows are recycled, so an item with no action must hide the overlay explicitly.
                // Otherwise the previous item's icon would stay visible.
                if (action == null) {
                    ImageView overlay = (ImageView) binding.overlayImage;
                    x8.a_2.n(overlay, "overlayImage");
                    overlay.setVisibility(8);
                } else {
                    // Ordinal 0 hides the overlay, 1 shows review_keep, and 2 and 3 share
                    // ic_selected. Any other ordinal throws.
                    switch (action.ordinal()) {
                        case 0: {
                            ImageView overlay = (ImageView) binding.overlayImage;
                            x8.a_2.n(overlay, "overlayImage");
                            overlay.setVisibility(8);
                            break;
                        }
                        case 1: {
                            ImageView overlay = (ImageView) binding.overlayImage;
                            x8.a_2.n(overlay, "overlayImage");
                            overlay.setVisibility(0);
                            com.bumptech.glide.b_2.e((ImageView) binding.overlayImage)
                                .n(R.drawable.review_keep)
                                .x((ImageView) binding.overlayImage);
                            break;
                        }
                        case 2:
                        case 3: {
                            ImageView overlay = (ImageView) binding.overlayImage;
                            x8.a_2.n(overlay, "overlayImage");
                            overlay.setVisibility(0);
                            com.bumptech.glide.b_2.e((ImageView) binding.overlayImage)
                                .n(R.drawable.ic_selected)
                                .x((ImageView) binding.overlayImage);
                            break;
                        }
                        default:
                            throw new l1.b0_2();
                    }
                }

                ((MaterialCardView) binding.card).setOnClickListener(new MultiClickListener(5, this, mediaItem));
                return;
            }
            default: {
                // Default case deals with MediaItemViewHolder
                MediaItemViewHolder viewHolder = (MediaItemViewHolder) holder;
                TrashListItem mediaItem = (TrashListItem) g(i);
                MediaCardBinding binding = viewHolder.binding;
                Context context = ((MaterialCardView) binding.root).getContext();

                // Load thumbnail
                com.bumptech.glide.b_2.e((ImageView) binding.thumbnail)
                    .m(mediaItem.mediaStoreItem.uri)
                    .x((ImageView) binding.thumbnail);

                // If selection mode is active, update the overlay image
                if (this.selectionMode) {
                    // The tick is redrawn on every bind, so a recycled view never shows another
                    // item's selection.
                    drawableRes = mediaItem.selected ? R.drawable.ic_selected : R.drawable.ic_non_selected;
                    com.bumptech.glide.b_2.e((ImageView) binding.overlayImage)
                        .n(drawableRes)
                        .x((ImageView) binding.overlayImage);
                    ImageView overlay = (ImageView) binding.overlayImage;
                    x8.a_2.n(overlay, "overlayImage");
                    overlay.setVisibility(0);
                } else {
                    // Outside selection mode the overlay is hidden even when the item still has
                    // selected set.
                    ImageView overlay = (ImageView) binding.overlayImage;
                    x8.a_2.n(overlay, "overlayImage");
                    overlay.setVisibility(8);
                }

                // Show the remaining days in the info card
                if (mediaItem.mediaStoreItem.expiresAt != null) {
                    // Counts whole days from today to the expiry date in the device time zone. An
                    // expiry of yesterday shows "-1 days", and today shows "0 days".
                    long days = ChronoUnit.DAYS.between(LocalDate.now(),
                        mediaItem.mediaStoreItem.expiresAt.toInstant()
                            .atZone(ZoneId.systemDefault())
                            .toLocalDate()
                    );
                    ((TextView) binding.daysText).setText(days + " days");
                    MaterialCardView infoCard = (MaterialCardView) binding.infoCardView;
                    x8.a_2.n(infoCard, "infoCardView");
                    infoCard.setVisibility(0);
                } else {
                    // With no expiry the card is hidden, so text left over from a recycled row is
                    // never shown.
                    MaterialCardView infoCard = (MaterialCardView) binding.infoCardView;
                    x8.a_2.n(infoCard, "infoCardView");
                    infoCard.setVisibility(8);
                }

                // Click and long-click listeners
                ((MaterialCardView) binding.card).setOnClickListener(new MediaItemClickListener(this, mediaItem, i, context));
                ((MaterialCardView) binding.card).setOnLongClickListener(new MediaItemLongClickListener(this, mediaItem, i));
                return;
            }
        }
    }

    @Override
    public final r1_2 e(RecyclerView parent, int viewType) {
        switch (this.kind) {
            case 0:
                x8.a_2.o(parent, "parent");
                return new ThumbnailViewHolder(
                    MediaCardBinding.inflate(LayoutInflater.from(parent.getContext()), parent)
                );
            default:
                x8.a_2.o(parent, "parent");
                return new MediaItemViewHolder(
                    MediaCardBinding.inflate(LayoutInflater.from(parent.getContext()), parent)
                );
        }
    }

    /**
     * Returns early when the mode is unchanged, so repeated calls cause no redraw.
     */
    public final void setSelectionMode(boolean mode) {
        if (this.selectionMode == mode)
            return;
        this.selectionMode = mode;
        if (mode) {
            // Clear selection state when activating selection mode
            List updatedList = c.f;
            x8.a_2.n(updatedList, "getCurrentList(...)");
            ArrayList modifiedList = new ArrayList(hd.j_2.W(updatedList, 10));
            for (Object item : updatedList) {
                ((TrashListItem) item).selected = false;
                modifiedList.add(item);
            }
            h(modifiedList);
        }
        // The redraw runs in both directions. Because items were changed in place, the resubmitted
        // list can compare equal to the old one, and overlays still have to switch.
        a.b();
    }
}
