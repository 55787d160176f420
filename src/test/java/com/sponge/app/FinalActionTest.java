/*
 * Drives the final action screen and the success screen inside the real MainActivity. setUp first
 * stores a month session of four photos, three reviewed DELETE and one KEEP, with counters that
 * match the reviews. Each test calls openFinalAction, which walks the first launch and navigates
 * straight to finalActionFragment with the session id. Tests then tap views and poll with waitFor
 * until the screen reflects the change. The system's delete or trash confirmation is answered
 * through the media provider kept in mediaStore, and the outcome is checked in the media store,
 * the stored reviews and the texts on screen.
 */
package com.sponge.app;

import static com.sponge.app.Device.answerMediaRequest;
import static com.sponge.app.Device.appComponent;
import static com.sponge.app.Device.exists;
import static com.sponge.app.Device.idleFrame;
import static com.sponge.app.Device.isTrashed;
import static com.sponge.app.Device.onIo;
import static com.sponge.app.Device.putPhoto;
import static com.sponge.app.Device.screen;
import static com.sponge.app.Device.setUpMediaStore;
import static com.sponge.app.Device.storedReview;
import static com.sponge.app.Device.waitFor;
import static com.sponge.app.Device.walkFirstRun;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.navigation.NavController;
import androidx.navigation.Navigation;
import androidx.recyclerview.widget.RecyclerView;

import app.action.coroutines.FinalActionFragmentArgs;
import app.action.coroutines.MediaItem;
import app.billing.BillingRepository;
import app.db.ReviewConverterHolder;
import app.di.SingletonComponent;
import app.media.ActionResultStatus;
import app.media.ActionType;
import app.review.MediaReviewRepository;

import com.android.providers.media.MediaProvider;
import com.meltetia.sponge.MainActivity;
import com.meltetia.sponge.ui.pages.action.FinalActionFragment;

import entity.CacheRecord;
import media.MediaType;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import session.PendingSession;
import session.SessionType;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;

import util.CoroutineResultUtils;

/**
 * The final action screen and the success screen, as a new user meets them after a month session
 * on the swipe screen in which three photos were swiped to delete and one was kept: the session
 * and its reviews are what the swipe screen stores, and the screen is opened the way the swipe
 * screen opens it (destination finalActionFragment with the session id).
 */
@RunWith(RobolectricTestRunner.class)
public class FinalActionTest {

    /**
     * Each size doubles the one before, so every subset of photos sums to a different total: all
     * three give 7,000,000, and photo2 with photo3 give 6,000,000.
     */
    private static final long SIZE_1 = 1_000_000L;
    private static final long SIZE_2 = 2_000_000L;
    private static final long SIZE_3 = 4_000_000L;
    private static final long SIZE_KEPT = 8_000_000L;

    /**
     * The ids of the four photos and the session that setUp stores.
     */
    private Application app;
    private MediaProvider mediaStore;
    private SingletonComponent component;
    private long photo1;
    private long photo2;
    private long photo3;
    private long keptPhoto;
    private long sessionId;
    /**
     * Set by openFinalAction, not by setUp, so they are null until a test opens the screen.
     */
    private MainActivity activity;
    private NavController nav;

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        mediaStore = setUpMediaStore();
        // Photos without width, height or duration, all in the Camera album on consecutive days of
        // March.
        photo1 = putPhoto("a.jpg", "Camera", 11L, 2024, Calendar.MARCH, 3, SIZE_1, false);
        photo2 = putPhoto("b.jpg", "Camera", 11L, 2024, Calendar.MARCH, 4, SIZE_2, false);
        photo3 = putPhoto("c.jpg", "Camera", 11L, 2024, Calendar.MARCH, 5, SIZE_3, false);
        keptPhoto = putPhoto("d.jpg", "Camera", 11L, 2024, Calendar.MARCH, 6, SIZE_KEPT, false);

        // The application's own component, so the screen reads the rows written here.
        component = appComponent();
        BillingRepository sessions = SingletonComponent.createLocalStore(component);
        ReviewConverterHolder reviews = ((MediaReviewRepository) component.createTrashedMediaRepository().getMediaSource()).database.mediaReviewDao();
        // Session and reviews are written in one worker call, so the generated session id is at
        // hand for the review rows.
        sessionId = onIo(() -> {
            PendingSession session = new PendingSession(0L);
            session.setCleaningType(SessionType.MONTH_WISE);
            session.month = Calendar.MARCH;
            session.year = 2024;
            // Counters as the swipe screen leaves them: one keep and three deletes totalling
            // 7,000,000 bytes.
            session.setKeepCount(1L);
            session.setDeleteCount(3L);
            session.setDeleteSize(SIZE_1 + SIZE_2 + SIZE_3);
            long id = sessions.insertSession(session);
            reviews.insert(new CacheRecord(0L, photo1, ActionResultStatus.PENDING, ActionType.DELETE, id, SIZE_1, MediaType.IMAGE));
            reviews.insert(new CacheRecord(0L, photo2, ActionResultStatus.PENDING, ActionType.DELETE, id, SIZE_2, MediaType.IMAGE));
            reviews.insert(new CacheRecord(0L, photo3, ActionResultStatus.PENDING, ActionType.DELETE, id, SIZE_3, MediaType.IMAGE));
            // The kept photo belongs to the session but is not shown on the final screen.
            reviews.insert(new CacheRecord(0L, keptPhoto, ActionResultStatus.PENDING, ActionType.KEEP, id, SIZE_KEPT, MediaType.IMAGE));
            return id;
        });
    }

    /** MODE-13, MODE-16, MODE-19: the three photos marked for deletion are listed with their total size. */
    @Test
    public void MODE_13_listsTheStagedItemsWithTheirTotalSize() {
        openFinalAction();
        // Only the three DELETE reviews are listed; the KEEP review is not.
        assertEquals(3, fragment().adapter.getItemCount());
        List<Long> listed = new ArrayList<>();
        for (int i = 0; i < 3; i++) {
            listed.add(item(i).mediaId);
        }
        assertEquals(Arrays.asList(photo1, photo2, photo3), listed);
        assertEquals("Permanently delete 3 items?", text(R.id.message_text_view));
        assertEquals(app.getString(R.string.final_action_total_size,
                CoroutineResultUtils.formatFileSize(SIZE_1 + SIZE_2 + SIZE_3, app)), text(R.id.total_size_text_view));
        assertEquals(app.getString(R.string.enable_move_to_trash), text(R.id.trash_toggle_text_view));
        assertEquals(app.getString(R.string.delete_forever), text(R.id.delete_button));
        assertEquals(View.VISIBLE, view(R.id.content_layout).getVisibility());
        assertEquals(View.GONE, view(R.id.loading_layout).getVisibility());
        // Three items fit in one system request: no "multiple requests" explanation.
        assertEquals(View.GONE, view(R.id.multiple_requests_info_button).getVisibility());
    }

    /** SWIPE-23, MODE-22: a tap takes an item out of the deletion, a second tap puts it back. */
    @Test
    public void SWIPE_23_tapTogglesAnItemOutOfTheDeletionAndBack() throws Exception {
        openFinalAction();
        cell(1).performClick();
        // Position 1 is photo2; the wait covers both the item's new action and the count in the
        // message.
        waitFor(() -> item(1).action == ActionType.SKIP && "Permanently delete 2 items?".equals(text(R.id.message_text_view)));
        waitFor(() -> overlay(1).getVisibility() == View.GONE);
        // The change is stored, not only shown.
        assertEquals(ActionType.SKIP, storedReview(component, photo2).review);

        cell(1).performClick();
        waitFor(() -> item(1).action == ActionType.DELETE && "Permanently delete 3 items?".equals(text(R.id.message_text_view)));
        waitFor(() -> overlay(1).getVisibility() == View.VISIBLE);
        // A second tap restores DELETE in the list and in the stored review.
        assertEquals(ActionType.DELETE, storedReview(component, photo2).review);
    }

    /** MODE-18: the trash switch turns "delete forever" into "move to trash" and back. */
    @Test
    public void MODE_18_trashToggleSwitchesTheTexts() {
        openFinalAction();
        click(R.id.trash_toggle_text_view);
        waitFor(() -> "Move 3 items to trash?".equals(text(R.id.message_text_view)));
        assertEquals(app.getString(R.string.disable_move_to_trash), text(R.id.trash_toggle_text_view));
        assertEquals(app.getString(R.string.move_to_trash), text(R.id.delete_button));
        // The choice is saved in shared preferences as move_to_trash_default.
        assertTrue(fragment().getPreferences().sharedPreferences.getBoolean("move_to_trash_default", false));

        click(R.id.trash_toggle_text_view);
        waitFor(() -> "Permanently delete 3 items?".equals(text(R.id.message_text_view)));
        assertEquals(app.getString(R.string.delete_forever), text(R.id.delete_button));
    }

    /**
     * MODE-20, DATA-18, MODE-23, pages-10: confirming asks the system to delete exactly
     * the staged photos; once allowed they are gone, the session's reviews (the kept photo's too)
     * are complete, and the success screen shows the session's reviewed items and the space saved.
     */
    @Test
    public void MODE_20_confirmDeletesTheItemsAndShowsTheSuccessScreen() throws Exception {
        openFinalAction();
        click(R.id.delete_button);
        // Both buttons are disabled while the system request is open.
        waitFor(() -> shadowOf(activity).getLastIntentSenderRequest() != null);
        assertFalse(view(R.id.delete_button).isEnabled());
        assertFalse(view(R.id.decide_later_button).isEnabled());
        // Allowed: the provider applies the delete and the result is delivered to the screen.
        answerRequest(true);
        waitFor(() -> nav.getCurrentDestination().getId() == R.id.successFragment);
        // Draws the success screen once it is shown, so its texts are set.
        idleFrame();

        assertFalse(exists(photo1) || exists(photo2) || exists(photo3));
        assertTrue(exists(keptPhoto));
        assertEquals(ActionResultStatus.COMPLETE, storedReview(component, photo1).actionStatus);
        assertEquals(ActionResultStatus.COMPLETE, storedReview(component, photo3).actionStatus);
        // The kept photo's review is completed too, though nothing was done to it.
        assertEquals(ActionResultStatus.COMPLETE, storedReview(component, keptPhoto).actionStatus);

        // "4 Items" counts every review of the session, the kept one included.
        assertEquals("4 Items", activity.<TextView>findViewById(R.id.images_reviewed_value_text_view).getText().toString());
        assertEquals(CoroutineResultUtils.formatFileSize(SIZE_1 + SIZE_2 + SIZE_3, app),
                activity.<TextView>findViewById(R.id.space_saved_value_text_view).getText().toString());
    }

    /** MODE-20 (trash), MODE-22: an untoggled item stays; the others go to the system trash. */
    @Test
    public void MODE_20_moveToTrashTrashesOnlyTheStillStagedItems() throws Exception {
        openFinalAction();
        // Position 0 is photo1, taken out of the deletion before the switch to trash.
        cell(0).performClick();
        waitFor(() -> "Permanently delete 2 items?".equals(text(R.id.message_text_view)));
        click(R.id.trash_toggle_text_view);
        waitFor(() -> "Move 2 items to trash?".equals(text(R.id.message_text_view)));
        click(R.id.delete_button);
        answerRequest(true);
        waitFor(() -> nav.getCurrentDestination().getId() == R.id.successFragment);
        idleFrame();

        // photo1 stays, neither deleted nor trashed, and its review is SKIP.
        assertTrue(exists(photo1) && !isTrashed(photo1));
        assertTrue(isTrashed(photo2));
        assertTrue(isTrashed(photo3));
        // Trashed items have their review rewritten from DELETE to TRASH.
        assertEquals(ActionType.TRASH, storedReview(component, photo2).review);
        assertEquals(ActionResultStatus.COMPLETE, storedReview(component, photo2).actionStatus);
        assertEquals(ActionType.SKIP, storedReview(component, photo1).review);
        // Space saved counts only the trashed photos: 2,000,000 + 4,000,000.
        assertEquals(CoroutineResultUtils.formatFileSize(SIZE_2 + SIZE_3, app),
                activity.<TextView>findViewById(R.id.space_saved_value_text_view).getText().toString());
    }

    /** DATA-18: a refused request changes nothing and gives the buttons back. */
    @Test
    public void DATA_18_refusedRequestChangesNothing() throws Exception {
        openFinalAction();
        click(R.id.delete_button);
        // Denied: the provider drops the request and the result comes back as cancelled.
        answerRequest(false);
        assertTrue(view(R.id.delete_button).isEnabled());
        assertTrue(view(R.id.decide_later_button).isEnabled());
        assertEquals(R.id.finalActionFragment, nav.getCurrentDestination().getId());
        assertTrue(exists(photo1) && exists(photo2) && exists(photo3));
        assertEquals(ActionResultStatus.PENDING, storedReview(component, photo1).actionStatus);
        // All three items are still listed after the refusal.
        assertEquals(3, fragment().adapter.getItemCount());
    }

    /** MODE-17: "decide later" goes back and leaves the reviews pending: home lists the session to continue. */
    @Test
    public void MODE_17_decideLaterGoesBack() throws Exception {
        openFinalAction();
        click(R.id.decide_later_button);
        // The click already ran a frame, so the navigation back to home has happened.
        assertEquals(R.id.homeFragment, nav.getCurrentDestination().getId());
        assertEquals(ActionResultStatus.PENDING, storedReview(component, photo1).actionStatus);
        RecyclerView list = screen(activity, R.id.nav_host_fragment).requireView().findViewById(R.id.in_progress_recycler_view);
        // The in-progress list loads in the background, so the test waits for its first row.
        waitFor(() -> list.findViewHolderForAdapterPosition(0) != null);
        assertEquals("March 2024", ((TextView) list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.title_text_view)).getText().toString());
    }

    /** pages-10: continue on the success screen goes back to home. */
    @Test
    public void pages_10_continueGoesHome() {
        openFinalAction();
        click(R.id.delete_button);
        answerRequest(true);
        waitFor(() -> nav.getCurrentDestination().getId() == R.id.successFragment);
        idleFrame();
        activity.findViewById(R.id.continue_button).performClick();
        idleFrame();
        assertEquals(R.id.homeFragment, nav.getCurrentDestination().getId());
        // popBackStack gives false, so home is the only entry left and nothing leads back to the
        // finished session.
        assertFalse(nav.popBackStack());
    }

    /** MODE-21, MODE-28: "multiple requests" explains the batch limit in a sheet that OK dismisses. */
    @Test
    public void MODE_21_multipleRequestsSheetExplainsTheLimit() {
        openFinalAction();
        click(R.id.multiple_requests_info_button);
        // The sheet is the dialog most recently shown.
        Dialog sheet = ShadowDialog.getLatestDialog();
        assertTrue(sheet.isShowing());
        assertEquals("Multiple Requests", ((TextView) sheet.findViewById(R.id.title_text_view)).getText().toString());
        String message = ((TextView) sheet.findViewById(R.id.description_text_view)).getText().toString();
        // The limit in the text is the view model's maxDeleteBatchSize, so the message follows
        // that value.
        assertTrue(message, message.contains("we can delete up to " + fragment().getViewModel().maxDeleteBatchSize + " items at a time"));
        sheet.findViewById(R.id.primary_button).performClick();
        idleFrame();
        assertFalse(sheet.isShowing());
    }

    /** MODE-24: the screen's arguments require the session id. */
    @Test
    public void MODE_24_argumentsRequireTheSessionId() {
        Bundle bundle = new Bundle();
        bundle.putLong("sessionId", 42L);
        assertEquals(42L, FinalActionFragmentArgs.fromBundle(bundle).sessionId);
        try {
            // A bundle without the session id must throw IllegalArgumentException.
            FinalActionFragmentArgs.fromBundle(new Bundle());
            fail();
        } catch (IllegalArgumentException expected) {
            // no session id
        }
    }

    // --- the way in ---

    /** First launch (skip onboarding, grant the media permission), then the session's final action. */
    private void openFinalAction() {
        // No stored preferences mark onboarding done here, so the first launch is walked through
        // before navigating.
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        nav = Navigation.findNavController(activity, R.id.nav_host_fragment);
        walkFirstRun(activity, Device::idleFrame);

        Bundle args = new Bundle();
        args.putLong("sessionId", sessionId);
        // Navigates as the swipe screen does, with the session id as the only argument.
        nav.navigate(R.id.finalActionFragment, args);
        idleFrame();
        // Waits until the content is visible and the third cell is bound, so cells 0 to 2 exist
        // for the taps.
        waitFor(() -> fragment().getView() != null
                && view(R.id.content_layout).getVisibility() == View.VISIBLE
                && cell(2) != null);
    }

    /** The user's answer to the system's confirmation, then the result back to the screen. */
    private void answerRequest(boolean allow) {
        answerMediaRequest(activity, mediaStore, allow);
    }

    // --- screen access ---

    private FinalActionFragment fragment() {
        return (FinalActionFragment) screen(activity, R.id.nav_host_fragment);
    }

    private MediaItem item(int position) {
        // The cast is to the final action screen's own MediaItem type, whose fields carry the
        // media id and action.
        return (MediaItem) fragment().adapter.getCurrentList().get(position);
    }

    private View cell(int position) {
        RecyclerView list = fragment().getView().findViewById(R.id.recycler_view);
        // Null until the row at that position has been bound.
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        return holder == null ? null : holder.itemView;
    }

    private View overlay(int position) {
        return cell(position).findViewById(R.id.overlay_image);
    }

    private View view(int id) {
        // Assumes the final action screen is shown and has its view.
        return fragment().getView().findViewById(id);
    }

    private String text(int id) {
        return ((TextView) view(id)).getText().toString();
    }

    private void click(int id) {
        view(id).performClick();
        // Runs a frame after the tap, so work the click posts to the main thread runs before the
        // next check.
        idleFrame();
    }
}
