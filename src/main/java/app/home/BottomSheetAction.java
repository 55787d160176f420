/*
 * Connects a bottom-sheet button callback to the home screen's rating handling. Fragment, action
 * source, stats and star rating are fixed at construction, and invoke can run once per callback
 * with those captured values. The first argument is never read. The second must be the open
 * BottomSheetDialog, which is passed on as the dialog, while the popup argument to
 * handleRatingAction is null on both paths.
 */
package app.home;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.meltetia.sponge.ui.pages.home.HomeFragment;

import review.stats.ReviewStats;

import dalvebex.Button;
import dalvebex.Popup;
import dalvebex.Action;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

/**
 * Callback for rating bottom sheet buttons. With type 0, value is a Popup and its primary button's
 * action runs. Otherwise value is the Button itself. Both forms hand the open sheet to
 * handleRatingAction.
 */
public final class BottomSheetAction implements Function2 {
    /**
     * Only 0 selects the Popup reading; every other number, negatives included, takes the Button
     * branch.
     */
    public final int type;
    public final HomeFragment fragment;
    public final Object value;
    public final ReviewStats reviewStats;
    /**
     * Star count passed unchanged to handleRatingAction.
     */
    public final int rating;

    public BottomSheetAction(HomeFragment fragment, Object value, ReviewStats reviewStats, int rating, int type) {
        this.type = type;
        this.fragment = fragment;
        this.value = value;
        this.reviewStats = reviewStats;
        this.rating = rating;
    }

    /**
     * Returns Unit on every path that completes; a missing button or action throws instead.
     */
    @Override
    public final Object invoke(Object first, Object second) {
        Unit unit = Unit.INSTANCE;
        HomeFragment fragment = this.fragment;
        Object value = this.value;
        switch (this.type) {
            case 0: {
                // A null second argument fails here with a message naming bottomSheetDialog,
                // before anything reaches handleRatingAction.
                Intrinsics.checkNotNullParameter(
                        second, "bottomSheetDialog");
                HomeFragment homeFragment = fragment;
                Popup popup = (Popup) value;
                ReviewStats reviewStats = this.reviewStats;
                int rating = this.rating;
                BottomSheetDialog bottomSheetDialog = (BottomSheetDialog) second;
                Button primaryButton = popup.primaryButton;
                // throwUninitializedPropertyAccessException always throws, so the break after it
                // is never reached and a Popup without a primary button aborts the callback.
                if (primaryButton == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("primaryButton");
                    break;
                }
                Action action = primaryButton.action;
                if (action == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("action");
                    break;
                }

                // Only the primary button's action is forwarded; the popup itself is not passed
                // on.
                homeFragment.handleRatingAction(bottomSheetDialog, null, action, reviewStats, rating);
                break;
            }
            default: {
                Intrinsics.checkNotNullParameter(
                        second, "bottomSheetDialog");
                HomeFragment homeFragment = fragment;
                // Here value must be a Button; a Popup stored with a nonzero type throws
                // ClassCastException.
                Button button = (Button) value;
                ReviewStats reviewStats = this.reviewStats;
                int rating = this.rating;
                BottomSheetDialog bottomSheetDialog = (BottomSheetDialog) second;
                Action action = button.action;
                if (action == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("action");
                    break;
                }
                homeFragment.handleRatingAction(bottomSheetDialog, null, action, reviewStats, rating);
                break;
            }
        }
        return unit;
    }
}
