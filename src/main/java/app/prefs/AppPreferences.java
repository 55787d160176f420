/*
 * Gives typed access to the app's settings through one SharedPreferences handle, opened by name
 * from the application context. The getters turn missing or unrecognised stored values into fixed
 * defaults, and the setters write asynchronously with apply.
 */
package app.prefs;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.Date;

import sorting.SortOrder;
import swipe.SwipeDirection;

/**
 * The app's settings, kept in the app's default SharedPreferences file. Screens read and write most
 * keys directly through sharedPreferences; the typed accessors below cover the values with a fixed
 * default or format.
 */
public final class AppPreferences {
    /** Text attached when sharing media, until the user turns it off in the settings. */
    public static final String DEFAULT_MEDIA_SHARE = "Cleaned up with Sponge";

    /**
     * These key strings are what is stored on the device; renaming one makes saved values
     * unreadable, and the getter falls back to its default.
     */
    static final String KEY_PREMIUM = "is_premium";
    static final String KEY_LAST_PREMIUM_CHECK = "last_premium_check";
    static final String KEY_LOGGED_IN = "is_logged_in";
    static final String KEY_DEFAULT_SORT = "images_cleaning_default_sort";
    static final String KEY_RANDOM_COUNT = "random_count";
    static final String KEY_SWIPE_DIRECTION = "delete_swipe_direction";
    static final int DEFAULT_RANDOM_COUNT = 30;

    public final SharedPreferences sharedPreferences;

    public AppPreferences(Context context) {
        // The application context keeps this object from holding on to an activity; the file name
        // is the package name plus _preferences.
        this.sharedPreferences = context.getApplicationContext()
                .getSharedPreferences(context.getPackageName() + "_preferences", Context.MODE_PRIVATE);
    }

    /** Whether the user holds a premium benefit, as last checked. */
    public boolean isPremium() {
        return sharedPreferences.getBoolean(KEY_PREMIUM, false);
    }

    /** Stores the premium flag and the time of this check (last_premium_check, in milliseconds). */
    public void setPremium(boolean premium) {
        // Both keys go through one editor and one apply, so the flag and its check time are
        // committed together and written to disk in the background.
        sharedPreferences.edit()
                .putBoolean(KEY_PREMIUM, premium)
                .putLong(KEY_LAST_PREMIUM_CHECK, new Date().getTime())
                .apply();
    }

    public boolean isLoggedIn() {
        return sharedPreferences.getBoolean(KEY_LOGGED_IN, false);
    }

    public void setLoggedIn(boolean loggedIn) {
        sharedPreferences.edit().putBoolean(KEY_LOGGED_IN, loggedIn).apply();
    }

    /** Default order of a new session's images, stored by name; newest first when unset or unknown. */
    public SortOrder getSort() {
        // The stored text is matched by exact name against every SortOrder, so a name no constant
        // has, such as a lower-case spelling, finds no match and gives DATE_DESCENDING.
        String name = sharedPreferences.getString(KEY_DEFAULT_SORT, null);
        if (name != null) {
            for (SortOrder order : SortOrder.values()) {
                if (order.name().equals(name)) {
                    return order;
                }
            }
        }
        return SortOrder.DATE_DESCENDING;
    }

    /** Number of items of a new random session. */
    public int getRandomCount() {
        return sharedPreferences.getInt(KEY_RANDOM_COUNT, DEFAULT_RANDOM_COUNT);
    }

    /** Side a card is swiped to delete it, stored by name; LEFT when unset or unknown. */
    public SwipeDirection getSwipeDirection() {
        String name = sharedPreferences.getString(KEY_SWIPE_DIRECTION, null);
        // Calling equals on the constant copes with a null name; anything but exactly RIGHT,
        // including LEFT itself, yields LEFT.
        if (SwipeDirection.RIGHT.name().equals(name)) {
            return SwipeDirection.RIGHT;
        }
        return SwipeDirection.LEFT;
    }
}
