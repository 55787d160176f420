/*
 * Wires an ImageAdapter into the RecyclerView that is the inflated root, using
 * CenteringLayoutManager for the horizontal layout. Callers fill the strip with setImages and move
 * the highlight with selectItem; RecyclerView passes its scroll request to the layout manager's
 * smoothScrollToPosition. Taps come back from the adapter's onItemClick through a
 * CallbackDispatcher that holds this view.
 */
package com.meltetia.sponge.ui.controls.image;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.sponge.app.R;
import com.sponge.app.databinding.ControlImagesHorizontalListViewBinding;

import java.util.ArrayList;
import java.util.List;

import app.imagelist.CallbackDispatcher;
import app.imagelist.ImageAdapter;
import app.imagelist.MediaItemState;
import app.imagelist.SnapCalculator;

import kotlin.jvm.functions.Function1;

/**
 * Horizontal strip of thumbnails under the card stack. A tap on a thumbnail goes through
 * CallbackDispatcher kind 0 to onImageSelect while the view is enabled; a scroll to a position
 * centres that thumbnail (SnapCalculator).
 */
public final class ImagesHorizontalListView extends FrameLayout {

    public final ControlImagesHorizontalListViewBinding binding;
    public final ImageAdapter adapter;
    public Function1 onImageSelect;

    public ImagesHorizontalListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        binding = ControlImagesHorizontalListViewBinding.bind(
                LayoutInflater.from(context).inflate(R.layout.control_images_horizontal_list_view, this, false));
        addView(binding.getRoot());
        adapter = new ImageAdapter();
        // The dispatcher keeps this view, so it can read onImageSelect and the enabled state when
        // a tap arrives.
        adapter.onItemClick = new CallbackDispatcher(this, 0);
        binding.getRoot().setLayoutManager(new CenteringLayoutManager(context));
        binding.getRoot().setAdapter(adapter);
    }

    public final void setOnImageSelect(Function1 onImageSelect) {
        this.onImageSelect = onImageSelect;
    }

    /**
     * A copy is submitted, so a later call with the same (mutated) list still reaches the adapter.
     */
    public final void setImages(List<MediaItemState> images) {
        adapter.submitList(new ArrayList<>(images));
    }

    /**
     * Moves the highlight to position and scrolls it into the middle of the strip.
     */
    public final void selectItem(int position) {
        // The old and the new row are both rebound, so the highlight leaves one and lands on the
        // other. When position equals the old value, the same row is just rebound twice.
        int old = adapter.selectedPosition;
        adapter.selectedPosition = position;
        adapter.notifyItemChanged(old);
        adapter.notifyItemChanged(position);
        // RecyclerView passes this to CenteringLayoutManager.smoothScrollToPosition.
        binding.getRoot().smoothScrollToPosition(position);
    }

    /**
     * Smooth scrolls use SnapCalculator, which puts the target's centre on the strip's centre.
     */
    static final class CenteringLayoutManager extends LinearLayoutManager {
        CenteringLayoutManager(Context context) {
            super(context, RecyclerView.HORIZONTAL, false);
        }

        @Override
        public void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state, int position) {
            // A new scroller serves each request. startSmoothScroll stops any scroll still
            // running, so quick successive selections end on the last position.
            SnapCalculator scroller = new SnapCalculator(recyclerView.getContext());
            scroller.setTargetPosition(position);
            startSmoothScroll(scroller);
        }
    }
}
