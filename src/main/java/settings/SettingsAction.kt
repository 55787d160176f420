/*
 * Applies one setting chosen on the settings screen: the constructor's id picks the setting and
 * the value passed to invoke is its new state. Most branches write that value to the fragment's
 * shared preferences. The theme branch also changes the app's night mode. The two reminder
 * branches may ask for notification permission or reschedule the daily alarm instead. Two branches
 * also update the subtitle of a card on the fragment.
 */
package settings

import app.prefs.AppPreferences
import android.Manifest
import android.app.UiModeManager
import android.content.Context
import android.os.Build
import androidx.appcompat.app.AppCompatDelegate
import com.meltetia.sponge.ui.controls.settings.navigate.NavigationCard
import com.meltetia.sponge.ui.pages.settings.SettingsFragment
import swipe.SwipeDirection
import analytics.AnalyticsSupport
import sorting.SortOrder
import theme.ThemeMode

class SettingsAction(val fragment: SettingsFragment, val id: Int) : (Any?) -> Any? {
    override fun invoke(data: Any?): Any? {
        // Each branch casts data to the type it expects (Int, Boolean or SortOrder), so a value of
        // another type throws ClassCastException.
        when(id){
            6 -> {
                val index = data as Int
                AnalyticsSupport.log()
                // Index 1 is light, 2 is dark, and any other index, 0 included, is stored as
                // SYSTEM.
                val theme = when (index) {
                    1 -> ThemeMode.LIGHT
                    2 -> ThemeMode.DARK
                    else -> ThemeMode.SYSTEM
                }

                // The theme is saved by its enum name, for example "DARK" for index 2.
                fragment.preferences.sharedPreferences.edit().putString("theme_mode", theme.name).apply()

                // On API level 31 and above the night mode is set through UiModeManager; older
                // versions use AppCompatDelegate's default night mode.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                    val uiModeManager = fragment.requireActivity()
                        .getSystemService(Context.UI_MODE_SERVICE) as UiModeManager

                    // Any index other than 0 or 1 turns night mode on here.
                    val mode = when (index) {
                        // Follow the system: AUTO tracks the system's setting from now on (the
                        // current system value would pin the app to today's mode).
                        0 -> UiModeManager.MODE_NIGHT_AUTO
                        1 -> UiModeManager.MODE_NIGHT_NO
                        else -> UiModeManager.MODE_NIGHT_YES
                    }
                    uiModeManager.setApplicationNightMode(mode)
                } else {
                    val nightMode = when (index) {
                        0 -> AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM
                        1 -> AppCompatDelegate.MODE_NIGHT_NO
                        else -> AppCompatDelegate.MODE_NIGHT_YES
                    }
                    AppCompatDelegate.setDefaultNightMode(nightMode)

                }
            }
            0 -> {
                val enabled = data as Boolean

                // Turning the reminder on without notification permission only launches the
                // POST_NOTIFICATIONS request and leaves the preference unchanged; turning it off
                // always takes the else branch.
                if (!fragment.notificationConfig.isNotificationAllowed() && enabled) {
                    if (!fragment.notificationConfig.isNotificationAllowed()) {
                        fragment.launcher.launch(Manifest.permission.POST_NOTIFICATIONS)
                    }
                } else {
                    val model = fragment.viewModel
                    val preferences = model.preferences
                    // A missing key reads as true, and the alarm is rescheduled only when the
                    // stored value really changes, so passing the current value again does
                    // nothing.
                    if (preferences.sharedPreferences.getBoolean("monthly_reminder_pn_enabled", true) != enabled) {
                        preferences.sharedPreferences.edit().putBoolean("monthly_reminder_pn_enabled", enabled).apply()
                        model.notificationSetup.updateDailyAlarm()
                    }
                }
            }
            // Follows the same permission and reschedule steps as the monthly reminder, under its
            // own key.
            1 -> {
                val enabled = data as Boolean

                if (!fragment.notificationConfig.isNotificationAllowed() && enabled) {
                    if (!fragment.notificationConfig.isNotificationAllowed()) {
                        fragment.launcher.launch(Manifest.permission.POST_NOTIFICATIONS)
                    }
                } else {
                    val model = fragment.viewModel
                    val preferences = model.preferences
                    if (preferences.sharedPreferences.getBoolean("pending_session_reminder_pn_enabled", true) != enabled) {
                        preferences.sharedPreferences.edit().putBoolean("pending_session_reminder_pn_enabled", enabled).apply()
                        model.notificationSetup.updateDailyAlarm()
                    }
                }
            }
            2 -> {
                val enabled = data as Boolean
                fragment.preferences.sharedPreferences.edit().putBoolean("swipe_cleaning_enable_animation_on_buttons", enabled).apply()
            }
            3 -> {
                val enabled = data as Boolean
                fragment.preferences.sharedPreferences.edit().putBoolean("video_play_sound", enabled).apply()
            }
            4 -> {
                val enabled = data as Boolean
                val preferences = fragment.preferences
                // Enabling stores the default share text and disabling stores an empty string
                // under the same key.
                preferences.sharedPreferences.edit().putString("media_share_text", if (enabled) AppPreferences.DEFAULT_MEDIA_SHARE else "").apply()
            }
            5 -> {
                val index = data as Int
                // Index 0 means LEFT and any other index means RIGHT, stored by enum name.
                val direction = if (index == 0) SwipeDirection.LEFT else SwipeDirection.RIGHT
                fragment.preferences.sharedPreferences.edit().putString("delete_swipe_direction", direction.name).apply()
            }
            7 -> {
                val order = data as SortOrder
                // The order is stored by name, and the default-sort card shows its sortedImageText
                // in lower case.
                fragment.preferences.sharedPreferences.edit().putString("images_cleaning_default_sort", order.name).apply()
                (fragment.binding.defaultSortCard as NavigationCard).setSubTitle(order.sortedImageText.lowercase())
            }
            else -> {
                // Any other id treats data as a count and shows it on the random-count card.
                val count = data as Int
                (fragment.binding.randomCountCard as NavigationCard).setSubTitle("Count: $count")
            }
        }
        // Every branch ends here, so callers always get Unit back.
        return Unit
    }
}
