package app.home;

import androidx.recyclerview.widget.r1_2;

import app.db.ReviewConverterHolder;

/**
 * Keeps the binding whose root view is the row this holder wraps.
 */
public final class SummaryViewHolder extends r1_2 {
    public final ReviewConverterHolder binding;

    public SummaryViewHolder(ReviewConverterHolder reviewConverterHolder) {
        super(reviewConverterHolder.getRoot());
        this.binding = reviewConverterHolder;
    }
}
