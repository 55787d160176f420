/*
 * Robolectric tests for the clean mode selection screen, driven through the real MainActivity and
 * its navigation graph on a tall 360dp by 1000dp screen. setUp puts four 2024 photos into the
 * media store and builds the session repository. Each test then stores any reviews and sessions it
 * needs and opens home before the start-cleaning button, because the screen reads that stored
 * state when it loads. The private helpers reach views through the current nav host screen, wait
 * for the list to load, and read back the session the swipe screen opened. becomeMember must run
 * before openHome, since openHome reads the member flag to wait for the premium check.
 */
package com.sponge.app;

import static com.sponge.app.Device.appComponent;
import static com.sponge.app.Device.finishMonth;
import static com.sponge.app.Device.idleFrame;
import static com.sponge.app.Device.onIo;
import static com.sponge.app.Device.pastFirstRun;
import static com.sponge.app.Device.putReview;
import static com.sponge.app.Device.screen;
import static com.sponge.app.Device.setUpMediaStore;
import static com.sponge.app.Device.storedReview;
import static com.sponge.app.Device.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.navigation.NavController;
import androidx.navigation.Navigation;
import androidx.recyclerview.widget.RecyclerView;

import app.billing.BillingRepository;
import app.di.SingletonComponent;
import app.media.ActionResultStatus;
import app.media.ActionType;
import app.prefs.AppPreferences;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.Purchase;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.functions.FirebaseFunctions;
import com.meltetia.sponge.MainActivity;
import com.meltetia.sponge.ui.controls.settings.navigate.NavigationCard;
import com.meltetia.sponge.ui.pages.settings.subscription.purchase.PurchaseSubscriptionActivity;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import session.PendingSession;
import session.SessionType;
import sorting.SortOrder;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;

/**
 * The clean mode selection screen as a returning user meets it: home's start-cleaning
 * button over a device with photos of January, March and April 2024 in two albums (Camera: 3,
 * Screenshots: 1). Reviews and sessions are what the swipe screen stores. A member is a signed-in
 * user whose Play purchase (a test's own call on the billing stand-in) the app's server recorded.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1000dp")
public class ModeTest {

    private Application app;
    private SharedPreferences prefs;
    private SingletonComponent component;
    private BillingRepository sessions;
    /**
     * Media ids returned by putPhoto, which tests pass to putReview to attach a review to a given
     * photo.
     */
    private long january;
    private long march1;
    private long march2;
    private long april;
    /**
     * Built fresh by openHome in every test, so the activity, nav and screen helpers all need
     * openHome or openCleanMode to run first.
     */
    private MainActivity activity;
    private NavController nav;
    /**
     * Set only by becomeMember and never cleared, which is safe because JUnit makes a new instance
     * for each test.
     */
    private boolean member;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        setUpMediaStore();
        // Gives three months (January 1, March 2, April 1) and two albums (Camera 3, Screenshots
        // 1), the numbers every count assertion below rests on.
        january = putPhoto("Camera", 11L, Calendar.JANUARY, 10);
        march1 = putPhoto("Camera", 11L, Calendar.MARCH, 3);
        march2 = putPhoto("Screenshots", 22L, Calendar.MARCH, 20);
        april = putPhoto("Camera", 11L, Calendar.APRIL, 1);
        prefs = pastFirstRun();
        component = appComponent();
        // This repository does more than billing: it inserts and reads sessions and also records
        // the purchase in becomeMember.
        sessions = SingletonComponent.createLocalStore(component);
        // Called here as well as in @After so that even the first test starts signed out, with no
        // owned purchases and no recorded server state.
        resetServices();
    }

    @After
    public void resetServices() {
        // Signs out any user that becomeMember created, so membership never leaks into the next
        // test.
        FirebaseAuth.getInstance().signOut();
        BillingClient.resetForTest();
        FirebaseFunctions.LocalServer.reset();
    }

    /** MODE-1: home's start-cleaning button opens the screen: its title, random card, chips, the month list. */
    @Test
    public void MODE_1_startCleaningOpensTheScreen() {
        openCleanMode();
        assertEquals(R.id.cleanModeSelectionFragment, nav.getCurrentDestination().getId());
        assertEquals("CLEAN MODE", text(view(R.id.header_view).findViewById(R.id.title_text_view)));
        assertEquals("Random 30", text(view(R.id.random_title_text_view)));
        assertEquals("Month", text(chip(R.id.group_by_chip)));
        assertEquals(View.VISIBLE, view(R.id.content_layout).getVisibility());
        assertEquals(View.GONE, view(R.id.loading_layout).getVisibility());
        // One row per month that has photos: January, March and April give 3.
        assertEquals(3, list().getAdapter().getItemCount());
    }

    /** MODE-2: grouping by album lists the albums and, for a non-member, the upsell with their number. */
    @Test
    public void MODE_2_groupByAlbumShowsTheAlbumsAndTheUpsell() {
        openCleanMode();
        // In month mode the album upsell stays hidden even for a non-member.
        assertEquals(View.GONE, view(R.id.premium_bottom_card_view).getVisibility());
        groupBy("Album");
        assertEquals(Arrays.asList("Camera", "Screenshots"), rowTexts(R.id.album_name_text_view));
        assertEquals(View.VISIBLE, view(R.id.premium_bottom_card_view).getVisibility());
        // The 2 is the album count from setUp, Camera and Screenshots.
        assertEquals("You have 2 albums ready to be reviewed with the premium version",
                text(view(R.id.premium_description_text_view)));

        // Going back to months gives 3 rows again and hides the upsell.
        groupBy("Month");
        assertEquals(3, rowTexts(R.id.month_name_text_view).size());
        assertEquals(View.GONE, view(R.id.premium_bottom_card_view).getVisibility());
    }

    /** MODE-3: an album row counts its done (not skipped, not pending) reviews and shows its ongoing session. */
    @Test
    public void MODE_3_albumRowsCountReviewsAndShowTheOngoingSession() throws Exception {
        // One finished month session owns both complete reviews, so the counts below depend only
        // on status and action.
        long done = insertSession(SessionType.MONTH_WISE, Calendar.JANUARY, null, null);
        putReview(component, january, ActionResultStatus.COMPLETE, ActionType.DELETE, done);
        putReview(component, march1, ActionResultStatus.COMPLETE, ActionType.SKIP, done);
        // April's review is PENDING and belongs to an album session on Camera (bucket 11), which
        // is what marks row 0 in progress.
        putReview(component, april, ActionResultStatus.PENDING, ActionType.KEEP, insertSession(SessionType.ALBUM_WISE, null, "Camera", 11L));
        openCleanMode();
        groupBy("Album");
        // Camera has 3 photos: January's DELETE counts, March's SKIP and April's PENDING KEEP do
        // not, giving 1/3; Screenshots has no reviews, giving 0/1.
        assertEquals(Arrays.asList("1/3", "0/1"), rowTexts(R.id.image_count_text_view));
        assertEquals(View.VISIBLE, row(0).findViewById(R.id.in_progress_card_view).getVisibility());
        assertEquals(View.GONE, row(1).findViewById(R.id.in_progress_card_view).getVisibility());
    }

    /** MODE-4: the months, newest first, with reviewed / total (MODE-8 counts a finished month). */
    @Test
    public void MODE_4_monthsNewestFirstWithTheirCounts() {
        openCleanMode();
        // Newest first, so April is row 0 and January is row 2. MODE-8 and MODE-12 pick rows by
        // these positions.
        assertEquals(Arrays.asList("April 2024", "March 2024", "January 2024"), rowTexts(R.id.month_name_text_view));
        // March shows 0/2 because it holds one Camera photo and one Screenshots photo.
        assertEquals(Arrays.asList("0/1", "0/2", "0/1"), rowTexts(R.id.image_count_text_view));
    }

    /** MODE-5: a device whose every item is reviewed is reported once, with its size range. */
    @Test
    public void MODE_5_fullyReviewedDeviceIsReportedOnce() throws Exception {
        long done = insertSession(SessionType.RANDOM, null, null, null);
        for (long id : new long[] {january, march1, march2, april}) {
            // All four photos become complete deletes, so no month and no album has anything left
            // to review.
            putReview(component, id, ActionResultStatus.COMPLETE, ActionType.DELETE, done);
        }
        // The analytics stand-in lives for the whole run: only this test's events count.
        List<FirebaseAnalytics.Event> logged = FirebaseAnalytics.getInstance(app).getLoggedEvents();
        openCleanMode();
        groupBy("Album");
        List<FirebaseAnalytics.Event> reports = new ArrayList<>();
        List<FirebaseAnalytics.Event> events = FirebaseAnalytics.getInstance(app).getLoggedEvents();
        // Only events after the size taken before opening the screen are scanned, so earlier
        // tests' reports are left out.
        for (FirebaseAnalytics.Event event : events.subList(logged.size(), events.size())) {
            if (event.name.equals("device_review_complete")) {
                reports.add(event);
            }
        }
        // Opening the screen and then regrouping by album both reload the list, yet the report
        // must be logged only once.
        assertEquals(1, reports.size());
        // With 4 items on the device, the expected count parameter is the range string 0-100.
        assertEquals("0-100", reports.get(0).params.get("count"));
        assertTrue(prefs.getBoolean("device_clean_complete", false));
    }

    /** MODE-6: "hide completed" on the filter chip drops the fully reviewed month. */
    @Test
    public void MODE_6_hideCompletedChipFiltersTheList() throws Exception {
        // January's only photo is reviewed, which makes January the one fully reviewed month.
        putReview(component, january, ActionResultStatus.COMPLETE, ActionType.DELETE, insertSession(SessionType.MONTH_WISE, Calendar.JANUARY, null, null));
        openCleanMode();
        // The filter sheet's second option is the one labelled Hide completed.
        chooseInChipSheet(R.id.filter_chip, R.id.second_option);
        assertEquals("Hide completed", text(chip(R.id.filter_chip)));
        // Filtering happens after the sheet closes, so the test waits for the list to drop from 3
        // rows to 2.
        waitFor(() -> list().getAdapter().getItemCount() == 2);
        assertEquals(Arrays.asList("April 2024", "March 2024"), rowTexts(R.id.month_name_text_view));

        // Choosing the first option again brings January back, and the list returns to 3 rows.
        chooseInChipSheet(R.id.filter_chip, R.id.first_option);
        waitFor(() -> list().getAdapter().getItemCount() == 3);
    }

    /** MODE-7: album mode is for members: a non-member's album tap opens the purchase screen. */
    @Test
    public void MODE_7_albumTapOfANonMemberOpensThePurchaseScreen() throws Exception {
        openCleanMode();
        groupBy("Album");
        // Row 0 is Camera. The tap goes to the purchase screen instead of a session.
        row(0).performClick();
        idleFrame();
        assertPurchaseScreen("feature_album_mode");
        // The purchase screen is started as a separate activity, so the nav destination does not
        // change.
        assertEquals(R.id.cleanModeSelectionFragment, nav.getCurrentDestination().getId());
        // No pending session may be created for a tap that was refused.
        assertTrue(onIo(() -> sessions.getSessionsByStatus(session.SessionStatus.PENDING)).isEmpty());
    }

    /**
     * MODE-8, MODE-4: January finished through the final action, its one photo kept
     * (nothing to delete, so no system request), counts as reviewed; picked again it asks "Do it
     * again?"; yes resets its reviews and opens a new month session.
     */
    @Test
    public void MODE_8_reviewedMonthAsksAndYesResetsItsReviews() throws Exception {
        openHome();
        // Finishes January through the swipe flow as the method comment describes, leaving its one
        // photo reviewed as kept.
        finishMonth(activity, null, 2, true);
        openFromHome();
        // January, the last row, now reads 1/1, while the other months are untouched.
        assertEquals(Arrays.asList("0/1", "0/2", "1/1"), rowTexts(R.id.image_count_text_view));
        row(2).performClick();
        idleFrame();
        Dialog sheet = ShadowDialog.getLatestDialog();
        assertEquals("Do it again?", text(sheet.findViewById(R.id.title_text_view)));
        // The primary button is the yes answer, which resets the month before the new session
        // opens.
        sheet.findViewById(R.id.primary_button).performClick();

        PendingSession session = openedSession();
        assertEquals(SessionType.MONTH_WISE, session.getCleaningType());
        assertEquals(Integer.valueOf(Calendar.JANUARY), session.month);
        assertEquals(Integer.valueOf(2024), session.year);
        // After the reset, January's stored review has become SKIP instead of staying a kept
        // review.
        assertEquals(ActionType.SKIP, storedReview(component, january).review);
    }

    /** MODE-9: a member's random card opens a new random session of the chosen count. */
    @Test
    public void MODE_9_randomCardOpensARandomSessionOfTheCount() throws Exception {
        // commit writes the value synchronously, so the screen reads 50 when it loads.
        prefs.edit().putInt("random_count", 50).commit();
        // Must come before openCleanMode so that openHome waits until premium is stored.
        becomeMember();
        openCleanMode();
        assertEquals("Random 50", text(view(R.id.random_title_text_view)));
        view(R.id.random_card_view).performClick();

        PendingSession session = openedSession();
        assertEquals(SessionType.RANDOM, session.getCleaningType());
        assertEquals(Integer.valueOf(50), session.getRandomSize());
    }

    /** MODE-10: the album upsell's card and button open the purchase screen for album mode. */
    @Test
    public void MODE_10_upsellOpensThePurchaseScreen() {
        openCleanMode();
        groupBy("Album");
        view(R.id.upgrade_to_premium_button).performClick();
        assertPurchaseScreen("feature_album_mode");
        view(R.id.premium_bottom_card_view).performClick();
        assertPurchaseScreen("feature_album_mode");
    }

    /** MODE-11: the video banner leads a non-member to purchase; closed, it stays closed. */
    @Test
    public void MODE_11_videoBannerOpensPurchaseAndClosesForGood() {
        openCleanMode();
        assertEquals(View.VISIBLE, view(R.id.video_support_premium_card_view).getVisibility());
        view(R.id.video_support_premium_card_view).performClick();
        assertPurchaseScreen("hook_video_banner");

        view(R.id.close_banner_image_button).performClick();
        assertEquals(View.GONE, view(R.id.video_support_premium_card_view).getVisibility());
        assertFalse(prefs.getBoolean("show_video_support_premium", true));
        nav.popBackStack();
        idleFrame();
        openFromHome();
        assertEquals(View.GONE, view(R.id.video_support_premium_card_view).getVisibility());
    }

    /** MODE-12: a month with a session in progress shows it, and a tap opens that same session. */
    @Test
    public void MODE_12_monthInProgressReopensItsSession() throws Exception {
        // A March month session with one PENDING review counts as in progress.
        long ongoing = insertSession(SessionType.MONTH_WISE, Calendar.MARCH, null, null);
        putReview(component, march1, ActionResultStatus.PENDING, ActionType.KEEP, ongoing);
        openCleanMode();
        // Row 1 is March, between April and January.
        assertEquals(View.VISIBLE, row(1).findViewById(R.id.in_progress_card_view).getVisibility());
        row(1).performClick();

        // The tap reuses the stored session instead of making a new one.
        assertEquals(ongoing, openedSession().getId());
        // Still exactly one pending session, the inserted one, confirming that no second session
        // was made.
        assertEquals(1, onIo(() -> sessions.getSessionsByStatus(session.SessionStatus.PENDING)).size());
    }

    /** SWIPE-21: a member's album tap opens a new album session on the swipe screen. */
    @Test
    public void SWIPE_21_memberPicksAnAlbum() throws Exception {
        becomeMember();
        openCleanMode();
        groupBy("Album");
        // A member gets no upsell in album mode.
        assertEquals(View.GONE, view(R.id.premium_bottom_card_view).getVisibility());
        // Row 1 is Screenshots, whose bucket id in setUp is 22.
        row(1).performClick();

        PendingSession session = openedSession();
        assertEquals(SessionType.ALBUM_WISE, session.getCleaningType());
        assertEquals("Screenshots", session.bucketDisplayName);
        assertEquals(Long.valueOf(22L), session.getBucketId());
    }

    /** SWIPE-22: picking a month with items to review opens a new month session with the default sort. */
    @Test
    public void SWIPE_22_pickingAMonthOpensANewSession() throws Exception {
        // The default sort is stored under the enum's name, which the new session's sort order
        // must match.
        prefs.edit().putString("images_cleaning_default_sort", SortOrder.SIZE_DESCENDING.name()).commit();
        openCleanMode();
        // Row 0 is April, which has one unreviewed photo.
        row(0).performClick();

        PendingSession session = openedSession();
        assertEquals(SessionType.MONTH_WISE, session.getCleaningType());
        assertEquals(Integer.valueOf(Calendar.APRIL), session.month);
        assertEquals(SortOrder.SIZE_DESCENDING, session.getSortImagesBy());
    }

    /** DATA-19: a member's sort sheet opens expanded on the stored order; apply stores the pick. */
    @Test
    public void DATA_19_sortSheetStoresThePickedOrder() throws Exception {
        becomeMember();
        openHome();
        View settings = openSettings();
        ((NavigationCard) settings.findViewById(R.id.default_sort_card)).root.performClick();
        idleFrame();
        BottomSheetDialog sheet = (BottomSheetDialog) ShadowDialog.getLatestDialog();
        // The sort sheet must open fully expanded rather than half shown.
        assertEquals(BottomSheetBehavior.STATE_EXPANDED, sheet.getBehavior().getState());
        RadioGroup options = sheet.findViewById(R.id.sort_options_radio_group);
        // Nothing was stored, so date descending is the checked default.
        assertEquals(R.id.sort_option_date_descending, options.getCheckedRadioButtonId());

        options.check(R.id.sort_option_name);
        sheet.findViewById(R.id.apply_button).performClick();
        idleFrame();
        assertFalse(sheet.isShowing());
        // A fresh AppPreferences reads back what the sheet stored.
        assertEquals(SortOrder.NAME, new AppPreferences(app).getSort());
        // The settings card's subtitle updates to the picked order's label at once.
        assertEquals(SortOrder.NAME.getLabel(), text(settings.findViewById(R.id.default_sort_card).findViewById(R.id.subtitle_text_view)));
    }

    /** DATA-20: the random-count sheet refuses a count over 500 and stores one in range for the random card. */
    @Test
    public void DATA_20_randomCountSheetStoresTheCount() {
        openHome();
        View settings = openSettings();
        ((NavigationCard) settings.findViewById(R.id.random_count_card)).root.performClick();
        idleFrame();
        Dialog sheet = ShadowDialog.getLatestDialog();
        ((RadioGroup) sheet.findViewById(R.id.radio_group)).check(R.id.count_option_custom);
        EditText custom = sheet.findViewById(R.id.custom_edit_text);
        // 600 is above the 500 limit, so apply shows the error, leaves the sheet open and keeps
        // the default of 30.
        custom.setText("600");
        sheet.findViewById(R.id.apply_button).performClick();
        assertEquals(View.VISIBLE, sheet.findViewById(R.id.custom_error_text_view).getVisibility());
        assertEquals(30, new AppPreferences(app).getRandomCount());

        // 120 is within range, so the same sheet accepts it and closes.
        custom.setText("120");
        sheet.findViewById(R.id.apply_button).performClick();
        idleFrame();
        assertFalse(sheet.isShowing());
        assertEquals(120, new AppPreferences(app).getRandomCount());
        // Returns from settings to home so the start-cleaning button can be pressed again.
        nav.popBackStack();
        idleFrame();
        openFromHome();
        assertEquals("Random 120", text(view(R.id.random_title_text_view)));
    }

    // --- the way in ---

    private void openHome() {
        // setup() takes the activity through create, start and resume, so home is already shown
        // after one idle frame.
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        nav = Navigation.findNavController(activity, R.id.nav_host_fragment);
        idleFrame();
        assertEquals(R.id.homeFragment, nav.getCurrentDestination().getId());
        // A member's premium is checked on IO, so the tests wait for it instead of asserting
        // straight away.
        if (member) {
            // Home's premium check (on IO) finds the member's benefit.
            waitFor(() -> new AppPreferences(app).isPremium());
        }
    }

    private void openCleanMode() {
        openHome();
        openFromHome();
    }

    /** Home's start-cleaning button, then the month list once loaded. */
    private void openFromHome() {
        activity.findViewById(R.id.start_cleaning_button).performClick();
        // The list loads in the background; waiting for the destination, the visible content and a
        // bound first row keeps later row() calls from getting null.
        waitFor(() -> nav.getCurrentDestination().getId() == R.id.cleanModeSelectionFragment
                && view(R.id.content_layout).getVisibility() == View.VISIBLE && row(0) != null);
    }

    private View openSettings() {
        nav.navigate(R.id.settingsFragment);
        idleFrame();
        // Returns the root view of the screen now shown in the nav host, the settings screen here.
        return screen(activity, R.id.nav_host_fragment).requireView();
    }

    /** Picks a group in the group-by chip's sheet, then waits for the list it loads. */
    private void groupBy(String group) {
        // In the group-by sheet, Album is the second option and any other group is the first.
        chooseInChipSheet(R.id.group_by_chip, group.equals("Album") ? R.id.second_option : R.id.first_option);
        // Waits for a row that holds the new group's name view, so rows still left from the old
        // grouping don't satisfy the wait.
        int rowText = group.equals("Album") ? R.id.album_name_text_view : R.id.month_name_text_view;
        waitFor(() -> view(R.id.content_layout).getVisibility() == View.VISIBLE && row(0) != null
                && row(0).findViewById(rowText) != null);
    }

    private void chooseInChipSheet(int chipId, int option) {
        chip(chipId).performClick();
        idleFrame();
        // The latest dialog is the sheet the chip tap just opened.
        Dialog sheet = ShadowDialog.getLatestDialog();
        ((RadioGroup) sheet.findViewById(R.id.options_radio_group)).check(option);
        sheet.findViewById(R.id.apply_button).performClick();
        idleFrame();
    }

    /**
     * A member: signed in, owning the premium purchase on Play (the test's own call), which the app's
     * server recorded as the purchase screen has it do; home's premium check then finds the benefit.
     */
    private void becomeMember() throws Exception {
        // The nanoTime suffix makes each account name unique, so repeated runs never clash on an
        // existing user.
        FirebaseAuth.getInstance().createUserWithEmailAndPassword("member" + System.nanoTime() + "@example.com", "secret-1");
        BillingClient.newBuilder(app).setListener((result, purchases) -> { }).enablePendingPurchases().build();
        // The test gives itself the lifetime premium product on Play in the purchased state.
        Purchase purchase = BillingClient.addOwnedPurchaseForTest("sponge_premium_lifetime", Purchase.PurchaseState.PURCHASED);
        // updatePurchase is a suspend function, so runBlocking runs it to completion, with onIo
        // keeping it off the main thread.
        onIo(() -> BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                (scope, continuation) -> sessions.updatePurchase(purchase.getPurchaseToken(), "sponge_premium_lifetime", continuation)));
        // Read by openHome so it waits for the premium benefit.
        member = true;
    }

    // --- what the screen did ---

    /** The swipe screen opened on a session: the session its session_id argument names. */
    private PendingSession openedSession() throws Exception {
        // The swipe screen is the fenbeVexFragment destination, and the session id is only read
        // after navigation reaches it.
        waitFor(() -> nav.getCurrentDestination().getId() == R.id.fenbeVexFragment);
        long id = nav.getCurrentBackStackEntry().getArguments().getLong("session_id");
        // Reads the session back from the repository, so tests check what was actually stored and
        // not only the argument.
        return onIo(() -> sessions.getSession(id));
    }

    private void assertPurchaseScreen(String source) {
        idleFrame();
        // getNextStartedActivity removes the intent it returns, so MODE-10's two calls each check
        // their own tap.
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(PurchaseSubscriptionActivity.class.getName(), started.getComponent().getClassName());
        // The source extra tells which entry point opened the purchase screen, such as
        // feature_album_mode or hook_video_banner.
        assertEquals(source, started.getStringExtra("source"));
    }

    // --- screen access ---

    private View view(int id) {
        // Looks the view up in whatever screen the nav host shows now, so after navigating away
        // the ids resolve against the new screen.
        return screen(activity, R.id.nav_host_fragment).requireView().findViewById(id);
    }

    /** A chip's label, the view a tap on the chip lands on. */
    private View chip(int id) {
        // A tap lands on the chip's first child, the label, so clicks and text reads go there.
        return ((ViewGroup) view(id)).getChildAt(0);
    }

    private RecyclerView list() {
        return (RecyclerView) view(R.id.list_recycler_view);
    }

    private View row(int position) {
        RecyclerView.ViewHolder holder = list().findViewHolderForAdapterPosition(position);
        // A row that the RecyclerView has not laid out or bound gives null, which the wait
        // conditions test for.
        return holder == null ? null : holder.itemView;
    }

    private List<String> rowTexts(int id) {
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < list().getAdapter().getItemCount(); i++) {
            // Expects every adapter position to have a bound row, since a null row would fail
            // here.
            texts.add(text(row(i).findViewById(id)));
        }
        return texts;
    }

    private static String text(View view) {
        return ((TextView) view).getText().toString();
    }

    // --- stored state ---

    /** A session as the screen inserts it (month 0-based, of 2024). */
    private long insertSession(SessionType type, Integer month, String bucket, Long bucketId) throws Exception {
        // The screen inserts a session with id 0. The id returned by insertSession is what reviews
        // and assertions use.
        PendingSession session = new PendingSession(0L);
        session.setCleaningType(type);
        session.month = month;
        // Year is set only with a month, so random and album sessions leave both month and year
        // null.
        session.year = month == null ? null : 2024;
        session.bucketDisplayName = bucket;
        // An album session carries both the bucket name and the bucket id, such as Camera with 11.
        session.setBucketId(bucketId);
        return onIo(() -> sessions.insertSession(session));
    }

    private static long putPhoto(String bucket, long bucketId, int month, int day) {
        // The file name joins bucket, 0-based month and day: January 10 in Camera gives
        // Camera010.jpg, and March 20 in Screenshots gives Screenshots220.jpg, so no two photos
        // share a name.
        return Device.putPhoto(bucket + month + day + ".jpg", bucket, bucketId, 2024, month, day, 1000L, false);
    }
}
