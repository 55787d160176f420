/*
 * Value object pairing an item's previous and new review action with the item index. oldReview may
 * be null, while newReview is required. equals compares the two action types by reference and the
 * index by value.
 */
package app.fenbevex;

import app.media.ActionType;

import kotlin.jvm.internal.Intrinsics;

public final class ReviewAction {

    public final ActionType oldReview;
    public final ActionType newReview;
    public final int index;

    public ReviewAction(ActionType oldReview, ActionType newReview, int index) {
        // A null newReview throws here, while a null oldReview is accepted.
        Intrinsics.checkNotNullParameter(newReview, "newReview");
        this.oldReview = oldReview;
        this.newReview = newReview;
        this.index = index;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof ReviewAction)) return false;
        ReviewAction that = (ReviewAction) o;
        if (this.oldReview != that.oldReview) return false;
        if (this.newReview != that.newReview) return false;
        return index == ((ReviewAction) o).index;
    }

    @Override
    public final int hashCode() {
        // A null oldReview hashes as 0.
        int hashCode = this.oldReview == null ? 0 : this.oldReview.hashCode();
        int hash = this.newReview.hashCode();
        // Combined as (old * 31 + new) * 31 + index. For example, old hash 2, new hash 3 and index
        // 4 give (3 + 62) * 31 + 4 = 2019.
        return Integer.hashCode(this.index) + ((hash + hashCode * 31) * 31);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("ReviewAction(oldReview=");
        sb.append(this.oldReview);
        sb.append(", newReview=");
        sb.append(this.newReview);
        sb.append(", index=");
        return sb.append(this.index).append(")").toString();
    }
}
