/*
 * Drives the swipe screen, FenbeVexFragment, through MainActivity. setUp puts three March 2024
 * photos into the media store and builds a BillingRepository used as the session store; each test
 * then walks the first run to home, inserts a month session and navigates to the swipe screen with
 * the session's id. Screen helpers read the fragment shown in the nav host, its view model and
 * card stack, and stored reviews are read back through Device.storedReviews. The class's own idle
 * pairs idleFrame with drawing the window, and waitFor polls using that idle, because the cards'
 * animations advance only when drawn. controller, activity, nav and sessionId are set by the open
 * helpers and used by every later helper, so openHome or openSwipe must run first.
 */
package com.sponge.app;

import static com.sponge.app.Device.appComponent;
import static com.sponge.app.Device.colourOf;
import static com.sponge.app.Device.idleFrame;
import static com.sponge.app.Device.onIo;
import static com.sponge.app.Device.putPhoto;
import static com.sponge.app.Device.screen;
import static com.sponge.app.Device.setUpMediaStore;
import static com.sponge.app.Device.storedReviews;
import static com.sponge.app.Device.walkFirstRun;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.navigation.NavController;
import androidx.navigation.Navigation;
import androidx.recyclerview.widget.RecyclerView;

import app.billing.BillingRepository;
import app.di.SingletonComponent;
import app.imagelist.ImageViewHolder;
import app.list.FileInfoItem;
import app.list.ItemAdapter;
import app.media.ActionResultStatus;
import app.media.ActionType;
import app.media.MediaReview;
import app.review.MediaReviewRepository;

import com.bumptech.glide.Glide;
import com.meltetia.sponge.MainActivity;
import com.meltetia.sponge.ui.controls.swipecardstack.SwipeCardStack;
import com.meltetia.sponge.ui.pages.clean.swipe.FenbeVexFragment;
import com.meltetia.sponge.ui.pages.settings.subscription.purchase.PurchaseSubscriptionActivity;

import entity.CacheRecord;
import media.MediaType;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import session.PendingSession;
import session.SessionType;

import swipe.SwipeCardView;

import java.io.FileOutputStream;
import java.io.OutputStream;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;
import java.util.function.BooleanSupplier;

import util.CoroutineResultUtils;

/**
 * The swipe screen as a new user meets it: a month session (March 2024) of three photos, opened
 * from home the way the app opens it (destination fenbeVexFragment with the session id). Sorted
 * newest first, the cards come as c.jpg, b.png, a.jpg.
 */
@RunWith(RobolectricTestRunner.class)
public class SwipeTest {

    /**
     * A single-pixel target is enough because idle only needs the draw calls to run, not to
     * produce an image; every idle draws into this same bitmap.
     */
    private static final Bitmap FRAME = Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888);

    private Application app;
    private SingletonComponent component;
    private BillingRepository sessions;
    private long photoA;
    private long photoB;
    private long photoC;
    private long sessionId;
    private ActivityController<MainActivity> controller;
    private MainActivity activity;
    private NavController nav;

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        setUpMediaStore();
        // Days 3, 4 and 5 March make c.jpg the newest, so the session order is c, b, a; the sizes
        // 4,000,000 and 2,000,000 are the ones the details sheet and info bar are checked against.
        photoA = putPhoto("a.jpg", "Camera", 11L, 2024, Calendar.MARCH, 3, 1_000_000L, true);
        photoB = putPhoto("b.png", "Camera", 11L, 2024, Calendar.MARCH, 4, 2_000_000L, true);
        photoC = putPhoto("c.jpg", "Camera", 11L, 2024, Calendar.MARCH, 5, 4_000_000L, true);
        component = appComponent();
        // Named sessions because insertSession and getSession are the only calls made on it.
        sessions = SingletonComponent.createLocalStore(component);
    }

    /** SWIPE-1: the session opens on its first card, with its title, counters and the thumbnail strip. */
    @Test
    public void SWIPE_1_opensOnTheFirstCardWithTheStrip() {
        openSwipe();
        assertEquals(View.VISIBLE, view(R.id.content_layout).getVisibility());
        assertEquals(View.GONE, view(R.id.loading_layout).getVisibility());
        assertEquals("MARCH 2024", text(R.id.title_text_view));
        // Counted from one: current item 1 of the 3 in the session.
        assertEquals("1/3", text(R.id.file_count_text_view));
        assertEquals(Arrays.asList(photoC, photoB, photoA), Arrays.asList(item(0), item(1), item(2)));
        assertEquals(photoC, topCard().getCardData().getMediaItem().id);
        assertEquals(3, strip().getAdapter().getItemCount());
        // A bound holder at position 0 shows the strip has laid out its rows, not just received
        // its data.
        assertNotNull(strip().findViewHolderForAdapterPosition(0));
    }

    /**
     * SWIPE-1: the top card and the strip show each item's picture, loaded from the file
     * the media store serves for it; saved as under the start command (target/swipe.png).
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    @Config(qualifiers = "w360dp-h740dp-xhdpi")
    public void SWIPE_1_cardAndStripShowTheItemsPictures() throws Exception {
        try {
            openSwipe();
            click(R.id.skip_tutorial_text_view);
            ImageView card = topCard().getBinding().imageView;
            // Pictures load asynchronously, so the window is captured only once the card and the
            // first two thumbnails have drawables.
            waitFor(() -> card.getDrawable() != null && thumbnail(0).getDrawable() != null && thumbnail(1).getDrawable() != null);
            View window = activity.getWindow().getDecorView();
            // The whole decor view is drawn into a bitmap the size of the window, so each view's
            // pixels can be read at its window position.
            Bitmap picture = Bitmap.createBitmap(window.getWidth(), window.getHeight(), Bitmap.Config.ARGB_8888);
            window.draw(new Canvas(picture));
            try (OutputStream out = new FileOutputStream("target/swipe.png")) {
                picture.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            // Comparing hex strings puts the two ARGB values in readable form in the failure
            // message.
            assertEquals(Integer.toHexString(colourOf("c.jpg")), Integer.toHexString(centre(picture, card)));
            assertEquals(Integer.toHexString(colourOf("c.jpg")), Integer.toHexString(centre(picture, thumbnail(0))));
            assertEquals(Integer.toHexString(colourOf("b.png")), Integer.toHexString(centre(picture, thumbnail(1))));
        } finally {
            // Tearing down Glide in finally releases its global instance even when an assertion
            // fails, so this native-graphics test leaves no image loading state for other tests.
            Glide.tearDown();
        }
    }

    private ImageView thumbnail(int position) {
        return (ImageView) ((ImageViewHolder) strip().findViewHolderForAdapterPosition(position)).binding.dialog;
    }

    /** The colour drawn at the middle of the view. */
    private static int centre(Bitmap picture, View view) {
        int[] at = new int[2];
        view.getLocationInWindow(at);
        // getLocationInWindow gives the view's top-left in window pixels; adding half the width
        // and height samples its centre, e.g. a view 100 pixels wide at x 20 is sampled at x 70.
        return picture.getPixel(at[0] + view.getWidth() / 2, at[1] + view.getHeight() / 2);
    }

    /** SWIPE-2: keep by button, delete by dragging the card to the delete side; each is stored and the next card comes. */
    @Test
    public void SWIPE_2_keepAndDeleteAreRecordedAndTheNextCardComes() throws Exception {
        openSwipe();
        click(R.id.skip_tutorial_text_view);
        click(R.id.keep_button);
        // Both must hold: the counter reads 2/3 and photoB is on top, since one can update before
        // the other.
        waitFor(() -> "2/3".equals(text(R.id.file_count_text_view)) && topCard().getCardData().getMediaItem().id == photoB);
        assertReview(photoC, ActionType.KEEP);

        // -1 drags to the left, which with the default delete direction (delete on the left, as
        // SWIPE_13 checks) records a delete.
        drag(topCard(), -1);
        waitFor(() -> "3/3".equals(text(R.id.file_count_text_view)));
        assertReview(photoB, ActionType.DELETE);
        assertEquals(photoA, topCard().getCardData().getMediaItem().id);
    }

    /** SWIPE-3: skip (button and text) stores SKIP and moves on. */
    @Test
    public void SWIPE_3_skipIsRecordedAndTheNextCardComes() throws Exception {
        openSwipe();
        // The skip button and the skip text each advance one item and each store a SKIP.
        click(R.id.skip_button);
        waitFor(() -> "2/3".equals(text(R.id.file_count_text_view)));
        click(R.id.skip_text_view);
        waitFor(() -> "3/3".equals(text(R.id.file_count_text_view)));
        assertReview(photoC, ActionType.SKIP);
        assertReview(photoB, ActionType.SKIP);
        assertEquals(photoA, topCard().getCardData().getMediaItem().id);
    }

    /** SWIPE-4: undo brings the last reviewed card back and takes its review away. */
    @Test
    public void SWIPE_4_undoBringsTheLastCardBack() throws Exception {
        openSwipe();
        click(R.id.delete_button);
        waitFor(() -> "2/3".equals(text(R.id.file_count_text_view)));
        assertReview(photoC, ActionType.DELETE);

        click(R.id.undo_button);
        // Undo restores 1/3 with photoC on top; the stored review is removed and the view model's
        // history is left empty.
        waitFor(() -> "1/3".equals(text(R.id.file_count_text_view)) && topCard().getCardData().getMediaItem().id == photoC);
        assertNull(storedReview(photoC));
        assertTrue(fragment().getViewModel().reviewHistory.isEmpty());
    }

    /** SWIPE-5: done opens the final action screen for the session. */
    @Test
    public void SWIPE_5_doneOpensTheFinalActionScreen() {
        openSwipe();
        click(R.id.done_button);
        assertEquals(R.id.finalActionFragment, nav.getCurrentDestination().getId());
        // The final action screen receives the id under sessionId, while the swipe screen was
        // given it as session_id.
        assertEquals(sessionId, nav.getCurrentBackStackEntry().getArguments().getLong("sessionId"));
    }

    /** SWIPE-6: the details sheet lists the current item's name, size and more. */
    @Test
    public void SWIPE_6_fileDetailsSheetShowsTheItem() {
        openSwipe();
        click(R.id.file_info_card_view);
        Dialog sheet = ShadowDialog.getLatestDialog();
        assertTrue(sheet.isShowing());
        // Rows are read from the adapter's item list rather than from bound views, so rows that
        // are not laid out are checked as well.
        List<?> rows = ((ItemAdapter) ((RecyclerView) sheet.findViewById(R.id.file_info_recycler_view)).getAdapter()).items;
        assertEquals("c.jpg", row(rows, "Name"));
        assertEquals(CoroutineResultUtils.formatFileSize(4_000_000L, app), row(rows, "Size"));
        assertEquals("640 x 480 pixels", row(rows, "Dimensions"));
        assertEquals("Camera", row(rows, "Album"));
        // The format label is the extension in upper case: c.jpg shows JPG here, b.png shows PNG
        // in SWIPE_8.
        assertEquals("JPG", text(R.id.file_format_text_view));
    }

    /** SWIPE-7: a tap on a thumbnail makes that item the current card. */
    @Test
    public void SWIPE_7_thumbnailTapShowsThatItem() {
        openSwipe();
        // Position 2 is photoA, the last item; tapping it jumps straight there without reviewing
        // the items before it.
        strip().findViewHolderForAdapterPosition(2).itemView.performClick();
        waitFor(() -> "3/3".equals(text(R.id.file_count_text_view)) && topCard().getCardData().getMediaItem().id == photoA);
        assertEquals(2, fragment().getViewModel().currentIndex);
    }

    /** SWIPE-8: moving on updates the counters and the strip; past the last item the final action screen opens. */
    @Test
    public void SWIPE_8_nextItemUpdatesTheInfoBarThenTheFinalActionOpens() {
        openSwipe();
        click(R.id.skip_button);
        waitFor(() -> "2/3".equals(text(R.id.file_count_text_view)));
        assertEquals("PNG", text(R.id.file_format_text_view));
        assertEquals(CoroutineResultUtils.formatFileSize(2_000_000L, app), text(R.id.file_size_text_view));
        // The strip's selected position follows the current item, so after one skip index 1 is
        // highlighted.
        assertEquals(1, fragment().binding.imageListView.adapter.selectedPosition);

        click(R.id.skip_button);
        waitFor(() -> "3/3".equals(text(R.id.file_count_text_view)));
        // The third skip moves past the last item, which sends the screen to the final action
        // destination.
        click(R.id.skip_button);
        waitFor(() -> nav.getCurrentDestination().getId() == R.id.finalActionFragment);
        assertEquals(sessionId, nav.getCurrentBackStackEntry().getArguments().getLong("sessionId"));
    }

    /** SWIPE-9: sort is premium: an unpaid user gets the upsell, and the order stays. */
    @Test
    public void SWIPE_9_sortOffersTheUpgradeToAnUnpaidUser() {
        openSwipe();
        Dialog sheet = menuItem("Sort");
        assertTrue(sheet.isShowing());
        assertEquals(View.VISIBLE, sheet.findViewById(R.id.upgrade_to_premium_button).getVisibility());
        // As an unpaid user, choosing a sort option leaves the order unchanged, as the next check
        // proves.
        sheet.findViewById(R.id.sort_option_name).performClick();
        idle();
        assertEquals(Arrays.asList(photoC, photoB, photoA), Arrays.asList(item(0), item(1), item(2)));
        // The upgrade button starts the purchase screen with source feature_sort, so the purchase
        // screen knows which feature led there.
        sheet.findViewById(R.id.upgrade_to_premium_button).performClick();
        idle();
        Intent upsell = shadowOf(activity).getNextStartedActivity();
        assertEquals(PurchaseSubscriptionActivity.class.getName(), upsell.getComponent().getClassName());
        assertEquals("feature_sort", upsell.getStringExtra("source"));
    }

    /** SWIPE-10: share is premium: an unpaid user is sent to the subscription screen. */
    @Test
    public void SWIPE_10_shareOffersTheUpgradeToAnUnpaidUser() {
        openSwipe();
        // menuItem returns a dialog here too, but share starts the purchase activity directly, so
        // that return value is ignored.
        menuItem("Share");
        Intent upsell = shadowOf(activity).getNextStartedActivity();
        assertEquals(PurchaseSubscriptionActivity.class.getName(), upsell.getComponent().getClassName());
        assertEquals("feature_share", upsell.getStringExtra("source"));
    }

    /** SWIPE-11: the header's back and the system back both leave the screen. */
    @Test
    public void SWIPE_11_backLeaves() {
        openSwipe();
        click(R.id.back_image_button);
        assertEquals(R.id.homeFragment, nav.getCurrentDestination().getId());

        // The first back already left the screen, so a new session is started and opened again to
        // check the system back.
        navigateToSwipe();
        activity.getOnBackPressedDispatcher().onBackPressed();
        idle();
        assertEquals(R.id.homeFragment, nav.getCurrentDestination().getId());
    }

    /** SWIPE-12: the tutorial walks its three screens on the first visit and is not shown again. */
    @Test
    public void SWIPE_12_tutorialOnTheFirstVisitOnly() {
        openSwipe();
        assertEquals(View.VISIBLE, view(R.id.tutorial_layout).getVisibility());
        assertEquals("To delete an item, swipe it left\nor click on Delete button", text(R.id.swipe_tutorial_description_text_view));
        click(R.id.swipe_tutorial_next_button);
        assertEquals("To keep an item, swipe it right\nor click on Keep button", text(R.id.swipe_tutorial_description_text_view));
        assertEquals(View.VISIBLE, view(R.id.right_animation_view).getVisibility());
        click(R.id.swipe_tutorial_next_button);
        assertEquals(View.VISIBLE, view(R.id.tutorial_screen_3_layout).getVisibility());
        // Completing the tutorial hides it; the second visit below checks that this is remembered.
        click(R.id.tutorial_complete_button);
        assertEquals(View.GONE, view(R.id.tutorial_layout).getVisibility());

        click(R.id.back_image_button);
        // The second visit uses a new session and still shows no tutorial, so being done with it
        // is not tied to one session.
        navigateToSwipe();
        assertEquals(View.GONE, view(R.id.tutorial_layout).getVisibility());
    }

    /** SWIPE-13: on resume the buttons follow the delete direction; on pause the time spent is added to the session. */
    @Test
    public void SWIPE_13_resumePlacesTheButtonsAndPauseAddsTheTimeSpent() throws Exception {
        openSwipe();
        assertEquals(R.id.left_action_layout, ((View) view(R.id.delete_button).getParent()).getId());
        assertEquals(R.id.right_action_layout, ((View) view(R.id.keep_button).getParent()).getId());

        // Changes the delete direction preference while the screen is shown; the buttons only move
        // at the next resume.
        fragment().getPreferences().sharedPreferences.edit().putString("delete_swipe_direction", "RIGHT").apply();
        // Lets some wall time pass between opening and pausing, since the stored time spent is
        // checked to be above zero.
        Thread.sleep(20);
        controller.pause();
        // The pause stores the time spent on the session asynchronously, so the stored value is
        // polled rather than read once.
        waitFor(() -> timeSpent() > 0L);
        controller.resume();
        idle();
        assertEquals(R.id.right_action_layout, ((View) view(R.id.delete_button).getParent()).getId());
        assertEquals(R.id.left_action_layout, ((View) view(R.id.keep_button).getParent()).getId());
    }

    /** SWIPE-14: the top card shows the current item, the card below the next one; the last item stands alone. */
    @Test
    public void SWIPE_14_cardStackShowsTheCurrentAndTheNextItem() {
        openSwipe();
        SwipeCardStack stack = fragment().binding.swipeCardStack;
        // Two cards: the top one for the current item and one underneath for the next.
        assertEquals(2, stack.getChildCount());
        assertTrue(topCard().getActive());
        SwipeCardView under = (SwipeCardView) stack.getChildAt(0);
        assertEquals(photoB, under.getCardData().getMediaItem().id);
        assertEquals(1, under.getCardData().getPosition());
        assertFalse(under.getActive());

        strip().findViewHolderForAdapterPosition(2).itemView.performClick();
        waitFor(() -> topCard().getCardData().getMediaItem().id == photoA);
        // On the last item there is no next one, so the stack holds a single card.
        assertEquals(1, stack.getChildCount());
    }

    /** SWIPE-24: a tap on the session in home's in-progress list opens it on the swipe screen. */
    @Test
    public void SWIPE_24_homeInProgressItemOpensTheSession() throws Exception {
        startSession();
        // A stored KEEP review for photoA in PENDING status gives home a session with something
        // reviewed, so home lists it as in progress instead of ending it.
        onIo(() -> {
            ((MediaReviewRepository) component.createTrashedMediaRepository().getMediaSource()).database.mediaReviewDao().insert(
                    new CacheRecord(0L, photoA, ActionResultStatus.PENDING, ActionType.KEEP, sessionId, 1_000_000L, MediaType.IMAGE));
            return null;
        });
        openHome();
        RecyclerView list = activity.findViewById(R.id.in_progress_recycler_view);
        waitFor(() -> list.findViewHolderForAdapterPosition(0) != null);
        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.content_card_view).performClick();
        idle();
        assertEquals(R.id.fenbeVexFragment, nav.getCurrentDestination().getId());
        // The in-progress list passes the id as session_id, the same key navigateToSwipe uses.
        assertEquals(sessionId, nav.getCurrentBackStackEntry().getArguments().getLong("session_id"));
        waitFor(() -> fragment().getViewModel().isSessionLoaded() && view(R.id.content_layout).getVisibility() == View.VISIBLE);
        assertEquals("1/3", text(R.id.file_count_text_view));
        // photoA is index 2 in newest-first order, so its stored KEEP shows as that item's overlay
        // state while the counter still reads 1/3.
        assertEquals(ActionType.KEEP, fragment().getViewModel().getImages().get(2).overlayState);
    }

    // --- the way in ---

    /** First launch: skip onboarding, grant the media permission, land on home. */
    private void openHome() {
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        activity = controller.get();
        nav = Navigation.findNavController(activity, R.id.nav_host_fragment);
        // walkFirstRun gets this class's idle, so the window is drawn between the first-run steps
        // as well.
        walkFirstRun(activity, this::idle);
    }

    /** Home has loaded its in-progress list (and ended the sessions nothing was reviewed in). */
    private void waitForHome() {
        // Either the empty state or at least one in-progress row means home has finished loading.
        waitFor(() -> activity.findViewById(R.id.empty_pending_sessions_layout).getVisibility() == View.VISIBLE
                || ((RecyclerView) activity.findViewById(R.id.in_progress_recycler_view)).getChildCount() > 0);
    }

    private void openSwipe() {
        openHome();
        navigateToSwipe();
    }

    /** A new March 2024 session, as clean mode selection stores it when the month is picked. */
    private void startSession() throws Exception {
        // The id insertSession returns is kept for navigation and for the later checks on reviews
        // and time spent.
        sessionId = onIo(() -> {
            PendingSession session = new PendingSession(0L);
            session.setCleaningType(SessionType.MONTH_WISE);
            session.month = Calendar.MARCH;
            session.year = 2024;
            return sessions.insertSession(session);
        });
    }

    /**
     * A new session, opened the way the app opens one: the action to the swipe screen with the
     * session id. (Home ends a session nothing was reviewed in, so it is started from home.)
     */
    private void navigateToSwipe() {
        // Waits for home first: home ends sessions with no reviews, so a session inserted before
        // home loaded could be ended.
        waitForHome();
        try {
            startSession();
        } catch (Exception e) {
            // Rethrown unchecked so callers such as SWIPE_11 and SWIPE_12, which declare no
            // checked exceptions, can still call this.
            throw new AssertionError(e);
        }
        Bundle args = new Bundle();
        args.putLong("session_id", sessionId);
        nav.navigate(R.id.action_homeFragment_to_fenbeVexFragment, args);
        idle();
        // Ready means the fragment has a view, the content is visible, the stack holds at least
        // one card and the strip has bound position 0.
        waitFor(() -> fragment().getView() != null
                && view(R.id.content_layout).getVisibility() == View.VISIBLE
                && fragment().binding.swipeCardStack.getChildCount() > 0
                && strip().findViewHolderForAdapterPosition(0) != null);
    }

    // --- screen access ---

    private FenbeVexFragment fragment() {
        Fragment shown = screen(activity, R.id.nav_host_fragment);
        // null while another destination is shown; the helpers below then throw
        // NullPointerException.
        return shown instanceof FenbeVexFragment ? (FenbeVexFragment) shown : null;
    }

    private View view(int id) {
        return fragment().getView().findViewById(id);
    }

    private String text(int id) {
        return ((TextView) view(id)).getText().toString();
    }

    private void click(int id) {
        view(id).performClick();
        idle();
    }

    private RecyclerView strip() {
        return fragment().binding.imageListView.binding.getRoot();
    }

    private long item(int index) {
        return fragment().getViewModel().getImages().get(index).mediaItem.id;
    }

    private SwipeCardView topCard() {
        SwipeCardStack stack = fragment().binding.swipeCardStack;
        // The last child is drawn on top, so it is the active card; index 0 is the card
        // underneath.
        return (SwipeCardView) stack.getChildAt(stack.getChildCount() - 1);
    }

    /** Header "more", then the named row of the bottom menu; returns the dialog shown last. */
    private Dialog menuItem(String name) {
        click(R.id.more_image_button);
        RecyclerView rows = ShadowDialog.getLatestDialog().findViewById(R.id.menu_recycler_view);
        // Only rows currently laid out as children are searched; a name that matches none fails
        // with an AssertionError.
        waitFor(() -> rows.getChildCount() >= 2);
        for (int i = 0; i < rows.getChildCount(); i++) {
            View row = rows.getChildAt(i);
            if (name.equals(((TextView) row.findViewById(R.id.item_name_text_view)).getText().toString())) {
                row.performClick();
                idle();
                // The newest dialog after the click is returned, which for Sort is the sort sheet.
                return ShadowDialog.getLatestDialog();
            }
        }
        throw new AssertionError("no menu row " + name);
    }

    /** The value of the details sheet's row with this title. */
    private static String row(List<?> rows, String title) {
        for (Object row : rows) {
            if (title.equals(((FileInfoItem) row).title)) {
                return ((FileInfoItem) row).value;
            }
        }
        // null when no row has this title, so the caller's assertEquals fails showing the expected
        // value.
        return null;
    }

    /** A finger drag across the card towards side (-1 left, 1 right), released at speed. */
    private void drag(View card, int side) {
        ViewGroup motion = (ViewGroup) card;
        // The drag starts at the card's centre.
        float x = motion.getWidth() / 2f;
        float y = motion.getHeight() / 2f;
        long down = SystemClock.uptimeMillis();
        motion.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x, y, 0));
        for (int step = 1; step <= 10; step++) {
            // Ten moves of 40 pixels, 10 ms apart, each followed by idle so the card follows the
            // finger before the next move.
            motion.dispatchTouchEvent(MotionEvent.obtain(down, down + step * 10, MotionEvent.ACTION_MOVE, x + side * step * 40, y, 0));
            idle();
        }
        // Released 400 pixels out at 110 ms, about 3.6 pixels per millisecond.
        motion.dispatchTouchEvent(MotionEvent.obtain(down, down + 110, MotionEvent.ACTION_UP, x + side * 400, y, 0));
        idle();
    }

    // --- stored state ---

    private MediaReview storedReview(long mediaStoreId) throws Exception {
        List<MediaReview> found = storedReviews(component, mediaStoreId);
        // Only the first stored review for the id is looked at.
        return found.isEmpty() ? null : found.get(0);
    }

    private void assertReview(long mediaStoreId, ActionType review) throws Exception {
        MediaReview stored = storedReview(mediaStoreId);
        assertNotNull(stored);
        assertEquals(review, stored.review);
        // The swipe screen stores the choice with status PENDING, tied to the current session.
        assertEquals(ActionResultStatus.PENDING, stored.actionStatus);
        assertEquals(sessionId, stored.sessionId);
    }

    private long timeSpent() {
        try {
            // Wrapped because the BooleanSupplier passed to waitFor cannot throw checked
            // exceptions.
            return onIo(() -> sessions.getSession(sessionId).getTimeSpent());
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    // --- time ---

    /** The screen loads on Dispatchers.IO and draws on the main thread: wait for both. */
    private void waitFor(BooleanSupplier condition) {
        // Device.waitFor gets this class's idle, so every poll also draws a frame.
        Device.waitFor(this::idle, condition);
    }

    /**
     * Runs what the main thread has due and draws the next frame, as the display would: the
     * cards' MotionLayout moves its animations on when it is drawn.
     */
    private void idle() {
        idleFrame();
        // Before openHome there is no activity to draw, so only idleFrame runs.
        if (activity != null) {
            activity.getWindow().getDecorView().draw(new Canvas(FRAME));
        }
    }
}
