/*
 * Reapplies the stored theme choice to AppCompat at start-up on devices below API 31 and does
 * nothing on newer ones.
 */
package app.settings;

import android.content.Context;
import android.os.Build;

import androidx.appcompat.app.AppCompatDelegate;

import app.prefs.AppPreferences;
import theme.ThemeMode;

/**
 * The theme chosen in the settings (theme_mode, SettingsAction id 6) applied when the app starts.
 * From API 31 the system keeps the application night mode that SettingsAction set through
 * UiModeManager; below it AppCompatDelegate's mode lives only as long as the process, so it is set
 * again here.
 */
public final class ThemeSettings {
    /**
     * Static helper only; never instantiated.
     */
    private ThemeSettings() {
    }

    public static void applyStoredTheme(Context context) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            return;
        }
        // An absent key reads as the name of SYSTEM.
        String stored = new AppPreferences(context).sharedPreferences.getString("theme_mode", ThemeMode.SYSTEM.name());
        ThemeMode theme;
        try {
            // Any text that is not a ThemeMode constant name, for example a lower-case light,
            // throws here and falls back to SYSTEM.
            theme = ThemeMode.valueOf(stored);
        } catch (IllegalArgumentException | NullPointerException unknown) {
            theme = ThemeMode.SYSTEM;
        }
        // Every ThemeMode other than LIGHT and DARK, SYSTEM included, follows the system setting.
        switch (theme) {
            case LIGHT:
                AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);
                return;
            case DARK:
                AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES);
                return;
            default:
                AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM);
        }
    }
}
