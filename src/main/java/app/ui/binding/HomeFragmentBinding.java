/*
 * Binds the home_fragment layout to typed fields so the home screen can reach each of its views
 * directly. Control runs from inflate, which builds the layout detached, optionally adds it to a
 * parent and hands it to bind. bind looks up every child view by id in a fixed order and calls the
 * constructor, with the root cast to ConstraintLayout, only when all twenty-five are found. The
 * constructor just stores the references, so every field of a binding built this way is non-null
 * and the binding holds no other state. A layout missing one of the ids makes bind throw rather
 * than return a partial binding.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RatingBar;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;
import com.airbnb.lottie.LottieAnimationView;
import com.sponge.app.R;

/**
 * View binding of home_fragment, the home screen.
 */
public final class HomeFragmentBinding {
    /**
     * The layout's outermost view, read through getRoot; it is the view bind was given, not one
     * found by id.
     */
    private final ConstraintLayout root;
    /**
     * Fields typed View expose only View methods, so a caller that needs text or button behaviour
     * must cast, and a wrong cast fails at that point rather than in bind.
     */
    public final View closeDalveBexImageButton;
    public final View cloudBackupWarningCardView;
    public final TextView discoveredCountTextView;
    public final View emptyPendingSessionsLayout;
    public final View emptySessionsStartCleaningButton;
    public final View emptySessionsStatusCardView;
    public final View fullContentView;
    public final View greetingTextView;
    public final View hamburgerMenuButton;
    /**
     * Fields with a narrower type were cast to it in bind, so a layout whose view under that id
     * has another class has already failed with ClassCastException before any binding exists.
     */
    public final LottieAnimationView imageDiscoverAnimation;
    public final RecyclerView inProgressRecyclerView;
    public final TextView inProgressTitleTextView;
    public final TextView labelText;
    public final View loadingLayout;
    public final View neverShowAgainTextView;
    public final TextView progressText;
    public final RatingBar ratingBarView;
    public final View ratingCardView;
    public final TextView ratingReviewTextView;
    public final TextView ratingStatsTextView;
    public final View startCleaningButton;
    public final View startCleaningCardView;
    public final TextView titleTextView;
    public final TextView valueText;
    public final View viewAllSessionsCardView;

    /**
     * Stores each argument as given, in parameter order, without checks; bind is the path that
     * guarantees non-null values, and a caller constructing a binding directly takes on that duty.
     * Neighbouring arguments of the same type, such as the many View or TextView ones, can be
     * swapped without a compile error.
     */
    public HomeFragmentBinding(ConstraintLayout root, View closeDalveBexImageButton, View cloudBackupWarningCardView, TextView discoveredCountTextView, View emptyPendingSessionsLayout, View emptySessionsStartCleaningButton, View emptySessionsStatusCardView, View fullContentView, View greetingTextView, View hamburgerMenuButton, LottieAnimationView imageDiscoverAnimation, RecyclerView inProgressRecyclerView, TextView inProgressTitleTextView, TextView labelText, View loadingLayout, View neverShowAgainTextView, TextView progressText, RatingBar ratingBarView, View ratingCardView, TextView ratingReviewTextView, TextView ratingStatsTextView, View startCleaningButton, View startCleaningCardView, TextView titleTextView, TextView valueText, View viewAllSessionsCardView) {
        this.root = root;
        this.closeDalveBexImageButton = closeDalveBexImageButton;
        this.cloudBackupWarningCardView = cloudBackupWarningCardView;
        this.discoveredCountTextView = discoveredCountTextView;
        this.emptyPendingSessionsLayout = emptyPendingSessionsLayout;
        this.emptySessionsStartCleaningButton = emptySessionsStartCleaningButton;
        this.emptySessionsStatusCardView = emptySessionsStatusCardView;
        this.fullContentView = fullContentView;
        this.greetingTextView = greetingTextView;
        this.hamburgerMenuButton = hamburgerMenuButton;
        this.imageDiscoverAnimation = imageDiscoverAnimation;
        this.inProgressRecyclerView = inProgressRecyclerView;
        this.inProgressTitleTextView = inProgressTitleTextView;
        this.labelText = labelText;
        this.loadingLayout = loadingLayout;
        this.neverShowAgainTextView = neverShowAgainTextView;
        this.progressText = progressText;
        this.ratingBarView = ratingBarView;
        this.ratingCardView = ratingCardView;
        this.ratingReviewTextView = ratingReviewTextView;
        this.ratingStatsTextView = ratingStatsTextView;
        this.startCleaningButton = startCleaningButton;
        this.startCleaningCardView = startCleaningCardView;
        this.titleTextView = titleTextView;
        this.valueText = valueText;
        this.viewAllSessionsCardView = viewAllSessionsCardView;
    }

    /**
     * Returns the same ConstraintLayout that bind received; every field view sits beneath it, so
     * this is the view to place on screen.
     */
    public final ConstraintLayout getRoot() {
        return this.root;
    }

    /**
     * Inflates with no parent, so nothing is attached and the root's layout attributes are not
     * resolved against any container; the caller places getRoot itself.
     */
    public static HomeFragmentBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * When attachToParent is true, parent must be non-null, because the view is added to it
     * directly with addView.
     */
    public static HomeFragmentBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Always inflates with attachToRoot false, even when attaching: with true, LayoutInflater
        // would return the parent instead of the new layout, and bind would search under the wrong
        // view and cast the parent to ConstraintLayout. Passing parent still lets layout params
        // suited to that parent be generated for the root.
        View view = inflater.inflate(R.layout.home_fragment, parent, false);
        if (attachToParent) {
            // Added before bind runs, so if a view is missing, the layout is already in parent
            // when bind throws.
            parent.addView(view);
        }
        // Returns whatever bind returns, so inflate fails exactly as bind does when the layout
        // lacks an id.
        return bind(view);
    }

    /**
     * Looks the views up under view; the first one missing throws and names its id.
     */
    public static HomeFragmentBinding bind(View view) {
        // id is overwritten before each lookup, so after a failed one it still holds that view's
        // id for the message at the end. Example: if greeting_text_view is absent, the chain stops
        // at that check with id set to R.id.greeting_text_view, and the exception names
        // id/greeting_text_view even though the later views are never looked up.
        int id;
        id = R.id.close_dalve_bex_image_button;
        // ViewBindings.findChildViewById searches the children of view, not view itself, and
        // returns null when the id is absent or view is not a ViewGroup.
        View closeDalveBexImageButton = ViewBindings.findChildViewById(view, id);
        if (closeDalveBexImageButton != null) {
            id = R.id.cloud_backup_warning_card_view;
            View cloudBackupWarningCardView = ViewBindings.findChildViewById(view, id);
            if (cloudBackupWarningCardView != null) {
                id = R.id.discovered_count_text_view;
                // The cast runs before the null check: a null result passes through it, while a
                // view of another class throws ClassCastException instead of the missing-view
                // exception.
                TextView discoveredCountTextView = (TextView) ViewBindings.findChildViewById(view, id);
                if (discoveredCountTextView != null) {
                    id = R.id.empty_pending_sessions_layout;
                    View emptyPendingSessionsLayout = ViewBindings.findChildViewById(view, id);
                    if (emptyPendingSessionsLayout != null) {
                        id = R.id.empty_sessions_start_cleaning_button;
                        View emptySessionsStartCleaningButton = ViewBindings.findChildViewById(view, id);
                        if (emptySessionsStartCleaningButton != null) {
                            id = R.id.empty_sessions_status_card_view;
                            View emptySessionsStatusCardView = ViewBindings.findChildViewById(view, id);
                            if (emptySessionsStatusCardView != null) {
                                id = R.id.full_content_view;
                                View fullContentView = ViewBindings.findChildViewById(view, id);
                                if (fullContentView != null) {
                                    id = R.id.greeting_text_view;
                                    View greetingTextView = ViewBindings.findChildViewById(view, id);
                                    if (greetingTextView != null) {
                                        id = R.id.hamburger_menu_button;
                                        View hamburgerMenuButton = ViewBindings.findChildViewById(view, id);
                                        if (hamburgerMenuButton != null) {
                                            id = R.id.image_discover_animation;
                                            LottieAnimationView imageDiscoverAnimation = (LottieAnimationView) ViewBindings.findChildViewById(view, id);
                                            if (imageDiscoverAnimation != null) {
                                                id = R.id.in_progress_recycler_view;
                                                RecyclerView inProgressRecyclerView = (RecyclerView) ViewBindings.findChildViewById(view, id);
                                                if (inProgressRecyclerView != null) {
                                                    id = R.id.in_progress_title_text_view;
                                                    TextView inProgressTitleTextView = (TextView) ViewBindings.findChildViewById(view, id);
                                                    if (inProgressTitleTextView != null) {
                                                        id = R.id.label_text;
                                                        TextView labelText = (TextView) ViewBindings.findChildViewById(view, id);
                                                        if (labelText != null) {
                                                            id = R.id.loading_layout;
                                                            View loadingLayout = ViewBindings.findChildViewById(view, id);
                                                            if (loadingLayout != null) {
                                                                id = R.id.never_show_again_text_view;
                                                                View neverShowAgainTextView = ViewBindings.findChildViewById(view, id);
                                                                if (neverShowAgainTextView != null) {
                                                                    id = R.id.progress_text;
                                                                    TextView progressText = (TextView) ViewBindings.findChildViewById(view, id);
                                                                    if (progressText != null) {
                                                                        id = R.id.rating_bar_view;
                                                                        RatingBar ratingBarView = (RatingBar) ViewBindings.findChildViewById(view, id);
                                                                        if (ratingBarView != null) {
                                                                            id = R.id.rating_card_view;
                                                                            View ratingCardView = ViewBindings.findChildViewById(view, id);
                                                                            if (ratingCardView != null) {
                                                                                id = R.id.rating_review_text_view;
                                                                                TextView ratingReviewTextView = (TextView) ViewBindings.findChildViewById(view, id);
                                                                                if (ratingReviewTextView != null) {
                                                                                    id = R.id.rating_stats_text_view;
                                                                                    TextView ratingStatsTextView = (TextView) ViewBindings.findChildViewById(view, id);
                                                                                    if (ratingStatsTextView != null) {
                                                                                        id = R.id.start_cleaning_button;
                                                                                        // Lookups follow the declaration order of the
                                                                                        // fields; moving one changes only which id is
                                                                                        // reported when several are missing, not the result
                                                                                        // when all exist.
                                                                                        View startCleaningButton = ViewBindings.findChildViewById(view, id);
                                                                                        if (startCleaningButton != null) {
                                                                                            id = R.id.start_cleaning_card_view;
                                                                                            View startCleaningCardView = ViewBindings.findChildViewById(view, id);
                                                                                            if (startCleaningCardView != null) {
                                                                                                id = R.id.title_text_view;
                                                                                                TextView titleTextView = (TextView) ViewBindings.findChildViewById(view, id);
                                                                                                if (titleTextView != null) {
                                                                                                    id = R.id.value_text;
                                                                                                    TextView valueText = (TextView) ViewBindings.findChildViewById(view, id);
                                                                                                    if (valueText != null) {
                                                                                                        id = R.id.view_all_sessions_card_view;
                                                                                                        View viewAllSessionsCardView = ViewBindings.findChildViewById(view, id);
                                                                                                        if (viewAllSessionsCardView != null) {
                                                                                                            // Reached only when every lookup returned non-null;
                                                                                                            // the root cast requires the layout's top element to
                                                                                                            // be a ConstraintLayout and throws
                                                                                                            // ClassCastException otherwise, after all lookups
                                                                                                            // have run.
                                                                                                            return new HomeFragmentBinding((ConstraintLayout) view, closeDalveBexImageButton, cloudBackupWarningCardView, discoveredCountTextView, emptyPendingSessionsLayout, emptySessionsStartCleaningButton, emptySessionsStatusCardView, fullContentView, greetingTextView, hamburgerMenuButton, imageDiscoverAnimation, inProgressRecyclerView, inProgressTitleTextView, labelText, loadingLayout, neverShowAgainTextView, progressText, ratingBarView, ratingCardView, ratingReviewTextView, ratingStatsTextView, startCleaningButton, startCleaningCardView, titleTextView, valueText, viewAllSessionsCardView);
                                                                                                        }
                                                                                                    }
                                                                                                }
                                                                                            }
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only by falling out of the nested ifs, which happens at the first null lookup;
        // getResourceName turns id into its package:id/name form, so the message names the layout
        // id rather than a number.
        String resourceName = view.getResources().getResourceName(id);
        // Thrown instead of returning null, so bind never yields a binding with an absent view;
        // nothing here catches it, and it reaches the caller of inflate or bind.
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
