/*
 * Gives the swipe screen typed, final references to fragment_swipe_clean's root and twenty-nine
 * child views, passed in once at construction and never changed. The root is private and reached
 * through getRoot; the other views are public fields.
 */
package app.ui.binding;

import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import com.airbnb.lottie.LottieAnimationView;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.meltetia.sponge.ui.controls.header.HeaderView;
import com.meltetia.sponge.ui.controls.image.ImagesHorizontalListView;
import com.meltetia.sponge.ui.controls.swipecardstack.SwipeCardStack;

/**
 * View binding of fragment_swipe_clean, the swipe screen. The views are passed in the alphabetical
 * order of their ids.
 */
public final class FenbeVexBinding {
    /**
     * The layout's top ConstraintLayout, separate from contentLayout even though both have the
     * same type.
     */
    private final ConstraintLayout root;
    public final ConstraintLayout contentLayout;
    /**
     * deleteButton, doneButton, fileFormatCardView, fileInfoCardView, fileSizeCardView,
     * keepButton, skipButton and undoButton are all MaterialCardView, so only parameter position
     * keeps them apart.
     */
    public final MaterialCardView deleteButton;
    public final MaterialCardView doneButton;
    public final TextView fileCountTextView;
    public final MaterialCardView fileFormatCardView;
    public final TextView fileFormatTextView;
    public final MaterialCardView fileInfoCardView;
    public final MaterialCardView fileSizeCardView;
    public final TextView fileSizeTextView;
    public final HeaderView headerView;
    public final ImagesHorizontalListView imageListView;
    public final MaterialCardView keepButton;
    public final FrameLayout leftActionLayout;
    /**
     * The left and right pairs each hold a FrameLayout and a LottieAnimationView; swapping the
     * sides compiles and binds the wrong side.
     */
    public final LottieAnimationView leftAnimationView;
    public final ShimmerFrameLayout loadingLayout;
    public final FrameLayout rightActionLayout;
    public final LottieAnimationView rightAnimationView;
    public final MaterialCardView skipButton;
    public final TextView skipTextView;
    public final TextView skipTutorialTextView;
    public final SwipeCardStack swipeCardStack;
    public final TextView swipeTutorialDescriptionTextView;
    public final MaterialButton swipeTutorialNextButton;
    public final MaterialButton tutorialCompleteButton;
    public final ConstraintLayout tutorialLayout;
    /**
     * tutorialLayout, tutorialScreen12Layout and tutorialScreen3Layout are three ConstraintLayouts
     * next to each other in the constructor, so their order must stay as it is.
     */
    public final ConstraintLayout tutorialScreen12Layout;
    public final ConstraintLayout tutorialScreen3Layout;
    public final MaterialCardView undoButton;
    public final TextView undoTextView;

    /**
     * No argument is checked; each one is stored as given, including null. Because many parameters
     * share a type, argument order is the only thing tying each view to its field: putting
     * keepButton where deleteButton belongs still compiles and makes the delete field point at the
     * keep card.
     */
    public FenbeVexBinding(ConstraintLayout root, ConstraintLayout contentLayout, MaterialCardView deleteButton, MaterialCardView doneButton, TextView fileCountTextView, MaterialCardView fileFormatCardView, TextView fileFormatTextView, MaterialCardView fileInfoCardView, MaterialCardView fileSizeCardView, TextView fileSizeTextView, HeaderView headerView, ImagesHorizontalListView imageListView, MaterialCardView keepButton, FrameLayout leftActionLayout, LottieAnimationView leftAnimationView, ShimmerFrameLayout loadingLayout, FrameLayout rightActionLayout, LottieAnimationView rightAnimationView, MaterialCardView skipButton, TextView skipTextView, TextView skipTutorialTextView, SwipeCardStack swipeCardStack, TextView swipeTutorialDescriptionTextView, MaterialButton swipeTutorialNextButton, MaterialButton tutorialCompleteButton, ConstraintLayout tutorialLayout, ConstraintLayout tutorialScreen12Layout, ConstraintLayout tutorialScreen3Layout, MaterialCardView undoButton, TextView undoTextView) {
        // root and contentLayout are both ConstraintLayout; passing one for the other would make
        // getRoot return the content instead of the whole screen.
        this.root = root;
        this.contentLayout = contentLayout;
        this.deleteButton = deleteButton;
        this.doneButton = doneButton;
        this.fileCountTextView = fileCountTextView;
        this.fileFormatCardView = fileFormatCardView;
        this.fileFormatTextView = fileFormatTextView;
        this.fileInfoCardView = fileInfoCardView;
        this.fileSizeCardView = fileSizeCardView;
        this.fileSizeTextView = fileSizeTextView;
        this.headerView = headerView;
        this.imageListView = imageListView;
        this.keepButton = keepButton;
        this.leftActionLayout = leftActionLayout;
        this.leftAnimationView = leftAnimationView;
        this.loadingLayout = loadingLayout;
        this.rightActionLayout = rightActionLayout;
        this.rightAnimationView = rightAnimationView;
        this.skipButton = skipButton;
        this.skipTextView = skipTextView;
        this.skipTutorialTextView = skipTutorialTextView;
        this.swipeCardStack = swipeCardStack;
        this.swipeTutorialDescriptionTextView = swipeTutorialDescriptionTextView;
        this.swipeTutorialNextButton = swipeTutorialNextButton;
        this.tutorialCompleteButton = tutorialCompleteButton;
        this.tutorialLayout = tutorialLayout;
        this.tutorialScreen12Layout = tutorialScreen12Layout;
        this.tutorialScreen3Layout = tutorialScreen3Layout;
        this.undoButton = undoButton;
        this.undoTextView = undoTextView;
    }

    /**
     * Returns the exact ConstraintLayout passed in, typed narrower than View so callers can use
     * ConstraintLayout methods without a cast.
     */
    public final ConstraintLayout getRoot() {
        return this.root;
    }
}
