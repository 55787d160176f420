package app.home;

import com.meltetia.sponge.ui.pages.home.HomeFragment;

import review.stats.ReviewStats;

import dalvebex.Button2;
import dalvebex.Popup;
import dalvebex.Action;

/**
 * Callback for rating bottom sheet buttons. With type 0, value is a Popup and its primary button's
 * action runs. Otherwise value is the Button2 itself. Both forms hand the open sheet to
 * handleRatingAction.
 */
public final class BottomSheetAction implements sd.p_2 {
    public final int type;
    public final HomeFragment fragment;
    public final Object value;
    public final ReviewStats analytics;
    public final int rating;

    /**
     * type comes last here but decides how value is cast, so it must agree with the object passed.
     */
    public BottomSheetAction(HomeFragment fragment, Object value, ReviewStats analytics, int rating, int type) {
        this.type = type;
        this.fragment = fragment;
        this.value = value;
        this.analytics = analytics;
        this.rating = rating;
    }

    @Override
    public final Object invoke(Object first, Object second) {
        gd.u_2 v5 = gd.u_2.a;
        HomeFragment fragment = this.fragment;
        Object value = this.value;
        switch (this.type) {
            case 0: {
                x8.a_2.o(
                        second, "bottomSheetDialog");
                HomeFragment homeFragment = fragment;
                Popup popup = (Popup) value;
                ReviewStats reviewStats = analytics;
                int rating = this.rating;
                f6.g_2 bottomSheetDialog = (f6.g_2) second;
                int n = HomeFragment.initialSessionCount;
                Button2 button2 = popup.primaryButton;
                // A missing button or action ends handling and takes no action.
                if (button2 == null) {
                    x8.a_2.S("primaryButton");
                    break;
                }
                Action action = button2.action;
                if (action == null) {
                    x8.a_2.S("action");
                    break;
                }

                homeFragment.handleRatingAction(bottomSheetDialog, null, action, reviewStats, rating);
                break;
            }
            default: {
                x8.a_2.o(
                        second, "bottomSheetDialog");
                HomeFragment homeFragment = fragment;
                Button2 button = (Button2) value;
                ReviewStats reviewStats = analytics;
                int rating = this.rating;
                f6.g_2 bottomSheetDialog = (f6.g_2) second;
                int n = HomeFragment.initialSessionCount;
                Action action = button.action;
                if (action == null) {
                    x8.a_2.S("action");
                    break;
                }
                homeFragment.handleRatingAction(bottomSheetDialog, null, action, reviewStats, rating);
                break;
            }
        }
        return v5;
    }
}
