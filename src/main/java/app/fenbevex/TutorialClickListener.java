/*
 * A single click-handler class serves many buttons of the FenbeVex screen and its tutorial, and
 * the step given at construction picks the behavior. Some steps act on the screen directly: they
 * navigate to the final-action screen, swipe the top card as skip, delete or keep, rebind the top
 * card, or open the file info dialog. Steps 11 and 12 advance the tutorial by switching visible
 * views and giving the next button a listener for the following step. Step 10, and step 13 or any
 * other unlisted value, log an analytics event and dismiss the tutorial.
 */
package app.fenbevex;

import android.os.Bundle;
import android.view.View;

import app.analytics.AnalyticsLogger;

import com.meltetia.sponge.ui.pages.clean.swipe.FenbeVexFragment;

import app.ui.binding.FenbeVexBinding;

import java.util.Locale;

import app.media.ActionType;

import swipe.SwipeDirection;

import util.CoroutineResultUtils;

import kotlin.jvm.internal.Intrinsics;

import androidx.core.os.BundleKt;
import androidx.navigation.fragment.NavHostFragment;

public final class TutorialClickListener implements View.OnClickListener {

    /**
     * Selects the branch in onClick: values 0 to 12 have their own cases, and every other value
     * runs the completion branch.
     */
    public final int step;
    public final FenbeVexFragment fragment;

    public TutorialClickListener(FenbeVexFragment fragment, int step) {
        this.step = step;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        // Several steps share a body: 1 and 6 both skip, 4 and 5 both rebind the top card, and 7,
        // 8 and 9 all open the file info dialog.
        switch (this.step) {
            case 0: {
                // Same navigation as scrolling past the last image, using this fragment's own
                // session id.
                ActionFenbeVexToFinalAction action =
                        new ActionFenbeVexToFinalAction(
                                ((FenbeVexFragmentArgs) fragment.navArgs.getValue())
                                        .sessionId);
                CoroutineResultUtils.navigate(NavHostFragment.findNavController(fragment), action);
                return;
            }
            case 10: {
                // Throws if the fragment's analytics logger has not been set yet.
                AnalyticsLogger analytics = fragment.analytics;
                if (analytics == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("analytics");
                    throw null;
                }
                // The event is sent with an empty parameter bundle.
                Bundle bundle = BundleKt.bundleOf();
                try {
                    analytics.analytics.logEvent("tutorial_skip", bundle);
                } catch (Exception e) {
                    // analytics failures are ignored
                }
                // Runs even when logging threw, so the tutorial closes either way.
                fragment.dismissTutorial();
                return;
            }
            case 1: {
                FenbeVexBinding b = fragment.binding;
                if (b != null) {
                    // Swipes the top card with the SKIP action without any touch gesture.
                    b.swipeCardStack.swipeTopCard(ActionType.SKIP);
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
            }
            case 2: {
                FenbeVexBinding b = fragment.binding;
                if (b != null) {
                    // Same as step 1 but with the DELETE action.
                    b.swipeCardStack.swipeTopCard(ActionType.DELETE);
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
            }
            case 3: {
                FenbeVexBinding b = fragment.binding;
                if (b != null) {
                    // Same as step 1 but with the KEEP action.
                    b.swipeCardStack.swipeTopCard(ActionType.KEEP);
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
            }
            case 4: {
                FenbeVexFragment.bindTopCard(fragment);
                return;
            }
            case 5: {
                FenbeVexFragment.bindTopCard(fragment);
                return;
            }
            case 6: {
                FenbeVexBinding b = fragment.binding;
                if (b != null) {
                    b.swipeCardStack.swipeTopCard(ActionType.SKIP);
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
            }
            case 7: {
                // Steps 7, 8 and 9 all lead here.
                FenbeVexFragment.showFileInfoDialog(fragment);
                return;
            }
            case 8: {
                FenbeVexFragment.showFileInfoDialog(fragment);
                return;
            }
            case 9: {
                FenbeVexFragment.showFileInfoDialog(fragment);
                return;
            }
            case 11: {
                // Only LEFT maps to "Keep"; every other direction, and null, gives "Delete".
                String actionText =
                        fragment.swipeDirection == SwipeDirection.LEFT ? "Keep" : "Delete";
                FenbeVexBinding b = fragment.binding;
                if (b != null) {
                    String actionLower = actionText.toLowerCase(Locale.ROOT);
                    Intrinsics.checkNotNullExpressionValue(actionLower, "toLowerCase(...)");
                    // With "Delete", the text reads "To delete an item, swipe it right", a line
                    // break, then "or click on Delete button".
                    b.swipeTutorialDescriptionTextView.setText(
                            "To "
                                    .concat(actionLower)
                                    .concat(" an item, swipe it right\nor click on ")
                                    .concat(actionText)
                                    .concat(" button"));
                    FenbeVexBinding b2 = fragment.binding;
                    if (b2 != null) {
                        View rightAnimationView = b2.rightAnimationView;
                        Intrinsics.checkNotNullExpressionValue(rightAnimationView, "rightAnimationView");
                        // The right-hand hint shows and
                        // the left-hand one hides.
                        rightAnimationView.setVisibility(View.VISIBLE);
                        FenbeVexBinding b3 = fragment.binding;
                        if (b3 != null) {
                            View leftAnimationView = b3.leftAnimationView;
                            Intrinsics.checkNotNullExpressionValue(leftAnimationView, "leftAnimationView");
                            leftAnimationView.setVisibility(View.GONE);
                            FenbeVexBinding b4 = fragment.binding;
                            if (b4 != null) {
                                // Replaces the next button's listener so the following tap runs
                                // step 12 instead of repeating step 11.
                                b4.swipeTutorialNextButton.setOnClickListener(
                                        new TutorialClickListener(fragment, 12));
                                return;
                            } else {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                        }
                    }
                }
                // Reached only when one of the binding reads above was null.
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            case 12: {
                FenbeVexBinding b = fragment.binding;
                if (b != null) {
                    // Hides tutorialScreen12Layout and shows tutorialScreen3Layout in its place.
                    View tutorialScreen12Layout = b.tutorialScreen12Layout;
                    Intrinsics.checkNotNullExpressionValue(tutorialScreen12Layout, "tutorialScreen12Layout");
                    tutorialScreen12Layout.setVisibility(View.GONE);
                    FenbeVexBinding b2 = fragment.binding;
                    if (b2 != null) {
                        View tutorialScreen3Layout = b2.tutorialScreen3Layout;
                        Intrinsics.checkNotNullExpressionValue(tutorialScreen3Layout, "tutorialScreen3Layout");
                        tutorialScreen3Layout.setVisibility(View.VISIBLE);
                        FenbeVexBinding b3 = fragment.binding;
                        if (b3 != null) {
                            // Step 13 has no case of its own, so the complete button runs the
                            // default branch.
                            b3.tutorialCompleteButton.setOnClickListener(
                                    new TutorialClickListener(fragment, 13));
                            return;
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                    }
                }
                // Reached only when one of the binding reads above was null.
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            default: {
                // Mirrors step 10 but logs "tutorial_complete"; reached by step 13 and by any
                // other unlisted value.
                AnalyticsLogger analytics = fragment.analytics;
                if (analytics == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("analytics");
                    throw null;
                }
                Bundle bundle = BundleKt.bundleOf();
                try {
                    analytics.analytics.logEvent("tutorial_complete", bundle);
                } catch (Exception e) {
                    // analytics failures are ignored
                }
                fragment.dismissTutorial();
                return;
            }
        }
    }
}
