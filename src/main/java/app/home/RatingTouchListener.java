/*
 * Acts on a finished touch on the home rating view. It reads the whole-star rating, logs it as an
 * analytics interaction, then finds the first configured behavior whose rating list contains that
 * number. A matching behavior's popup and action go to HomeFragment.handleRatingAction with no
 * dialog. With no match, the rating card is hidden. The view receives every touch event first, and
 * the listener reports every event as consumed.
 */
package app.home;

import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;

import androidx.core.os.BundleKt;

import app.analytics.AnalyticsLogger;
import app.ui.binding.HomeFragmentBinding;

import com.meltetia.sponge.ui.pages.home.HomeFragment;

import review.stats.ReviewStats;

import dalvebex.Action;
import dalvebex.Behavior;
import dalvebex.Popup;
import dalvebex.DalveBexConfig;

import java.util.Iterator;
import java.util.List;

import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;

public final class RatingTouchListener implements View.OnTouchListener {
    public final HomeFragment fragment;
    public final DalveBexConfig config;
    public final ReviewStats reviewStats;

    public RatingTouchListener(HomeFragment fragment, DalveBexConfig config, ReviewStats reviewStats) {
        this.fragment = fragment;
        this.config = config;
        this.reviewStats = reviewStats;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        ReviewStats reviewStats = this.reviewStats;
        // Passed on by hand because returning true below stops the view's own onTouchEvent from
        // being called.
        view.onTouchEvent(motionEvent);
        // Only a finished touch acts.
        if (motionEvent.getAction() == MotionEvent.ACTION_UP) {
            HomeFragment homeFragment = this.fragment;
            HomeFragmentBinding binding = homeFragment.binding;
            if (binding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                return true;
            }
            // The cast truncates, so a rating of 3.5 counts as 3.
            int rating = (int) binding.ratingBarView.getRating();
            AnalyticsLogger analytics = homeFragment.getAnalytics();
            String source = util.StringConcat.concat("home_rating_banner_rate_", rating);
            Bundle bundle = BundleKt.bundleOf(new Pair[] {new Pair("source", source)});
            // Logging failures are swallowed so the behavior lookup still runs.
            try {
                analytics.analytics.logEvent("user_interaction", bundle);
            } catch (Exception e) {
            }

            List behaviors = this.config.behavior;
            if (behaviors == null) {
                Intrinsics.throwUninitializedPropertyAccessException("behavior");
                return true;
            }

            // Stops at the first behavior whose list contains the rating, so earlier behaviors win
            // when lists overlap; reaching the end sets match to null. contains receives a boxed
            // Integer, so the lists must hold Integer values to match.
            Iterator iterator = ((Iterable) behaviors).iterator();
            Behavior match;
            List ratings;
            do {
                if (!iterator.hasNext()) {
                    match = null;
                    break;
                }

                match = (Behavior) iterator.next();
                ratings = match.ratings;
                // A behavior with unset ratings ends the search with an exception, even if a later
                // behavior would have matched.
                if (ratings == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("ratings");
                    return true;
                }
            } while (!ratings.contains(rating));

            if (match == null) {
                HomeFragmentBinding binding2 = homeFragment.binding;
                if (binding2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    return true;
                }

                View ratingCardView = binding2.ratingCardView;
                Intrinsics.checkNotNullExpressionValue(ratingCardView, "ratingCardView");
                ratingCardView.setVisibility(View.GONE);
            } else {
                // Only action is checked; popup is passed on as it is, with no null check.
                Popup popup = match.popup;
                Action action = match.action;
                if (action == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("action");
                    return true;
                }

                homeFragment.handleRatingAction(null, popup, action, reviewStats, rating);
            }
        }

        // Every event is reported as handled, including the ones that are not ACTION_UP.
        return true;
    }
}
