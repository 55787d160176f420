/*
 * Drives MainActivity under Robolectric on a 360 by 1000 dp screen and checks home, the drawer,
 * the pending and completed lists, the backup warning, the rating banner and the reminder prompt
 * against stored state. setUp gives each test a media store holding three photos, marks the first
 * run as done and builds a session store from the app component. Tests seed sessions and reviews
 * through that store before calling openHome, because home reads them when it loads. Conditions
 * are polled through Device.waitFor rather than asserted once. Analytics checks count only events
 * logged after a remembered list size.
 */
package com.sponge.app;

import static com.sponge.app.Device.answerPermissionRequest;
import static com.sponge.app.Device.appComponent;
import static com.sponge.app.Device.finishMonth;
import static com.sponge.app.Device.idleFrame;
import static com.sponge.app.Device.onIo;
import static com.sponge.app.Device.pastFirstRun;
import static com.sponge.app.Device.putPhoto;
import static com.sponge.app.Device.putReview;
import static com.sponge.app.Device.screen;
import static com.sponge.app.Device.setUpMediaStore;
import static com.sponge.app.Device.storedReviews;
import static com.sponge.app.Device.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.navigation.NavController;
import androidx.navigation.Navigation;
import androidx.recyclerview.widget.RecyclerView;

import app.billing.BillingRepository;
import app.di.SingletonComponent;
import app.media.ActionResultStatus;
import app.media.ActionType;
import app.prefs.AppPreferences;

import com.android.providers.media.MediaProvider;
import com.google.android.material.navigation.NavigationView;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.meltetia.sponge.MainActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkCapabilities;

import session.PendingSession;
import session.SessionStatus;
import session.SessionType;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;

/**
 * Home and the pending and completed sessions screens as a user past the first
 * run meets them: MainActivity, over a device with photos of March 2024 (Camera, Screenshots) and
 * April 2024 (Camera). Sessions and reviews are what clean mode selection and the swipe screen store;
 * a month is finished through the swipe and final action screens, and only the rating banner's
 * earlier sessions (past a hundred items) are stored finished.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1000dp")
public class HomeTest {

    private Application app;
    private MediaProvider mediaStore;
    private SharedPreferences prefs;
    private SingletonComponent component;
    /**
     * Session store built from the app component in setUp; every read and write on it goes through
     * onIo.
     */
    private BillingRepository sessions;
    /**
     * Photo ids returned by putPhoto. Tests also use them as the media ids of staged reviews and
     * of storedReviews lookups.
     */
    private long march1;
    private long march2;
    private long april;
    private MainActivity activity;
    private NavController nav;
    /**
     * Canvas reused by drawFrame. It is created on the first draw at the decor view's size.
     */
    private Canvas frame;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        mediaStore = setUpMediaStore();
        // March has two photos in different buckets, and April has one in the same bucket as
        // march1. The bucket ids 11 and 22 are the ones insertSession assigns to "Camera" and
        // "Screenshots".
        march1 = putPhoto("a.jpg", "Camera", 11L, 2024, Calendar.MARCH, 3, 1000, true);
        march2 = putPhoto("b.jpg", "Screenshots", 22L, 2024, Calendar.MARCH, 20, 2000, true);
        april = putPhoto("c.jpg", "Camera", 11L, 2024, Calendar.APRIL, 1, 3000, true);
        // Preferences read by the assertions below; settings that change what home shows must be
        // written here before openHome.
        prefs = pastFirstRun();
        component = appComponent();
        sessions = SingletonComponent.createLocalStore(component);
    }

    /** HOME-1, HOME-17: a new user's home: title, list title, the discovered count, no session yet. */
    @Test
    public void HOME_1_newUserSeesTheDiscoveredCount() {
        openHome();
        assertEquals("SPONGE", text(R.id.title_text_view));
        assertEquals("Continue cleaning", text(R.id.in_progress_title_text_view));
        // The count arrives after the screen is built, so it is polled; "3" is the three photos
        // from setUp, with no session stored.
        waitFor(() -> "3".equals(text(R.id.discovered_count_text_view)));
        assertEquals(View.VISIBLE, view(R.id.full_content_view).getVisibility());
        assertEquals(View.GONE, view(R.id.loading_layout).getVisibility());
        // HOME-13 with no finished session: the label counts the device's media.
        assertEquals("Discovered", text(R.id.label_text));
        assertEquals("3", text(R.id.value_text));
    }

    /** HOME-2: the menu button opens the drawer, back closes it, each item opens its screen. */
    @Test
    public void HOME_2_drawerOpensEachScreenAndCloses() {
        openHome();
        DrawerLayout drawer = activity.findViewById(R.id.drawer);
        view(R.id.hamburger_menu_button).performClick();
        // Passing drawFrame lets the drawer's slide progress between checks; without drawn frames
        // it would never reach fully open.
        waitFor(this::drawFrame, () -> drawer.isDrawerOpen(GravityCompat.START));
        activity.getOnBackPressedDispatcher().onBackPressed();
        waitFor(this::drawFrame, () -> !drawer.isDrawerVisible(GravityCompat.START));
        assertEquals(R.id.homeFragment, nav.getCurrentDestination().getId());

        NavigationView menu = activity.findViewById(R.id.nav_view);
        // Each menu item id is also a navigation destination id, which the assertion inside the
        // loop relies on.
        assertEquals(6, menu.getMenu().size());
        for (int i = 0; i < menu.getMenu().size(); i++) {
            int item = menu.getMenu().getItem(i).getItemId();
            view(R.id.hamburger_menu_button).performClick();
            waitFor(this::drawFrame, () -> drawer.isDrawerOpen(GravityCompat.START));
            menu.getMenu().performIdentifierAction(item, 0);
            waitFor(this::drawFrame, () -> !drawer.isDrawerVisible(GravityCompat.START));
            assertEquals(item, nav.getCurrentDestination().getId());
            nav.popBackStack();
            // Home's view must exist again before the next iteration clicks the menu button,
            // because view() fails while it is missing.
            waitFor(() -> screen(activity, R.id.nav_host_fragment).getView() != null && nav.getCurrentDestination().getId() == R.id.homeFragment);
        }
    }

    /** HOME-5, HOME-18, HOME-19, HOME-22: "see all" lists the pending sessions, newest first, with their progress. */
    @Test
    public void HOME_5_seeAllListsThePendingSessionsNewestFirst() throws Exception {
        pendingSession(SessionType.MONTH_WISE, Calendar.MARCH, null, march1);
        // April's session is inserted later, so newest first puts the album row "Camera" above
        // "March 2024".
        pendingSession(SessionType.ALBUM_WISE, null, "Camera", april);
        openPending();
        assertEquals("IN PROGRESS", text(view(R.id.header_view).findViewById(R.id.title_text_view)));
        RecyclerView list = (RecyclerView) view(R.id.in_progress_recycler_view);
        assertEquals(2, list.getAdapter().getItemCount());
        assertEquals(Arrays.asList("Camera", "March 2024"), rowTexts(list, R.id.title_text_view));
        // Row 1 is March: one staged review out of March's two photos gives 50.
        assertEquals(50, ((ProgressBar) row(list, 1).findViewById(R.id.progress_view)).getProgress());

        view(R.id.show_completed_button).performClick();
        idleFrame();
        assertEquals(R.id.completedSessionsFragment, nav.getCurrentDestination().getId());
    }

    /** HOME-20: a pending session's row reopens it on the swipe screen. */
    @Test
    public void HOME_20_pendingRowOpensTheSwipeScreen() throws Exception {
        long march = pendingSession(SessionType.MONTH_WISE, Calendar.MARCH, null, march1);
        openPending();
        RecyclerView list = (RecyclerView) view(R.id.in_progress_recycler_view);
        row(list, 0).findViewById(R.id.content_card_view).performClick();
        idleFrame();
        assertEquals(R.id.fenbeVexFragment, nav.getCurrentDestination().getId());
        // The swipe screen receives the pending session's id as the "session_id" argument.
        assertEquals(march, nav.getCurrentBackStackEntry().getArguments().getLong("session_id"));
    }

    /**
     * HOME-6: the backup warning shows in place of the greeting; a tap explains it (logged), and
     * "never show again" hides it for good.
     */
    @Test
    public void HOME_6_backupWarningExplainsAndHidesForGood() {
        openHome();
        waitFor(() -> view(R.id.cloud_backup_warning_card_view).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, view(R.id.greeting_text_view).getVisibility());
        // Size of the event list before the click, so only the click's own event is counted.
        int logged = events().size();
        view(R.id.cloud_backup_warning_card_view).performClick();
        idleFrame();
        assertEquals(R.id.backupClarificationFragment, nav.getCurrentDestination().getId());
        assertEquals(1, eventsSince(logged, "cloud_warning_click").size());

        nav.popBackStack();
        waitForHome();
        waitFor(() -> view(R.id.cloud_backup_warning_card_view).getVisibility() == View.VISIBLE);
        view(R.id.never_show_again_text_view).performClick();
        assertEquals(View.GONE, view(R.id.cloud_backup_warning_card_view).getVisibility());
        assertEquals(View.VISIBLE, view(R.id.greeting_text_view).getVisibility());
        // The read defaults to true, so false proves the click wrote the key.
        assertFalse(prefs.getBoolean("show_cloud_back_up_warning", true));
    }

    /** HOME-7, HOME-16: past the last milestone the rating banner shows the finished sessions' totals. */
    @Test
    public void HOME_7_ratingBannerShowsTheFinishedTotals() throws Exception {
        openRatingBanner();
        // 110 is openRatingBanner's 60 kept plus 50 deleted, and 5 * 1024 * 1024 bytes shows as
        // 5.0 MB.
        assertEquals("You have reviewed 110 items and freed up 5.0 MB with Sponge.", text(R.id.rating_stats_text_view));
        assertEquals("How do you like Sponge so far?", text(R.id.rating_review_text_view));
        assertEquals(View.GONE, view(R.id.greeting_text_view).getVisibility());
    }

    /** HOME-8: five stars open the store page and the banner never shows again. */
    @Test
    public void HOME_8_highRatingOpensTheStoreForGood() throws Exception {
        openRatingBanner();
        int logged = events().size();
        rate(5);
        Intent store = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("http://play.google.com/store/apps/details?id=com.example.sponge", store.getDataString());
        assertEquals("com.android.vending", store.getPackage());
        // The source names both the banner and the star count given.
        assertEquals("home_rating_banner_rate_5", eventsSince(logged, "user_interaction").get(0).params.get("source"));
        assertEquals(View.GONE, view(R.id.rating_card_view).getVisibility());
        assertTrue(prefs.getBoolean("home_rating_banner_never_show_again", false));

        // Reopening home proves the never-show flag is read on load, not only the card hidden in
        // place.
        assertBannerHiddenOnReturn();
    }

    /** HOME-8: closing the banner counts an attempt, so it stays away for the configured gap. */
    @Test
    public void HOME_8_closedBannerWaitsForTheGap() throws Exception {
        openRatingBanner();
        view(R.id.close_dalve_bex_image_button).performClick();
        assertEquals(View.GONE, view(R.id.rating_card_view).getVisibility());
        // One attempt is counted, and the threshold stored is the 110 items reviewed when the
        // banner was closed.
        assertEquals(1, prefs.getInt("home_rating_attempts", 0));
        assertEquals(110L, prefs.getLong("home_rating_last_threshold", 0));

        assertBannerHiddenOnReturn();
    }

    /**
     * HOME-9: a low rating opens the config's popup; "not now" dismisses it (logged), "write to us"
     * opens the mail chooser and records the attempt.
     */
    @Test
    public void HOME_9_lowRatingPopupWritesToUs() throws Exception {
        openRatingBanner();
        rate(2);
        // Dialogs are not part of the fragment's view, so they are reached through the latest
        // dialog Robolectric recorded.
        Dialog popup = ShadowDialog.getLatestDialog();
        assertEquals("We are sorry to hear that", text(popup.findViewById(R.id.title_text_view)));
        assertEquals(View.VISIBLE, popup.findViewById(R.id.title_icon_image_view).getVisibility());
        int logged = events().size();
        popup.findViewById(R.id.secondary_button).performClick();
        assertFalse(popup.isShowing());
        // The source carries the star count of the rating that opened this popup.
        assertEquals("home_rating_banner_2_dismiss", eventsSince(logged, "user_interaction").get(0).params.get("source"));

        // The banner is still on screen after "not now", so a second rating opens a new popup.
        rate(1);
        popup = ShadowDialog.getLatestDialog();
        popup.findViewById(R.id.primary_button).performClick();
        assertFalse(popup.isShowing());
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent mail = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, mail.getAction());
        assertEquals("mailto:feedback@sponge.example", mail.getSelector().getDataString());
        // The mail body starts with two blank lines, then the rating given and the app version.
        assertEquals("\n\nRating: 1\nVersion: 2.0.7", mail.getStringExtra(Intent.EXTRA_TEXT));
        // Only writing to us records the attempt; the earlier dismissal left the count at zero.
        assertEquals(1, prefs.getInt("home_rating_attempts", 0));
        // The banner hides once the mail chooser is started.
        assertEquals(View.GONE, view(R.id.rating_card_view).getVisibility());
    }

    /** HOME-10: with a session in progress, the reminder prompt asks for the notification permission. */
    @Test
    public void HOME_10_reminderPromptAsksForNotifications() throws Exception {
        pendingSession(SessionType.MONTH_WISE, Calendar.MARCH, null, march1);
        openHome();
        // The prompt comes up after home has loaded with a pending session, so it is waited for.
        waitFor(() -> ShadowDialog.getLatestDialog() != null);
        Dialog prompt = ShadowDialog.getLatestDialog();
        assertEquals("Don't leave it hanging!", text(prompt.findViewById(R.id.title_text_view)));
        // The flag is already set while the prompt is showing, before any button is pressed.
        assertTrue(prefs.getBoolean("reminder_push_notification_suggested", false));

        prompt.findViewById(R.id.primary_button).performClick();
        idleFrame();
        assertFalse(prompt.isShowing());
        assertEquals(Arrays.asList("android.permission.POST_NOTIFICATIONS"),
                Arrays.asList(shadowOf(activity).getLastRequestedPermission().requestedPermissions));
        // Denying the request is answered on the main thread, and idleFrame runs afterwards so the
        // result is handled before the preference is read.
        answerPermissionRequest(activity, PackageManager.PERMISSION_DENIED, Device::idleFrame);
        assertTrue(prefs.getBoolean("push_notification_permission_denied", false));
    }

    /**
     * HOME-11, HOME-14, HOME-4's list: the two most recently used sessions with their percent, and a
     * session nothing was reviewed in ended.
     */
    @Test
    public void HOME_11_inProgressListTheTwoLatestWithTheirPercent() throws Exception {
        // Insert order decides recency: April, March, an untouched RANDOM session with no review,
        // then the Screenshots album.
        long oldest = pendingSession(SessionType.MONTH_WISE, Calendar.APRIL, null, april);
        pendingSession(SessionType.MONTH_WISE, Calendar.MARCH, null, march1);
        long untouched = insertSession(SessionType.RANDOM, null, null, 0, 0, 0L);
        pendingSession(SessionType.ALBUM_WISE, null, "Screenshots", march2);

        openHome();
        RecyclerView list = (RecyclerView) view(R.id.in_progress_recycler_view);
        // Both the count and a bound second row are awaited, because rowTexts and row(list, 1)
        // need bound views.
        waitFor(() -> list.getAdapter().getItemCount() == 2 && row(list, 1) != null);
        assertEquals(Arrays.asList("Screenshots", "March 2024"), rowTexts(list, R.id.title_text_view));
        // Screenshots holds only march2, which is staged, so it is 1 of 1 = 100; March is 1 of 2 =
        // 50.
        assertEquals(100, ((ProgressBar) row(list, 0).findViewById(R.id.progress_view)).getProgress());
        assertEquals(50, ((ProgressBar) row(list, 1).findViewById(R.id.progress_view)).getProgress());
        // The untouched session is gone after the load, while the oldest one survives even though
        // it is not listed.
        assertNull(onIo(() -> sessions.getSession(untouched)));
        assertNotNull(onIo(() -> sessions.getSession(oldest)));
    }

    /** HOME-12: home's load drops the reviews of media no longer on the device, once a month. */
    @Test
    public void HOME_12_reviewsOfDeletedMediaAreCleanedUp() throws Exception {
        // Media id 999 matches no photo on the device; the RANDOM session's own review stages
        // march1, which does exist.
        putReview(component, 999L, ActionResultStatus.PENDING, ActionType.KEEP, pendingSession(SessionType.RANDOM, null, null, march1));
        openHome();
        // last_db_cleanup being set marks the end of the cleanup run, so the review checks are
        // made only after it.
        waitFor(() -> prefs.getLong("last_db_cleanup", 0) > 0);
        assertTrue(storedReviews(component, 999L).isEmpty());
        assertEquals(1, storedReviews(component, march1).size());
    }

    /**
     * HOME-13, HOME-16, HOME-17: March finished through the final action (one photo kept,
     * one deleted) closes: nothing left to continue, the label shows the reviewed percent (the kept
     * photo of the two left) and each checkpoint passed is logged once. With a session started
     * after it, the progress text shows that percent and the rating banner counts March's items
     * (the kept one too) with the earlier sessions' 99.
     */
    @Test
    public void HOME_13_finishedMonthClosesAndCountsAsReviewed() throws Exception {
        setOnlineWithoutBackupWarning();
        // 50 kept plus 49 deleted gives 99 earlier items, which March's two items bring to 101
        // below.
        finishedSession(SessionType.RANDOM, 50, 49, 5L * 1024 * 1024);
        openHome();
        int logged = events().size();
        // Returns the March session's id; home is reloaded as the flow returns to it.
        long march = finishMonth(activity, mediaStore, 1, true, false);
        waitForHome();
        assertEquals(View.VISIBLE, view(R.id.empty_pending_sessions_layout).getVisibility());
        assertEquals(SessionStatus.COMPLETE, onIo(() -> sessions.getSession(march)).getStatus());
        // One photo was deleted, leaving two on the device, and the kept one of those is reviewed:
        // 1 of 2 = 50%.
        waitFor(() -> "50%".equals(text(R.id.value_text)));
        assertEquals("Reviewed", text(R.id.label_text));
        // The publish mark reaches 50 only after the last checkpoint event, so the event list is
        // read only then.
        waitFor(() -> prefs.getInt("checkpoint_event_publish_mark", 0) == 50);
        List<Object> marks = new ArrayList<>();
        for (FirebaseAnalytics.Event event : eventsSince(logged, "device_review_checkpoint")) {
            marks.add(event.params.get("count"));
        }
        assertEquals(Arrays.asList(20, 50), marks);

        pendingSession(SessionType.MONTH_WISE, Calendar.APRIL, null, april);
        // Home is built again so the April session inserted after the first load is read.
        openHome();
        assertEquals(Arrays.asList("April 2024"), rowTexts((RecyclerView) view(R.id.in_progress_recycler_view), R.id.title_text_view));
        waitFor(() -> "50%".equals(text(R.id.progress_text)) && view(R.id.rating_card_view).getVisibility() == View.VISIBLE);
        assertEquals("You have reviewed 101 items and freed up 5.0 MB with Sponge.", text(R.id.rating_stats_text_view));
    }

    /** HOME-15: a signed-out user's premium flag is cleared on home's load. */
    @Test
    public void HOME_15_signedOutUserIsNotPremium() {
        new AppPreferences(app).setPremium(true);
        openHome();
        waitFor(() -> !new AppPreferences(app).isPremium());
    }

    // --- the way in ---

    private void openHome() {
        // setup() takes the activity through create, start and resume, so home is the first
        // destination.
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        nav = Navigation.findNavController(activity, R.id.nav_host_fragment);
        assertEquals(R.id.homeFragment, nav.getCurrentDestination().getId());
        waitForHome();
    }

    /** Home has loaded its count and its in-progress list. */
    private void waitForHome() {
        // Home counts as loaded when its view exists, the loader is hidden, and the list area is
        // settled: either the empty layout shows or at least one row is laid out.
        waitFor(() -> screen(activity, R.id.nav_host_fragment).getView() != null
                && view(R.id.loading_layout).getVisibility() == View.GONE
                && (view(R.id.empty_pending_sessions_layout).getVisibility() == View.VISIBLE
                        || ((RecyclerView) view(R.id.in_progress_recycler_view)).getChildCount() > 0));
    }

    /** Home's "see all", then the pending list once loaded. */
    private void openPending() {
        openHome();
        view(R.id.view_all_sessions_card_view).performClick();
        // The first row must be bound, so openPending needs at least one pending session stored
        // beforehand, as every caller provides.
        waitFor(() -> nav.getCurrentDestination().getId() == R.id.pendingSessionsFragment
                && view(R.id.content_layout) != null && view(R.id.content_layout).getVisibility() == View.VISIBLE
                && row((RecyclerView) view(R.id.in_progress_recycler_view), 0) != null);
    }

    /**
     * Online, with finished sessions past the last milestone (110 items, 5 MB deleted); the backup
     * warning turned off.
     */
    private void openRatingBanner() throws Exception {
        // Network and preferences are set, and the finished session is stored, before openHome,
        // because the banner is decided while home loads.
        setOnlineWithoutBackupWarning();
        finishedSession(SessionType.RANDOM, 60, 50, 5L * 1024 * 1024);
        openHome();
        waitFor(() -> view(R.id.rating_card_view).getVisibility() == View.VISIBLE);
    }

    /** Online (the rating banner needs the internet), with the backup warning turned off. */
    private void setOnlineWithoutBackupWarning() {
        ConnectivityManager connectivity = app.getSystemService(ConnectivityManager.class);
        NetworkCapabilities internet = ShadowNetworkCapabilities.newInstance();
        shadowOf(internet).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
        // The internet capability is attached to the active network so the banner's connectivity
        // check passes.
        shadowOf(connectivity).setNetworkCapabilities(connectivity.getActiveNetwork(), internet);
        // commit() writes synchronously, so home reads the value on its next load.
        prefs.edit().putBoolean("show_cloud_back_up_warning", false).commit();
    }

    /** Back on home from another screen, the banner stays hidden: home shows the backup warning instead. */
    private void assertBannerHiddenOnReturn() {
        // Turning the warning back on gives home something to show in the banner's place.
        prefs.edit().putBoolean("show_cloud_back_up_warning", true).commit();
        // A round trip through another screen rebuilds home's view so its load runs again.
        nav.navigate(R.id.supportFragment);
        idleFrame();
        nav.popBackStack();
        waitForHome();
        waitFor(() -> view(R.id.cloud_backup_warning_card_view).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, view(R.id.rating_card_view).getVisibility());
    }

    /** A finger lifted on the rating bar, on the given star. */
    private void rate(int stars) {
        View bar = view(R.id.rating_bar_view);
        // Aims at 0.2 of a star short of the star's right edge, inside the star. Example: with no
        // padding and a width of 500, stars = 2 gives x = 500 * 1.8 / 5 = 180.
        float x = bar.getPaddingLeft() + (bar.getWidth() - bar.getPaddingLeft() - bar.getPaddingRight()) * (stars - 0.2f) / 5;
        long now = SystemClock.uptimeMillis();
        bar.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, 5, 0));
        // The up event comes 50 ms after the down at the same point, a tap that finishes on the
        // chosen star.
        bar.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, 5, 0));
        idleFrame();
    }

    /** A frame drawn: the main thread runs, then the window draws (the drawer slides as it draws). */
    private void drawFrame() {
        idleFrame();
        View window = activity.getWindow().getDecorView();
        // The window size does not change during a test, so the bitmap is allocated once and
        // reused.
        if (frame == null) {
            frame = new Canvas(Bitmap.createBitmap(window.getWidth(), window.getHeight(), Bitmap.Config.ARGB_8888));
        }
        window.draw(frame);
    }

    // --- screen access ---

    private View view(int id) {
        // requireView throws while the current fragment has no view, which is why waits check
        // getView() before calling this.
        return screen(activity, R.id.nav_host_fragment).requireView().findViewById(id);
    }

    private String text(int id) {
        return text(view(id));
    }

    private static String text(View view) {
        return ((TextView) view).getText().toString();
    }

    private static View row(RecyclerView list, int position) {
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        // Rows that are not laid out have no holder; returning null lets waits poll for a row to
        // appear.
        return holder == null ? null : holder.itemView;
    }

    private static List<String> rowTexts(RecyclerView list, int id) {
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            // Every row must be bound here, so callers wait for the rows before calling.
            texts.add(text(row(list, i).findViewById(id)));
        }
        return texts;
    }

    /** The analytics stand-in lives for the whole run: the events logged in this app's run. */
    private List<FirebaseAnalytics.Event> events() {
        // The list keeps growing over the run, so callers remember its size before an action.
        return FirebaseAnalytics.getInstance(app).getLoggedEvents();
    }

    /** The events of this name logged since the first `from` events. */
    private List<FirebaseAnalytics.Event> eventsSince(int from, String name) {
        List<FirebaseAnalytics.Event> found = new ArrayList<>();
        List<FirebaseAnalytics.Event> all = events();
        // from must not exceed the current size; it is always taken from events().size() earlier
        // in the same test.
        for (FirebaseAnalytics.Event event : all.subList(from, all.size())) {
            if (event.name.equals(name)) {
                found.add(event);
            }
        }
        return found;
    }

    // --- stored state ---

    /** A session with one item staged (pending) in it, as the swipe screen leaves it. */
    private long pendingSession(SessionType type, Integer month, String bucket, long staged) throws Exception {
        // Counts start at zero; progress comes only from the review added next.
        long id = insertSession(type, month, bucket, 0, 0, 0L);
        // A DELETE left PENDING is the one staged item that the progress and cleanup checks count.
        putReview(component, staged, ActionResultStatus.PENDING, ActionType.DELETE, id);
        return id;
    }

    /** Earlier finished sessions with their counts, as home closes them after the final action. */
    private long finishedSession(SessionType type, long kept, long deleted, long deletedSize) throws Exception {
        long id = insertSession(type, null, null, kept, deleted, deletedSize);
        onIo(() -> {
            // Counts are stored at insert, and only the status is then set to COMPLETE.
            sessions.updateSessionStatus(id, SessionStatus.COMPLETE);
            return null;
        });
        return id;
    }

    /** A session as clean mode selection inserts it (month 0-based, of 2024); inserts are apart in time. */
    private long insertSession(SessionType type, Integer month, String bucket, long kept, long deleted, long deletedSize)
            throws Exception {
        PendingSession session = new PendingSession(0L);
        session.setCleaningType(type);
        session.month = month;
        // A session without a month also has no year.
        session.year = month == null ? null : 2024;
        if (bucket != null) {
            session.bucketDisplayName = bucket;
            // Matches putPhoto's bucket ids: "Camera" gets 11, and any other name gets 22.
            session.setBucketId(bucket.equals("Camera") ? 11L : 22L);
        }
        session.setKeepCount(kept);
        session.setDeleteCount(deleted);
        session.setDeleteSize(deletedSize);
        long before = System.currentTimeMillis();
        long id = onIo(() -> sessions.insertSession(session));
        // Sessions are ordered by their insert time (ms): the next one is stamped later.
        waitFor(() -> System.currentTimeMillis() > before + 1);
        return id;
    }
}
