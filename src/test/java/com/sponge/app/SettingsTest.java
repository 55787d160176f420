package com.sponge.app;

import static com.sponge.app.Device.appComponent;
import static com.sponge.app.Device.idle;
import static com.sponge.app.Device.launchSettings;
import static com.sponge.app.Device.onIo;
import static com.sponge.app.Device.pastFirstRun;
import static com.sponge.app.Device.screen;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlarmManager;
import android.app.Application;
import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.UiModeManager;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.navigation.NavController;
import androidx.navigation.Navigation;

import com.google.android.material.materialswitch.MaterialSwitch;
import com.meltetia.sponge.MainActivity;
import com.meltetia.sponge.ui.controls.settings.radio.RadioCard;
import com.meltetia.sponge.ui.notifications.AlarmReceiver;
import com.meltetia.sponge.ui.notifications.RebootBroadcastReceiver;
import com.meltetia.sponge.ui.pages.settings.SettingsFragment;

import app.billing.BillingRepository;
import app.di.SingletonComponent;
import app.prefs.AppPreferences;

import entity.SessionEntity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowDialog;

import java.util.Calendar;
import java.util.Date;

import session.SessionStatus;
import session.SessionType;
import sorting.SortOrder;

/**
 * Issue 12 as a user meets it: the settings screen of the running app (MainActivity, past the
 * first run), its cards, the reset-app screen, and the daily reminder alarm with its receivers.
 */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest {

    private Application app;
    private SharedPreferences prefs;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        prefs = pastFirstRun(Manifest.permission.POST_NOTIFICATIONS);
    }

    /** billing-1, INFRA-8, INFRA-9: each card shows the stored value. */
    @Test
    public void billing1_settingsShowEachStoredValue() {
        prefs.edit().putBoolean("video_play_sound", true).putString("delete_swipe_direction", "RIGHT")
                .putString("theme_mode", "DARK").putInt("random_count", 50)
                .putBoolean("monthly_reminder_pn_enabled", false).commit();
        View screen = openSettings().requireView();

        assertTrue(switchOf(screen, R.id.play_video_sound_card).isChecked());
        assertTrue(switchOf(screen, R.id.animated_on_buttons_card).isChecked());
        assertFalse(switchOf(screen, R.id.monthly_switch_card).isChecked());
        assertTrue(switchOf(screen, R.id.in_progress_switch_card).isChecked());
        assertEquals(1, ((RadioCard) screen.findViewById(R.id.swipe_direction_card)).getCheckedIndex());
        assertEquals(2, ((RadioCard) screen.findViewById(R.id.theme_radio_card)).getCheckedIndex());
        assertEquals("Count: 50", subtitle(screen, R.id.random_count_card));
        assertEquals(SortOrder.DATE_DESCENDING.getLabel(), subtitle(screen, R.id.default_sort_card));
        assertEquals("sign in or create an account", subtitle(screen, R.id.account_card));
        assertEquals("Upgrade to premium", ((TextView) screen.findViewById(R.id.upgrade_text_view)).getText().toString());
        assertEquals(View.GONE, screen.findViewById(R.id.restore_purchase_card).getVisibility());
    }

    /** billing-2, pages-3: the reminder switches set the daily alarm at 10:00, or cancel it. */
    @Test
    public void billing2_reminderSwitchesSetOrCancelTheAlarm() {
        View screen = openSettings().requireView();
        ScheduledAlarmCheck.assertDailyAt10(alarms().peekNextScheduledAlarm());

        switchOf(screen, R.id.monthly_switch_card).performClick();
        switchOf(screen, R.id.in_progress_switch_card).performClick();
        idle();
        assertFalse(prefs.getBoolean("monthly_reminder_pn_enabled", true));
        assertFalse(prefs.getBoolean("pending_session_reminder_pn_enabled", true));
        assertNull(alarms().peekNextScheduledAlarm());

        switchOf(screen, R.id.monthly_switch_card).performClick();
        idle();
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
        assertFalse(prefs.getBoolean("swipe_cleaning_enable_animation_on_buttons", true));
        assertTrue(prefs.getBoolean("video_play_sound", false));
        assertEquals("", prefs.getString("media_share_text", null));

        switchOf(screen, R.id.media_share_text_card).performClick();
        assertEquals(AppPreferences.DEFAULT_MEDIA_SHARE, prefs.getString("media_share_text", null));
    }

    /** billing-4: the swipe-direction radio stores the side the swipe screen deletes to. */
    @Test
    public void billing4_swipeDirectionRadio() {
        View screen = openSettings().requireView();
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

    /** billing-6: the random-count sheet stores the chosen count and shows it on the card. */
    @Test
    public void billing6_randomCountChooser() {
        View screen = openSettings().requireView();
        screen.findViewById(R.id.random_count_card).performClick();
        idle();
        Dialog sheet = ShadowDialog.getLatestDialog();
        ((RadioButton) sheet.findViewById(R.id.count_option_100)).setChecked(true);
        sheet.findViewById(R.id.apply_button).performClick();
        idle();
        assertEquals(100, prefs.getInt("random_count", 0));
        assertEquals("Count: 100", subtitle(screen, R.id.random_count_card));
        assertFalse(sheet.isShowing());
    }

    /** billing-7: the reset card opens the reset-app screen; signed out, the account card signs in. */
    @Test
    public void billing7_cardsOpenTheirScreens() {
        SettingsFragment fragment = openSettings();
        View screen = fragment.requireView();
        screen.findViewById(R.id.account_card).performClick();
        Intent started = shadowOf(fragment.requireActivity()).getNextStartedActivity();
        assertEquals("com.meltetia.sponge.ui.pages.auth.AuthActivity", started.getComponent().getClassName());

        screen.findViewById(R.id.reset_app_card).performClick();
        idle();
        assertEquals(R.id.resetAppFragment, nav(fragment).getCurrentDestination().getId());
    }

    /** billing-8: a refused notification permission is recorded and explained. */
    @Test
    public void billing8_refusedPermissionShowsTheDialog() {
        SettingsFragment fragment = openSettings();
        fragment.onNotificationPermissionResult(false);
        idle();
        assertTrue(prefs.getBoolean("push_notification_permission_denied", false));
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("Permission required", ((TextView) dialog.findViewById(R.id.title_text_view)).getText().toString());
    }

    /** billing-9, HOME-23: "Clear data" deletes the sessions and resets the tutorial flag. */
    @Test
    public void billing9_resetAppClearsSessionsAndTutorialFlag() throws Exception {
        BillingRepository repository = SingletonComponent.createLocalStore(appComponent());
        onIo(() -> repository.getDatabase().sessionDao().insertSession(pendingSession(new Date())));
        prefs.edit().putBoolean("swipe_clean_tutorial_viewed", true).commit();

        SettingsFragment fragment = openSettings();
        fragment.requireView().findViewById(R.id.reset_app_card).performClick();
        idle();
        Fragment reset = screen(fragment.requireActivity(), R.id.nav_host_fragment);
        reset.requireView().findViewById(R.id.clear_all_button).performClick();
        idle();
        ShadowDialog.getLatestDialog().findViewById(R.id.primary_button).performClick();

        waitUntil(() -> !prefs.getBoolean("swipe_clean_tutorial_viewed", true));
        assertEquals(0, (int) onIo(() -> repository.getSessionsByStatus(SessionStatus.PENDING).size()));
    }

    /** pages-1: with a pending session older than two days, the alarm posts the reminder. */
    @Test
    public void pages1_alarmPostsThePendingSessionReminder() throws Exception {
        BillingRepository repository = SingletonComponent.createLocalStore(appComponent());
        onIo(() -> repository.getDatabase().sessionDao().insertSession(pendingSession(new Date(System.currentTimeMillis() - 3L * 24 * 60 * 60 * 1000))));
        // The monthly reminder went out yesterday, so the pending-session reminder is the one due.
        prefs.edit().putLong("last_monthly_reminder_pn_epoch", System.currentTimeMillis() - 24L * 60 * 60 * 1000).commit();

        app.sendBroadcast(new Intent(app, AlarmReceiver.class));
        idle();
        NotificationManager manager = app.getSystemService(NotificationManager.class);
        waitUntil(() -> shadowOf(manager).getAllNotifications().size() == 1);

        Notification notification = shadowOf(manager).getAllNotifications().get(0);
        assertEquals("Almost there!", shadowOf(notification).getContentTitle().toString());
        Intent tap = shadowOf(notification.contentIntent).getSavedIntent();
        assertEquals(MainActivity.class.getName(), tap.getComponent().getClassName());
        assertTrue(prefs.getLong("last_pending_session_reminder_pn_epoch", 0L) > 0L);
    }

    /** pages-2: after a reboot the daily alarm is set again. */
    @Test
    public void pages2_rebootRearmsTheAlarm() {
        assertNull(alarms().peekNextScheduledAlarm());
        new RebootBroadcastReceiver().onReceive(app, new Intent(Intent.ACTION_BOOT_COMPLETED));
        ScheduledAlarmCheck.assertDailyAt10(alarms().peekNextScheduledAlarm());
    }

    private static final class ScheduledAlarmCheck {
        static void assertDailyAt10(ShadowAlarmManager.ScheduledAlarm alarm) {
            assertNotNull(alarm);
            assertEquals(AlarmManager.RTC_WAKEUP, alarm.getType());
            assertEquals(24L * 60 * 60 * 1000, alarm.getIntervalMs());
            Calendar at = Calendar.getInstance();
            at.setTimeInMillis(alarm.getTriggerAtMs());
            assertEquals(10, at.get(Calendar.HOUR_OF_DAY));
            assertEquals(0, at.get(Calendar.MINUTE));
            assertEquals(AlarmReceiver.class.getName(), shadowOf(alarm.operation).getSavedIntent().getComponent().getClassName());
        }
    }

    private SettingsFragment openSettings() {
        return (SettingsFragment) screen(launchSettings(), R.id.nav_host_fragment);
    }

    private static NavController nav(Fragment fragment) {
        return Navigation.findNavController(fragment.requireActivity(), R.id.nav_host_fragment);
    }

    private static MaterialSwitch switchOf(View screen, int cardId) {
        return screen.findViewById(cardId).findViewById(R.id.switch_view);
    }

    private static View option(View screen, int cardId, int optionId) {
        return screen.findViewById(cardId).findViewById(optionId);
    }

    private static String subtitle(View screen, int cardId) {
        return ((TextView) screen.findViewById(cardId).findViewById(R.id.subtitle_text_view)).getText().toString();
    }

    private ShadowAlarmManager alarms() {
        return shadowOf(app.getSystemService(AlarmManager.class));
    }

    private static SessionEntity pendingSession(Date createdAt) {
        return new SessionEntity(0L, 0L, 0L, 0L, 0L, 0L, SessionStatus.PENDING, createdAt, createdAt,
                SessionType.RANDOM, null, null, null, null, 0L, SortOrder.DATE_DESCENDING, 30);
    }

    /** Work the app runs on Dispatchers.IO / Default finishes while the main looper is idled. */
    private static void waitUntil(java.util.function.BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 250 && !done.getAsBoolean(); i++) {
            idle();
            Thread.sleep(20);
        }
        idle();
        assertTrue(done.getAsBoolean());
    }
}
