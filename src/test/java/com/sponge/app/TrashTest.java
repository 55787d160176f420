/*
 * Drives the whole app under Robolectric to check the trash screen end to end, from the media
 * store up to the list the user sees. setUp fills the media store with three media rows and one
 * row trashed with no review. Each test then either calls openTrash (launch, trash the three rows,
 * record completed TRASH reviews, open from the drawer) or, in DATA_8, walks the final-action flow
 * itself. Tests then tap cells and controls, answer any system request, and assert on the
 * adapter's list and on the store. The screen helpers read activity and nav, so launch must run
 * before them, and they fetch the fragment afresh each call so they follow reloads.
 */
package com.sponge.app;

import static com.sponge.app.Device.answerMediaRequest;
import static com.sponge.app.Device.appComponent;
import static com.sponge.app.Device.exists;
import static com.sponge.app.Device.idleFrame;
import static com.sponge.app.Device.isTrashed;
import static com.sponge.app.Device.onIo;
import static com.sponge.app.Device.pastFirstRun;
import static com.sponge.app.Device.putMedia;
import static com.sponge.app.Device.putPhoto;
import static com.sponge.app.Device.screen;
import static com.sponge.app.Device.setUpMediaStore;
import static com.sponge.app.Device.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ContentUris;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;
import android.widget.TextView;

import androidx.navigation.NavController;
import androidx.navigation.Navigation;
import androidx.recyclerview.widget.RecyclerView;

import app.db.ReviewConverterHolder;
import app.di.SingletonComponent;
import app.media.ActionResultStatus;
import app.media.ActionType;
import app.review.MediaReviewRepository;
import app.trash.ui.MediaItem;

import com.android.providers.media.MediaProvider;
import com.google.android.material.navigation.NavigationView;
import com.meltetia.sponge.MainActivity;
import com.meltetia.sponge.ui.controls.fullscreenvideo.FullScreenVideoActivity;
import com.meltetia.sponge.ui.pages.trash.TrashFragment;

import entity.CacheRecord;
import media.MediaType;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import session.PendingSession;
import session.SessionType;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collections;
import java.util.List;

import util.CoroutineResultUtils;

/**
 * The trash screen as a user meets it: the running app past its first run, the screen opened from
 * home's drawer, holding what the final action moved to the device's trash (trashed media-store
 * rows with a completed TRASH review). The system's delete and trash requests are answered as the
 * user would answer them, through the media store stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class TrashTest {

    /**
     * The three sizes differ, so a total shows which items were counted: photo plus shot is
     * 3,000,000, and adding the video would give 7,000,000.
     */
    private static final long SIZE_PHOTO = 1_000_000L;
    private static final long SIZE_SHOT = 2_000_000L;
    private static final long SIZE_VIDEO = 4_000_000L;

    private Application app;
    private MediaProvider mediaStore;
    private SingletonComponent component;
    /**
     * Media-store row ids returned by putPhoto and putMedia; listed() compares them with each
     * MediaItem's mediaStoreItem.id.
     */
    private long photo;
    private long shot;
    private long video;
    private long trashedElsewhere;
    private SharedPreferences prefs;
    private MainActivity activity;
    private NavController nav;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        // The returned preferences are the ones launch polls for the database clean-up stamp.
        prefs = pastFirstRun();
        // The store must exist before any putPhoto or putMedia call, since those rows go into it.
        mediaStore = setUpMediaStore();
        component = appComponent();
        photo = putPhoto("a.jpg", "Camera", 11L, 2024, Calendar.MARCH, 3, SIZE_PHOTO, true);
        shot = putPhoto("b.jpg", "Screenshots", 22L, 2024, Calendar.MARCH, 4, SIZE_SHOT, true);
        video = putMedia(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, "c.mp4", "Camera", 11L, 2024, Calendar.MARCH, 5,
                SIZE_VIDEO, true, 3000);
        // In the device's trash, but not put there by this app: no review of it.
        trashedElsewhere = putPhoto("d.jpg", "Camera", 11L, 2024, Calendar.MARCH, 6, 8_000_000L, true);
        // Trashed with no review, this row must never appear in listed(), and DATA_13 checks that
        // delete-all leaves it in the store.
        trash(Arrays.asList(images(trashedElsewhere)));
    }

    /**
     * DATA-8, DATA-6, MODE-26: what the final action moved to the trash is listed, with its count,
     * total size and each item's days left; the trash screen is reached from the drawer once the
     * session is over. An item trashed by another app is not listed.
     */
    @Test
    public void DATA_8_finalActionsTrashIsListedWithItsTotalSize() throws Exception {
        launch();
        // onIo runs the database work off the main thread and hands back its result, here the new
        // session id that becomes the navigation argument.
        long sessionId = onIo(() -> {
            PendingSession session = new PendingSession(0L);
            session.setCleaningType(SessionType.MONTH_WISE);
            session.month = Calendar.MARCH;
            session.year = 2024;
            // The delete count of 2 matches the two reviews inserted below and the prompt
            // "Permanently delete 2 items?" awaited after navigating.
            session.setDeleteCount(2L);
            long id = SingletonComponent.createLocalStore(component).insertSession(session);
            // The review DAO is reached through the trashed-media repository's source, so these
            // rows go into the database the trash screen reads.
            ReviewConverterHolder reviews = ((MediaReviewRepository) component.createTrashedMediaRepository().getMediaSource()).database.mediaReviewDao();
            // Both reviews start PENDING with DELETE; only after the user switches to trash and
            // allows the request does the trash screen list them.
            reviews.insert(new CacheRecord(0L, photo, ActionResultStatus.PENDING, ActionType.DELETE, id, SIZE_PHOTO, MediaType.IMAGE));
            reviews.insert(new CacheRecord(0L, shot, ActionResultStatus.PENDING, ActionType.DELETE, id, SIZE_SHOT, MediaType.IMAGE));
            return id;
        });
        Bundle args = new Bundle();
        args.putLong("sessionId", sessionId);
        nav.navigate(R.id.finalActionFragment, args);
        // The final-action screen loads asynchronously, so the wait covers both the toggle being
        // present and the message showing the count.
        waitFor(() -> activity.findViewById(R.id.trash_toggle_text_view) != null
                && "Permanently delete 2 items?".equals(text(R.id.message_text_view)));
        // The toggle switches the action from permanent delete to trash, which the changed message
        // confirms before the button is pressed.
        activity.findViewById(R.id.trash_toggle_text_view).performClick();
        waitFor(() -> "Move 2 items to trash?".equals(text(R.id.message_text_view)));
        activity.findViewById(R.id.delete_button).performClick();
        // The request raised by the button is answered as allowed; this must come after the click
        // that raises it.
        answerMediaRequest(activity, mediaStore, true);
        waitFor(() -> nav.getCurrentDestination().getId() == R.id.successFragment);
        // The success screen is idled before continue is pressed, and again afterwards, so that
        // openFromDrawer finds home as the current destination.
        idleFrame();
        activity.findViewById(R.id.continue_button).performClick();
        idleFrame();

        openFromDrawer();
        // Only the two trashed-by-this-flow items are listed, in store order; the video has no
        // review here and trashedElsewhere has none at all.
        assertEquals(Arrays.asList(photo, shot), listed());
        assertEquals("2 items", text(R.id.item_count_text_view));
        // The expected text comes from the app's own formatter applied to 3,000,000 bytes, so the
        // check does not depend on how sizes are written.
        assertEquals(CoroutineResultUtils.formatFileSize(SIZE_PHOTO + SIZE_SHOT, app), text(R.id.item_size_text_view));
        assertEquals(View.GONE, view(R.id.empty_layout).getVisibility());
        // An item just moved to the trash shows the full 30 days left.
        assertEquals("30 days", ((TextView) cell(1).findViewById(R.id.days_text)).getText().toString());
        // Outside selection mode the cell's overlay stays hidden.
        assertEquals(View.GONE, cell(1).findViewById(R.id.overlay_image).getVisibility());
    }

    /** DATA-9, MODE-26: a long press starts selection mode with the pressed item selected and marked. */
    @Test
    public void DATA_9_longPressStartsSelection() {
        openTrash();
        // Position 1 is the shot, so the selection flags read false, true, false.
        cell(1).performLongClick();
        idleFrame();
        assertTrue(fragment().adapter.selectionMode);
        assertEquals(Arrays.asList(false, true, false), selected());
        assertEquals(View.GONE, view(R.id.delete_all_button).getVisibility());
        assertEquals(View.VISIBLE, view(R.id.delete_selected_button).getVisibility());
        assertEquals(View.VISIBLE, view(R.id.restore_selected_button).getVisibility());
        assertEquals(View.VISIBLE, view(R.id.cancel_selection_text_view).getVisibility());
        assertEquals(View.INVISIBLE, view(R.id.info_card_view).getVisibility());
        assertEquals(app.getString(R.string.select_all), text(R.id.select_items_text_view));
        // In selection mode even the unselected cell 0 shows its overlay, unlike the normal-mode
        // check in DATA_8.
        assertEquals(View.VISIBLE, cell(0).findViewById(R.id.overlay_image).getVisibility());
    }

    /** DATA-10: in selection mode the select control selects every item. */
    @Test
    public void DATA_10_selectAllSelectsEveryItem() {
        openTrash();
        // The first click enters selection mode with nothing selected; only the second click
        // selects all three.
        click(R.id.select_items_text_view);
        assertEquals(Arrays.asList(false, false, false), selected());
        click(R.id.select_items_text_view);
        assertEquals(Arrays.asList(true, true, true), selected());
    }

    /** DATA-11: cancel leaves selection mode and gives back delete-all and the info card. */
    @Test
    public void DATA_11_cancelLeavesSelectionMode() {
        openTrash();
        cell(0).performLongClick();
        idleFrame();
        click(R.id.cancel_selection_text_view);
        assertFalse(fragment().adapter.selectionMode);
        assertEquals(View.VISIBLE, view(R.id.delete_all_button).getVisibility());
        assertEquals(View.GONE, view(R.id.delete_selected_button).getVisibility());
        assertEquals(View.GONE, view(R.id.cancel_selection_text_view).getVisibility());
        assertEquals(View.VISIBLE, view(R.id.info_card_view).getVisibility());
        assertEquals(app.getString(R.string.select_items), text(R.id.select_items_text_view));
    }

    /** DATA-12: outside selection mode a tap opens an image in the viewer, a video in the player. */
    @Test
    public void DATA_12_tapOpensTheImageOrTheVideo() {
        openTrash();
        cell(0).performClick();
        // getNextStartedActivity takes the started intent off the queue, so the second call below
        // gets the player's intent, not the viewer's again.
        Intent viewer = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, viewer.getAction());
        assertEquals(images(photo), viewer.getData());
        cell(2).performClick();
        Intent player = shadowOf(activity).getNextStartedActivity();
        assertEquals(FullScreenVideoActivity.class.getName(), player.getComponent().getClassName());
        // The video reaches the player as a string extra, so it is compared with the content URI's
        // string form.
        assertEquals(videos(video).toString(), player.getStringExtra("mediaUri"));
    }

    /** DATA-13, DATA-16: delete all asks the system, and once allowed every listed item is gone. */
    @Test
    public void DATA_13_deleteAllRemovesEveryItem() {
        openTrash();
        click(R.id.delete_all_button);
        answerMediaRequest(activity, mediaStore, true);
        // Deletion finishes asynchronously; the empty layout turning visible marks the reloaded,
        // empty list.
        waitFor(() -> view(R.id.empty_layout).getVisibility() == View.VISIBLE);
        assertFalse(exists(photo) || exists(shot) || exists(video));
        assertTrue(exists(trashedElsewhere));
        assertEquals(View.GONE, view(R.id.content_layout).getVisibility());
    }

    /** DATA-14, DATA-12: taps toggle items; delete selected removes exactly the selected ones. */
    @Test
    public void DATA_14_deleteSelectedRemovesExactlyThoseItems() {
        openTrash();
        cell(0).performLongClick();
        idleFrame();
        // After the long press on cell 0 selects the photo, tapping cell 2 selects the video and
        // tapping cell 0 again deselects the photo, leaving only the video.
        cell(2).performClick();
        cell(0).performClick();
        idleFrame();
        assertEquals(Arrays.asList(false, false, true), selected());
        click(R.id.delete_selected_button);
        answerMediaRequest(activity, mediaStore, true);
        // The list reloads after deletion, so the wait ends once only photo and shot remain.
        waitFor(() -> listed().equals(Arrays.asList(photo, shot)));
        assertFalse(exists(video));
        assertTrue(exists(photo) && exists(shot));
        assertFalse(fragment().adapter.selectionMode);
        assertEquals("2 items", text(R.id.item_count_text_view));
    }

    /**
     * DATA-15, DATA-9, DATA-14: restore selected takes the selected items back out of the trash;
     * then a selection in the reloaded list deletes exactly the item selected.
     */
    @Test
    public void DATA_15_restoreSelectedBringsThemBack() {
        openTrash();
        cell(1).performLongClick();
        idleFrame();
        click(R.id.restore_selected_button);
        answerMediaRequest(activity, mediaStore, true);
        // Restoring the shot clears its trashed flag, and the reloaded list drops it.
        waitFor(() -> listed().equals(Arrays.asList(photo, video)));
        assertFalse(isTrashed(shot));
        assertTrue(isTrashed(photo) && isTrashed(video));

        // The reloaded cells are bound again: a long press selects the pressed one, and only it goes.
        idleFrame();
        // Position 1 is now the video, so the flags read false, true and only the video is
        // deleted.
        cell(1).performLongClick();
        idleFrame();
        assertEquals(Arrays.asList(false, true), selected());
        click(R.id.delete_selected_button);
        answerMediaRequest(activity, mediaStore, true);
        waitFor(() -> listed().equals(Collections.singletonList(photo)));
        assertFalse(exists(video));
        assertTrue(exists(photo));
    }

    /** DATA-16: a refused request changes nothing. */
    @Test
    public void DATA_16_refusedRequestChangesNothing() {
        openTrash();
        cell(0).performLongClick();
        idleFrame();
        click(R.id.delete_selected_button);
        // A refused request leaves the store, the list and selection mode as they were, so the
        // checks follow without waiting.
        answerMediaRequest(activity, mediaStore, false);
        assertTrue(exists(photo) && isTrashed(photo));
        assertEquals(Arrays.asList(photo, shot, video), listed());
        assertTrue(fragment().adapter.selectionMode);
    }

    /** DATA-17: back leaves selection mode first, then the screen. */
    @Test
    public void DATA_17_backLeavesSelectionThenTheScreen() {
        openTrash();
        cell(0).performLongClick();
        idleFrame();
        // The first back is used up by leaving selection mode and keeps the trash screen current.
        activity.getOnBackPressedDispatcher().onBackPressed();
        idleFrame();
        assertFalse(fragment().adapter.selectionMode);
        assertEquals(R.id.trashFragment, nav.getCurrentDestination().getId());
        // With selection mode gone, back now pops the trash screen and returns to home.
        activity.getOnBackPressedDispatcher().onBackPressed();
        idleFrame();
        assertEquals(R.id.homeFragment, nav.getCurrentDestination().getId());
    }

    // --- the way in ---

    /**
     * The running app, then the state the final action leaves (items trashed, their reviews TRASH
     * and complete), then the screen from the drawer.
     */
    private void openTrash() {
        launch();
        // All three rows go to the trash in one request, which trash() checks was confirmed once.
        trash(Arrays.asList(images(photo), images(shot), videos(video)));
        try {
            onIo(() -> {
                ReviewConverterHolder reviews = ((MediaReviewRepository) component.createTrashedMediaRepository().getMediaSource()).database.mediaReviewDao();
                // Each review is COMPLETE with TRASH and carries its item's size, which is the
                // state the trash screen lists.
                reviews.insert(new CacheRecord(0L, photo, ActionResultStatus.COMPLETE, ActionType.TRASH, 1L, SIZE_PHOTO, MediaType.IMAGE));
                reviews.insert(new CacheRecord(0L, shot, ActionResultStatus.COMPLETE, ActionType.TRASH, 1L, SIZE_SHOT, MediaType.IMAGE));
                reviews.insert(new CacheRecord(0L, video, ActionResultStatus.COMPLETE, ActionType.TRASH, 1L, SIZE_VIDEO, MediaType.VIDEO));
                return null;
            });
        } catch (Exception e) {
            // The checked exception from onIo is rethrown unchecked, so tests can call openTrash
            // without declaring throws.
            throw new AssertionError(e);
        }
        openFromDrawer();
        // The order photo, shot, video fixes which item each cell position holds in the tests.
        assertEquals(Arrays.asList(photo, shot, video), listed());
    }

    /**
     * The app started past its first run, on home once its database clean-up (the first of every
     * 30 days: reviews of items the device no longer lists) is done.
     */
    private void launch() {
        // setup() takes the activity through create, start and resume, so the nav host and its
        // graph exist before the controller is looked up.
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        nav = Navigation.findNavController(activity, R.id.nav_host_fragment);
        // Waiting for a positive stamp means the clean-up has run before any review is written, so
        // the two do not interleave.
        waitFor(() -> prefs.getLong("last_db_cleanup", 0L) > 0L);
    }

    private void openFromDrawer() {
        // The drawer is opened from home, so any other current screen fails here rather than
        // later.
        assertEquals(R.id.homeFragment, nav.getCurrentDestination().getId());
        NavigationView drawer = activity.findViewById(R.id.nav_view);
        // Fires the trash menu item as a tap on it would.
        drawer.getMenu().performIdentifierAction(R.id.trashFragment, 0);
        idleFrame();
        // The wait ends only once the last position has a bound cell, so later cell() lookups for
        // every position find a view; with three items that is position 2.
        waitFor(() -> screen(activity, R.id.nav_host_fragment) instanceof TrashFragment
                && view(R.id.content_layout).getVisibility() == View.VISIBLE
                && cell(fragment().adapter.getItemCount() - 1) != null);
    }

    /** Items moved to the trash as the system does once the user allows the request. */
    private void trash(List<Uri> uris) {
        // The store confirms the pending request directly, and exactly one request must have been
        // waiting.
        MediaStore.createTrashRequest(app.getContentResolver(), uris, true);
        assertEquals(1, mediaStore.confirmRequests());
    }

    // --- screen access ---

    private TrashFragment fragment() {
        // The cast fails if another screen is current, so helpers fail fast when the trash screen
        // is not showing.
        return (TrashFragment) screen(activity, R.id.nav_host_fragment);
    }

    private List<Long> listed() {
        List<Long> ids = new ArrayList<>();
        for (Object item : fragment().adapter.getCurrentList()) {
            // Reads the adapter's current list, so the ids come back in displayed order after each
            // reload.
            ids.add(((MediaItem) item).mediaStoreItem.id);
        }
        return ids;
    }

    private List<Boolean> selected() {
        List<Boolean> flags = new ArrayList<>();
        for (Object item : fragment().adapter.getCurrentList()) {
            flags.add(((MediaItem) item).selected);
        }
        return flags;
    }

    /**
     * A position whose cell is not bound gives null, which openFromDrawer's wait relies on.
     */
    private View cell(int position) {
        RecyclerView list = fragment().getView().findViewById(R.id.recycler_view);
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        return holder == null ? null : holder.itemView;
    }

    private View view(int id) {
        return fragment().getView().findViewById(id);
    }

    /**
     * Looks up through the activity rather than the fragment, so it also reads the final-action
     * screen's message and the success screen's text.
     */
    private String text(int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private void click(int id) {
        view(id).performClick();
        // Idling after the click runs posted UI work before the caller asserts.
        idleFrame();
    }

    // --- the media store ---

    private static Uri images(long id) {
        // Builds the content URI with the row id appended, the form the app puts in the viewer
        // intent.
        return ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, id);
    }

    /**
     * The video form, whose string the player intent carries as its extra.
     */
    private static Uri videos(long id) {
        return ContentUris.withAppendedId(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, id);
    }
}
