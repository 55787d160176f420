/*
 * RecyclerView adapter that serves two grids from one class. Kind 0 shows final-action media
 * cells, with an overlay for each item's chosen action. Every other kind shows trash cells, with a
 * selection overlay and a days-left badge. The kind fixes the diff callback, the view holder type
 * and the bind path. Items must therefore match it: this package's MediaItem for kind 0, and the
 * trash MediaItem for the other kinds. Selection lives in each item's own flag. setSelectionMode
 * and selectAll change the flags in place, resubmit the list and then force a full redraw.
 */
package app.action.coroutines;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import app.imagelist.ItemDiffCallback;
import app.media.ActionType;
import app.trash.ui.MediaItemClickListener;
import app.trash.ui.MediaItemLongClickListener;
import app.trash.ui.MediaItemViewHolder;
import app.ui.count.MultiClickListener;
import com.bumptech.glide.Glide;
import com.google.android.material.card.MaterialCardView;
import com.sponge.app.R;
import session.events.MediaCardBinding;

import java.time.LocalDate;
import java.time.ZoneId;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.List;

import kotlin.Function;
import kotlin.NoWhenBranchMatchedException;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class MediaListAdapter extends ListAdapter {
    public Function callback;
    public final int kind;
    /**
     * Starts true for every kind except 1. Only the trash bind path reads it, to choose between a
     * selection overlay and none; kind 0 ignores it.
     */
    public boolean selectionMode;

    public MediaListAdapter(int kind) {
        // Kind 1 diffs with ItemDiffCallback(7) and every other kind with ItemDiffCallback(1). The
        // choice is made once, here.
        super(
            kind != 1 ? new ItemDiffCallback(1) : new ItemDiffCallback(7)
        );
        this.kind = kind;
        if (kind != 1) {
            this.selectionMode = true;
        }
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        int drawableRes;
        switch (this.kind) {
            case 0: {
                ThumbnailViewHolder viewHolder = (ThumbnailViewHolder) holder;
                MediaItem mediaItem = (MediaItem) getItem(position);
                MediaCardBinding binding = viewHolder.binding;
                Glide.with(binding.thumbnail)
                    .load(mediaItem.contentUri)
                    .into(binding.thumbnail);

                // A null action hides the overlay, the same as the first action position.
                ActionType action = mediaItem.action;
                if (action == null) {
                    ImageView overlay = binding.overlayImage;
                    Intrinsics.checkNotNullExpressionValue(overlay, "overlayImage");
                    overlay.setVisibility(View.GONE);
                } else {
                    // Branches on the enum position. Position 0 hides the overlay, 1 shows the
                    // keep badge, and 2 and 3 share the selected mark. Any other position throws
                    // NoWhenBranchMatchedException.
                    switch (action.ordinal()) {
                        case 0: {
                            ImageView overlay = binding.overlayImage;
                            Intrinsics.checkNotNullExpressionValue(overlay, "overlayImage");
                            overlay.setVisibility(View.GONE);
                            break;
                        }
                        case 1: {
                            ImageView overlay = binding.overlayImage;
                            Intrinsics.checkNotNullExpressionValue(overlay, "overlayImage");
                            overlay.setVisibility(View.VISIBLE);
                            Glide.with(binding.overlayImage)
                                .load(R.drawable.review_keep)
                                .into(binding.overlayImage);
                            break;
                        }
                        case 2:
                        case 3: {
                            ImageView overlay = binding.overlayImage;
                            Intrinsics.checkNotNullExpressionValue(overlay, "overlayImage");
                            overlay.setVisibility(View.VISIBLE);
                            Glide.with(binding.overlayImage)
                                .load(R.drawable.ic_selected)
                                .into(binding.overlayImage);
                            break;
                        }
                        default:
                            throw new NoWhenBranchMatchedException();
                    }
                }

                // A new listener is set on every bind, so a recycled cell never acts on the item
                // it showed before.
                binding.getRoot().setOnClickListener(new MultiClickListener(5, this, mediaItem));
                return;
            }
            default: {
                // Default case deals with MediaItemViewHolder
                MediaItemViewHolder viewHolder = (MediaItemViewHolder) holder;
                // In this path the item is the trash MediaItem. Its mediaStoreItem supplies the
                // thumbnail URI and the expiry date.
                app.trash.ui.MediaItem mediaItem = (app.trash.ui.MediaItem) getItem(position);
                MediaCardBinding binding = viewHolder.binding;
                Context context = binding.getRoot().getContext();

                // Load thumbnail
                Glide.with(binding.thumbnail)
                    .load(mediaItem.mediaStoreItem.uri)
                    .into(binding.thumbnail);

                // If selection mode is active, update the overlay image
                if (this.selectionMode) {
                    // The icon follows the item's own selected flag, which setSelectionMode and
                    // selectAll set.
                    drawableRes = mediaItem.selected ? R.drawable.ic_selected : R.drawable.ic_non_selected;
                    Glide.with(binding.overlayImage)
                        .load(drawableRes)
                        .into(binding.overlayImage);
                    ImageView overlay = binding.overlayImage;
                    Intrinsics.checkNotNullExpressionValue(overlay, "overlayImage");
                    overlay.setVisibility(View.VISIBLE);
                } else {
                    ImageView overlay = binding.overlayImage;
                    Intrinsics.checkNotNullExpressionValue(overlay, "overlayImage");
                    overlay.setVisibility(View.GONE);
                }

                // Show the remaining days in the info card
                if (mediaItem.mediaStoreItem.expiresDate != null) {
                    // Counts whole calendar days from today to the expiry date, both taken in the
                    // device's time zone. An expiry three days ahead shows "3 days". A past date
                    // gives a negative number, such as "-2 days", and it is shown unchanged.
                    long days = ChronoUnit.DAYS.between(LocalDate.now(),
                        mediaItem.mediaStoreItem.expiresDate.toInstant()
                            .atZone(ZoneId.systemDefault())
                            .toLocalDate()
                    );
                    binding.daysText.setText(days + " days");
                    MaterialCardView infoCard = binding.infoCardView;
                    Intrinsics.checkNotNullExpressionValue(infoCard, "infoCardView");
                    infoCard.setVisibility(View.VISIBLE);
                } else {
                    MaterialCardView infoCard = binding.infoCardView;
                    Intrinsics.checkNotNullExpressionValue(infoCard, "infoCardView");
                    infoCard.setVisibility(View.GONE);
                }

                // Click and long-click listeners
                binding.getRoot().setOnClickListener(new MediaItemClickListener(this, mediaItem, position, context));
                // Both listeners receive the position as it was at bind time, together with the
                // item and this adapter.
                binding.getRoot().setOnLongClickListener(new MediaItemLongClickListener(this, mediaItem, position));
                return;
            }
        }
    }

    /**
     * Both kinds inflate the same card layout and differ only in the holder class. That class must
     * match the cast in onBindViewHolder for the same kind.
     */
    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        switch (this.kind) {
            case 0:
                Intrinsics.checkNotNullParameter(parent, "parent");
                return new ThumbnailViewHolder(
                    MediaCardBinding.inflate(LayoutInflater.from(parent.getContext()), parent)
                );
            default:
                Intrinsics.checkNotNullParameter(parent, "parent");
                return new MediaItemViewHolder(
                    MediaCardBinding.inflate(LayoutInflater.from(parent.getContext()), parent)
                );
        }
    }

    /**
     * Returns early when the mode is unchanged, so a repeated call does not redraw. Turning the
     * mode on clears every item's selected flag. Turning it off keeps the flags and only redraws,
     * which hides the overlays.
     */
    public final void setSelectionMode(boolean mode) {
        if (this.selectionMode == mode)
            return;
        this.selectionMode = mode;
        if (mode) {
            // Clear selection state when activating selection mode
            List updatedList = getCurrentList();
            Intrinsics.checkNotNullExpressionValue(updatedList, "getCurrentList(...)");
            // Each item must be a trash MediaItem or the cast throws. The same objects go into the
            // new list with their flags changed, so diffing may find no change. That is why
            // notifyDataSetChanged runs afterwards.
            ArrayList modifiedList = new ArrayList(CollectionsKt.collectionSizeOrDefault(updatedList, 10));
            for (Object item : updatedList) {
                ((app.trash.ui.MediaItem) item).selected = false;
                modifiedList.add(item);
            }
            submitList(modifiedList);
        }
        notifyDataSetChanged();
    }

    /**
     * Run by a long press on a trash cell (MediaItemLongClickListener) before it selects that
     * cell; the trash screen sets it to enter selection mode. When null, a long press only selects.
     */
    public Function0 onSelectionStarted;

    /**
     * Marks every trash item selected, resubmits the list and redraws every cell, as the trash
     * screen's select-all control does (TrashActionClickListener's default action). The flags are
     * set on the existing objects, which compare equal, so only notifyDataSetChanged redraws.
     */
    public final void selectAll() {
        List currentList = getCurrentList();
        Intrinsics.checkNotNullExpressionValue(currentList, "getCurrentList(...)");
        // An empty list still submits an empty list and triggers a redraw.
        ArrayList list = new ArrayList(CollectionsKt.collectionSizeOrDefault(currentList, 10));
        for (Object item : currentList) {
            ((app.trash.ui.MediaItem) item).selected = true;
            list.add(item);
        }
        submitList(CollectionsKt.toList(list));
        notifyDataSetChanged();
    }

    /**
     * Called with the media id of a tapped cell while the final-action grid (kind 0) is in
     * selection mode (MultiClickListener kind 5); the final-action screen sets it to toggle that
     * item in or out of the deletion. When null, taps do nothing.
     */
    public Function1<? super Long, ?> selectionListener;
}
