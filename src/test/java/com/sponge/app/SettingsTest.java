/*
 * Checks the settings screen, the reset screen and the daily reminder alarm of the running app
 * under Robolectric, reading results from shared preferences, the shadow alarm and notification
 * managers and the intents the screens start. setUp keeps the application and the preferences
 * returned by pastFirstRun with the notification permission, and most tests open settings through
 * openSettings. resetServices signs out and resets the billing client and local functions server
 * after each test, so no sign-in or purchase carries into the next. ScheduledAlarmCheck holds the
 * one shape the reminder alarm must have, while fireAlarm and answerNotificationRequest play the
 * system's side of the alarm broadcast and the permission request.
 */
package com.sponge.app;

import static com.sponge.app.Device.appComponent;
import static com.sponge.app.Device.idle;
import static com.sponge.app.Device.launchSettings;
import static com.sponge.app.Device.onIo;
import static com.sponge.app.Device.openFromDrawer;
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

import android.Manifest;
import android.app.Activity;
import android.app.AlarmManager;
import android.app.Application;
import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.UiModeManager;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.navigation.NavController;
import androidx.navigation.Navigation;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.Purchase;
import com.google.android.material.materialswitch.MaterialSwitch;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.functions.FirebaseFunctions;
import com.meltetia.sponge.MainActivity;
import com.meltetia.sponge.ui.controls.settings.radio.RadioCard;
import com.meltetia.sponge.ui.notifications.AlarmReceiver;
import com.meltetia.sponge.ui.pages.auth.AuthActivity;
import com.meltetia.sponge.ui.pages.settings.SettingsFragment;
import com.meltetia.sponge.ui.pages.settings.subscription.purchase.PurchaseSubscriptionActivity;

import app.billing.BillingRepository;
import app.di.SingletonComponent;
import app.media.ActionResultStatus;
import app.media.ActionType;
import app.prefs.AppPreferences;

import entity.SessionEntity;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowDialog;

import java.util.Calendar;
import java.util.Date;

import session.SessionStatus;
import session.SessionType;
import sorting.SortOrder;

/**
 * As a user meets them: the settings screen of the running app (MainActivity, past the
 * first run), its cards, the reset-app screen, and the daily reminder alarm with its receivers.
 */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest {

    /**
     * Used for the shadow application, its system services and the broadcasts the alarm tests
     * send.
     */
    private Application app;
    /**
     * The store pastFirstRun returns; tests write values into it before opening a screen and read
     * it back after a click.
     */
    private SharedPreferences prefs;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        // The notification permission is granted here, so unless a test denies it first, as
        // billing8 does, the reminder switches can read on and billing2 finds the alarm set on
        // opening.
        prefs = pastFirstRun(Manifest.permission.POST_NOTIFICATIONS);
    }

    @After
    public void resetServices() {
        // Sign-out and both resets run after every test, because a user or purchase left by one
        // test would change what the account, premium and restore cards show in the next.
        FirebaseAuth.getInstance().signOut();
        BillingClient.resetForTest();
        FirebaseFunctions.LocalServer.reset();
    }

    /** billing-1, INFRA-8, INFRA-9: each card shows the stored value. */
    @Test
    public void billing1_settingsShowEachStoredValue() {
        // commit writes synchronously, so the values are stored before the screen reads them on
        // opening. RIGHT is the second swipe option (index 1), DARK the third theme option (index
        // 2), and an empty share text turns the share switch off.
        prefs.edit().putBoolean("video_play_sound", true).putString("delete_swipe_direction", "RIGHT")
                .putString("theme_mode", "DARK").putInt("random_count", 50).putString("media_share_text", "")
                .putBoolean("monthly_reminder_pn_enabled", false).commit();
        View screen = openSettings().requireView();

        // INFRA-10: a section's cards sit in its content, under its title in capitals.
        View section = (View) screen.findViewById(R.id.account_card).getParent();
        // The card's parent must be the content layout and the section's title is found on that
        // layout's parent, so moving a card out of its section breaks both asserts.
        assertEquals(R.id.content_linear_layout, section.getId());
        assertEquals("ACCOUNT", ((TextView) ((View) section.getParent()).findViewById(R.id.title_text_view)).getText().toString());
        // Keys not written above keep their defaults: animations and in-progress read on, and the
        // sort reads date descending.
        assertTrue(switchOf(screen, R.id.play_video_sound_card).isChecked());
        assertFalse(switchOf(screen, R.id.media_share_text_card).isChecked());
        assertTrue(switchOf(screen, R.id.animated_on_buttons_card).isChecked());
        assertFalse(switchOf(screen, R.id.monthly_switch_card).isChecked());
        assertTrue(switchOf(screen, R.id.in_progress_switch_card).isChecked());
        assertEquals(1, ((RadioCard) screen.findViewById(R.id.swipe_direction_card)).getCheckedIndex());
        assertEquals(2, ((RadioCard) screen.findViewById(R.id.theme_radio_card)).getCheckedIndex());
        assertEquals("Count: 50", subtitle(screen, R.id.random_count_card));
        assertEquals(SortOrder.DATE_DESCENDING.getLabel(), subtitle(screen, R.id.default_sort_card));
        // The subtitle reads as signed out because resetServices signed out after the previous
        // test.
        assertEquals("sign in or create an account", subtitle(screen, R.id.account_card));
        assertEquals("Upgrade to premium", ((TextView) screen.findViewById(R.id.upgrade_text_view)).getText().toString());
        // The restore card stays hidden while no user is signed in; billing7 checks the signed-in
        // case.
        assertEquals(View.GONE, screen.findViewById(R.id.restore_purchase_card).getVisibility());
    }

    /** billing-2, pages-3: the reminder switches set the daily alarm at 10:00, or cancel it. */
    @Test
    public void billing2_reminderSwitchesSetOrCancelTheAlarm() {
        View screen = openSettings().requireView();
        // Opening settings is enough for the alarm to be set, with the permission granted and the
        // reminder switches on.
        ScheduledAlarmCheck.assertDailyAt10(alarms().peekNextScheduledAlarm());

        // Only after both switches are off is the alarm expected gone; turning one back on is
        // enough to set it again.
        switchOf(screen, R.id.monthly_switch_card).performClick();
        switchOf(screen, R.id.in_progress_switch_card).performClick();
        idle();
        // The default passed to getBoolean is the opposite of the expected value, so each assert
        // passes only when the click wrote the key.
        assertFalse(prefs.getBoolean("monthly_reminder_pn_enabled", true));
        assertFalse(prefs.getBoolean("pending_session_reminder_pn_enabled", true));
        assertNull(alarms().peekNextScheduledAlarm());

        switchOf(screen, R.id.monthly_switch_card).performClick();
        idle();
        // Default false here, so only a written true passes.
        assertTrue(prefs.getBoolean("monthly_reminder_pn_enabled", false));
        ScheduledAlarmCheck.assertDailyAt10(alarms().peekNextScheduledAlarm());
    }

    /** billing-3: animations, video sound and share text switches write their preferences. */
    @Test
    public void billing3_switchesWriteTheirPreferences() {
        View screen = openSettings().requireView();
        switchOf(screen, R.id.animated_on_buttons_card).performClick();
        switchOf(screen, R.id.play_video_sound_card).performClick();
        switchOf(screen, R.id.media_share_text_card).performClick();
        // Each default is again the opposite of the expected value, so only written keys pass.
        assertFalse(prefs.getBoolean("swipe_cleaning_enable_animation_on_buttons", true));
        assertTrue(prefs.getBoolean("video_play_sound", false));
        // Turning share text off stores an empty string instead of removing the key; a missing key
        // would return the null default and fail.
        assertEquals("", prefs.getString("media_share_text", null));

        switchOf(screen, R.id.media_share_text_card).performClick();
        // Turning it on again writes the default share text, not what was stored before.
        assertEquals(AppPreferences.DEFAULT_MEDIA_SHARE, prefs.getString("media_share_text", null));
    }

    /** billing-4: the swipe-direction radio stores the side the swipe screen deletes to. */
    @Test
    public void billing4_swipeDirectionRadio() {
        View screen = openSettings().requireView();
        // option2 stands for RIGHT and option1 for LEFT; the stored string is also read back
        // through AppPreferences as the enum value.
        option(screen, R.id.swipe_direction_card, R.id.option2).performClick();
        assertEquals("RIGHT", prefs.getString("delete_swipe_direction", null));
        assertEquals(swipe.SwipeDirection.RIGHT, new AppPreferences(app).getSwipeDirection());
        option(screen, R.id.swipe_direction_card, R.id.option1).performClick();
        assertEquals("LEFT", prefs.getString("delete_swipe_direction", null));
    }

    /** billing-5: the theme radio stores the theme and applies it (API 35: the app's night mode). */
    @Test
    public void billing5_themeRadioAppliesTheTheme() {
        SettingsFragment fragment = openSettings();
        View screen = fragment.requireView();
        UiModeManager uiModeManager = fragment.requireActivity().getSystemService(UiModeManager.class);

        // Each option maps to a night mode: option3 to DARK and MODE_NIGHT_YES, option2 to LIGHT
        // and MODE_NIGHT_NO, option1 to SYSTEM and MODE_NIGHT_AUTO.
        option(screen, R.id.theme_radio_card, R.id.option3).performClick();
        assertEquals("DARK", prefs.getString("theme_mode", null));
        assertEquals(UiModeManager.MODE_NIGHT_YES, shadowOf(uiModeManager).getApplicationNightMode());

        option(screen, R.id.theme_radio_card, R.id.option2).performClick();
        assertEquals("LIGHT", prefs.getString("theme_mode", null));
        assertEquals(UiModeManager.MODE_NIGHT_NO, shadowOf(uiModeManager).getApplicationNightMode());

        option(screen, R.id.theme_radio_card, R.id.option1).performClick();
        assertEquals("SYSTEM", prefs.getString("theme_mode", null));
        assertEquals(UiModeManager.MODE_NIGHT_AUTO, shadowOf(uiModeManager).getApplicationNightMode());
    }

    /** billing-5: Dark chosen, the activity the system recreates in the night configuration draws light text on a dark window. */
    @Test
    public void billing5_darkThemeDrawsLightTextOnADarkWindow() {
        // This test builds its own controller, since it needs recreate, which openSettings does
        // not expose.
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        idle();
        openFromDrawer(controller.get(), R.id.settingsFragment);
        option(screen(controller.get(), R.id.nav_host_fragment).requireView(), R.id.theme_radio_card, R.id.option3).performClick();
        // Setting the night qualifier before recreate makes the recreated activity load its night
        // resources, the configuration the system would apply once Dark is chosen.
        RuntimeEnvironment.setQualifiers("+night");
        controller.recreate();
        idle();

        // The window background must be a ColorDrawable for this cast; a luminance below 0.2
        // counts as dark and, for the title text, one above 0.5 counts as light.
        int window = ((ColorDrawable) controller.get().getWindow().getDecorView().getBackground()).getColor();
        // The title is looked up again after recreate, because the earlier views belong to the
        // destroyed activity.
        View title = screen(controller.get(), R.id.nav_host_fragment).requireView().findViewById(R.id.title_text_view);
        assertTrue(Color.luminance(window) < 0.2f);
        assertTrue(Color.luminance(((TextView) title).getCurrentTextColor()) > 0.5f);
    }

    /** billing-7: signed out, the account card signs in and the premium card offers the purchase (reset: billing-9). */
    @Test
    public void billing7_cardsOpenTheirScreens() {
        SettingsFragment fragment = openSettings();
        View screen = fragment.requireView();
        screen.findViewById(R.id.account_card).performClick();
        // Signed out, the account card starts AuthActivity, checked by its component's class name.
        assertEquals(AuthActivity.class.getName(), nextStarted(fragment).getComponent().getClassName());

        screen.findViewById(R.id.premium_card_view).performClick();
        Intent purchase = nextStarted(fragment);
        assertEquals(PurchaseSubscriptionActivity.class.getName(), purchase.getComponent().getClassName());
        // The purchase screen is told where it was opened from through the source extra.
        assertEquals("settings", purchase.getStringExtra("source"));
    }

    /** billing-7: signed in without a purchase, the restore card shows and opens the restore screen. */
    @Test
    public void billing7_signedInRestoreCardOpensRestorePurchase() {
        // A nanoTime-based address keeps sign-ups unique within a run; the test relies on this
        // user being signed in when settings opens.
        FirebaseAuth.getInstance().createUserWithEmailAndPassword("restore" + System.nanoTime() + "@example.com", "secret-1");
        SettingsFragment fragment = openSettings();
        View restore = fragment.requireView().findViewById(R.id.restore_purchase_card);
        assertEquals(View.VISIBLE, restore.getVisibility());
        restore.performClick();
        idle();
        assertEquals(R.id.restorePurchaseFragment, nav(fragment).getCurrentDestination().getId());
    }

    /** billing-7: a member's premium card reads "Premium Member" and opens the subscription details. */
    @Test
    public void billing7_memberPremiumCardOpensSubscriptionDetails() throws Exception {
        FirebaseAuth.getInstance().createUserWithEmailAndPassword("member" + System.nanoTime() + "@example.com", "secret-1");
        // A billing client is built with an empty listener before the owned purchase is added for
        // the lifetime product, in the PURCHASED state.
        BillingClient.newBuilder(app).setListener((result, purchases) -> { }).enablePendingPurchases().build();
        Purchase purchase = BillingClient.addOwnedPurchaseForTest("sponge_premium_lifetime", Purchase.PurchaseState.PURCHASED);
        // The purchase token is written to the local store inside runBlocking on the IO helper, so
        // updatePurchase has finished before the activity starts.
        BillingRepository server = SingletonComponent.createLocalStore(appComponent());
        onIo(() -> BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                (scope, continuation) -> server.updatePurchase(purchase.getPurchaseToken(), "sponge_premium_lifetime", continuation)));
        // A new activity is built here instead of using launchSettings, so home's premium check
        // runs and can be waited for before settings opens.
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Home's premium check (on IO) finds the member's benefit.
        waitFor(() -> new AppPreferences(app).isPremium());
        openFromDrawer(activity, R.id.settingsFragment);
        SettingsFragment fragment = (SettingsFragment) screen(activity, R.id.nav_host_fragment);
        View screen = fragment.requireView();
        assertEquals("Premium Member", ((TextView) screen.findViewById(R.id.upgrade_text_view)).getText().toString());
        // A member sees no restore card, even while signed in.
        assertEquals(View.GONE, screen.findViewById(R.id.restore_purchase_card).getVisibility());

        screen.findViewById(R.id.premium_card_view).performClick();
        idle();
        assertEquals(R.id.subscriptionDetailsFragment, nav(fragment).getCurrentDestination().getId());
    }

    /**
     * billing-8, pages-3, pages-4: without the notification permission the reminder switches read
     * off and no alarm is set; turning one on asks for the permission. Refused: the denial is kept
     * and explained. Granted: the alarm is set and the switches read on.
     */
    @Test
    public void billing8_reminderSwitchAsksForTheNotificationPermission() {
        // Denied before settings opens, so the switches read off and no alarm is set on opening.
        shadowOf(app).denyPermissions(Manifest.permission.POST_NOTIFICATIONS);
        SettingsFragment fragment = openSettings();
        View screen = fragment.requireView();
        assertFalse(switchOf(screen, R.id.monthly_switch_card).isChecked());
        assertNull(alarms().peekNextScheduledAlarm());

        switchOf(screen, R.id.monthly_switch_card).performClick();
        // The click only starts the permission request; the denial arrives as its result.
        answerNotificationRequest(fragment, PackageManager.PERMISSION_DENIED);
        // Default false, so this passes only when the denial was written.
        assertTrue(prefs.getBoolean("push_notification_permission_denied", false));
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("Permission required", ((TextView) dialog.findViewById(R.id.title_text_view)).getText().toString());
        assertNull(alarms().peekNextScheduledAlarm());

        // The second request starts from the other switch; the permission is granted on the
        // application shadow before the result arrives, so a permission check made while handling
        // the result also sees it.
        switchOf(screen, R.id.in_progress_switch_card).performClick();
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS);
        answerNotificationRequest(fragment, PackageManager.PERMISSION_GRANTED);
        ScheduledAlarmCheck.assertDailyAt10(alarms().peekNextScheduledAlarm());
        // One grant turns both reminder switches on, not just the one that asked.
        assertTrue(switchOf(screen, R.id.monthly_switch_card).isChecked());
        assertTrue(switchOf(screen, R.id.in_progress_switch_card).isChecked());
    }

    /** billing-9, HOME-23: the reset card's screen; "Clear data" deletes the sessions and reviews and resets the tutorial flag. */
    @Test
    public void billing9_resetAppClearsSessionsAndTutorialFlag() throws Exception {
        BillingRepository repository = SingletonComponent.createLocalStore(appComponent());
        // insertSession runs on the IO helper and returns the new id, which ties the review below
        // to this session.
        long sessionId = onIo(() -> repository.getDatabase().sessionDao().insertSession(pendingSession(new Date())));
        // A pending delete review with id 7 on that session; storedReviews must find none for this
        // id after the reset.
        putReview(appComponent(), 7L, ActionResultStatus.PENDING, ActionType.DELETE, sessionId);
        prefs.edit().putBoolean("swipe_clean_tutorial_viewed", true).commit();

        SettingsFragment fragment = openSettings();
        // The reset card navigates to the reset screen, read from the nav host after idle.
        fragment.requireView().findViewById(R.id.reset_app_card).performClick();
        idle();
        Fragment reset = screen(fragment.requireActivity(), R.id.nav_host_fragment);
        // Clear all first shows a confirmation dialog, whose primary button confirms.
        reset.requireView().findViewById(R.id.clear_all_button).performClick();
        idle();
        ShadowDialog.getLatestDialog().findViewById(R.id.primary_button).performClick();

        // The wait uses true as the default, so it ends only when false is written; the sessions
        // and reviews are checked after that.
        waitFor(() -> !prefs.getBoolean("swipe_clean_tutorial_viewed", true));
        assertEquals(0, (int) onIo(() -> repository.getSessionsByStatus(SessionStatus.PENDING).size()));
        assertTrue(storedReviews(appComponent(), 7L).isEmpty());
    }

    /** pages-1: with a pending session older than two days, the alarm posts the reminder. */
    @Test
    public void pages1_alarmPostsThePendingSessionReminder() throws Exception {
        BillingRepository repository = SingletonComponent.createLocalStore(appComponent());
        // Three days back is 3 × 24 × 60 × 60 × 1000 = 259,200,000 ms, more than the two days the
        // reminder needs.
        onIo(() -> repository.getDatabase().sessionDao().insertSession(pendingSession(new Date(System.currentTimeMillis() - 3L * 24 * 60 * 60 * 1000))));
        // The monthly reminder went out yesterday, so the pending-session reminder is the one due.
        prefs.edit().putLong("last_monthly_reminder_pn_epoch", System.currentTimeMillis() - 24L * 60 * 60 * 1000).commit();

        Notification notification = fireAlarm();
        assertEquals("Almost there!", shadowOf(notification).getContentTitle().toString());
        // The pending reminder's time is recorded when it is posted; the default 0 fails the check
        // if nothing was written.
        assertTrue(prefs.getLong("last_pending_session_reminder_pn_epoch", 0L) > 0L);

        // Sending the content intent starts MainActivity, read from the application shadow because
        // no activity is running.
        notification.contentIntent.send();
        assertEquals(MainActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }

    /**
     * pages-1: the monthly reminder counts last month's items. It is due when the last in-progress
     * reminder went out in this month of an earlier year.
     */
    @Test
    public void pages1_monthlyReminderCountsLastMonthsItems() throws Exception {
        setUpMediaStore();
        Calendar lastMonth = Calendar.getInstance();
        lastMonth.add(Calendar.MONTH, -1);
        // Calendar months start at zero and are passed on as Calendar gives them; two photos last
        // month make the count of 2 in the text.
        putPhoto("a.jpg", "Camera", 11L, lastMonth.get(Calendar.YEAR), lastMonth.get(Calendar.MONTH), 10, 1000L, true);
        putPhoto("b.jpg", "Camera", 11L, lastMonth.get(Calendar.YEAR), lastMonth.get(Calendar.MONTH), 12, 1000L, true);
        Calendar yearAgo = Calendar.getInstance();
        yearAgo.add(Calendar.YEAR, -1);
        // A year back from now keeps the same month but an earlier year, the case the monthly
        // reminder is due in.
        prefs.edit().putLong("last_pending_session_reminder_pn_epoch", yearAgo.getTimeInMillis()).commit();

        Notification notification = fireAlarm();
        assertEquals("Monthly review time!", shadowOf(notification).getContentTitle().toString());
        // The whole text is compared, so the count must read 2.
        assertEquals("2 items in the last month, time to clean!", shadowOf(notification).getContentText().toString());
    }

    /** pages-2: after a reboot the daily alarm is set again. */
    @Test
    public void pages2_rebootRearmsTheAlarm() {
        // No alarm is set until the boot broadcast arrives.
        assertNull(alarms().peekNextScheduledAlarm());
        app.sendBroadcast(new Intent(Intent.ACTION_BOOT_COMPLETED));
        idle();
        ScheduledAlarmCheck.assertDailyAt10(alarms().peekNextScheduledAlarm());
    }

    /**
     * The one alarm shape every reminder test expects: an RTC_WAKEUP alarm repeating every 24 × 60
     * × 60 × 1000 = 86,400,000 ms, first firing at 10:00, whose pending intent targets
     * AlarmReceiver.
     */
    private static final class ScheduledAlarmCheck {
        static void assertDailyAt10(ShadowAlarmManager.ScheduledAlarm alarm) {
            assertNotNull(alarm);
            assertEquals(AlarmManager.RTC_WAKEUP, alarm.getType());
            assertEquals(24L * 60 * 60 * 1000, alarm.getIntervalMs());
            // The trigger time is read through Calendar in the default time zone, so 10:00 is
            // checked in local time; seconds are not checked.
            Calendar at = Calendar.getInstance();
            at.setTimeInMillis(alarm.getTriggerAtMs());
            assertEquals(10, at.get(Calendar.HOUR_OF_DAY));
            assertEquals(0, at.get(Calendar.MINUTE));
            assertEquals(AlarmReceiver.class.getName(), shadowOf(alarm.operation).getSavedIntent().getComponent().getClassName());
        }
    }

    private SettingsFragment openSettings() {
        // launchSettings gives the activity and screen the fragment in its nav host; the cast
        // fails if that fragment is not settings.
        return (SettingsFragment) screen(launchSettings(), R.id.nav_host_fragment);
    }

    private static NavController nav(Fragment fragment) {
        // Looks the controller up through the fragment's activity, so it must be called while the
        // fragment is attached.
        return Navigation.findNavController(fragment.requireActivity(), R.id.nav_host_fragment);
    }

    private static MaterialSwitch switchOf(View screen, int cardId) {
        // Every switch card holds its switch under the same id, so the card id picks which switch.
        return screen.findViewById(cardId).findViewById(R.id.switch_view);
    }

    private static View option(View screen, int cardId, int optionId) {
        // Radio options share their ids across cards, so the card id picks which radio.
        return screen.findViewById(cardId).findViewById(optionId);
    }

    private static String subtitle(View screen, int cardId) {
        return ((TextView) screen.findViewById(cardId).findViewById(R.id.subtitle_text_view)).getText().toString();
    }

    private ShadowAlarmManager alarms() {
        return shadowOf(app.getSystemService(AlarmManager.class));
    }

    /**
     * Builds a session with status PENDING and both date fields set to createdAt, which pages1
     * backdates by three days; every other value is the same for each test.
     */
    private static SessionEntity pendingSession(Date createdAt) {
        return new SessionEntity(0L, 0L, 0L, 0L, 0L, 0L, SessionStatus.PENDING, createdAt, createdAt,
                SessionType.RANDOM, null, null, null, null, 0L, SortOrder.DATE_DESCENDING, 30);
    }

    /** The daily alarm's broadcast reaches AlarmReceiver; the one notification it posts. */
    private Notification fireAlarm() {
        // An explicit broadcast straight to AlarmReceiver, as the alarm's pending intent would
        // send it.
        app.sendBroadcast(new Intent(app, AlarmReceiver.class));
        NotificationManager manager = app.getSystemService(NotificationManager.class);
        // Exactly one notification must be posted; a second one keeps the wait from ending.
        waitFor(() -> shadowOf(manager).getAllNotifications().size() == 1);
        return shadowOf(manager).getAllNotifications().get(0);
    }

    /**
     * The system's answer to the screen's request for the notification permission, delivered as
     * the system delivers it: as the result of the request it started.
     */
    private static void answerNotificationRequest(Fragment fragment, int result) {
        // idle lets the click start the permission request before it is looked up.
        idle();
        Intent request = shadowOf(fragment.requireActivity()).getNextStartedActivityForResult().intent;
        assertEquals(Manifest.permission.POST_NOTIFICATIONS, request.getStringArrayExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES")[0]);
        // RESULT_OK with the names and results arrays is the form the androidx permission request
        // contract reads; the int in results carries the grant or denial.
        shadowOf(fragment.requireActivity()).receiveResult(request, Activity.RESULT_OK, new Intent()
                .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES", new String[] {Manifest.permission.POST_NOTIFICATIONS})
                .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_RESULTS", new int[] {result}));
        // idle lets the screen handle the result before the test reads preferences, dialogs and
        // the alarm.
        idle();
    }

    private static Intent nextStarted(Fragment fragment) {
        // Takes the next started activity, so two calls in a row return two different intents in
        // start order.
        return shadowOf(fragment.requireActivity()).getNextStartedActivity();
    }
}
