package app.prefs;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.Date;

import sorting.SortOrder;
import swipe.SwipeDirection;

/**
 * The app's settings, kept in the app's default SharedPreferences file. Screens read and write most
 * keys directly through sharedPreferences (also reachable as preferences and prefs: the same
 * object); the typed accessors below cover the values with a fixed default or format.
 */
public final class AppPreferences {
    /** Text attached when sharing media, until the user turns it off in the settings. */
    public static final String DEFAULT_MEDIA_SHARE = "Cleaned up with Sponge";

    static final String KEY_PREMIUM = "is_premium";
    static final String KEY_LAST_PREMIUM_CHECK = "last_premium_check";
    static final String KEY_LOGGED_IN = "is_logged_in";
    static final String KEY_DEFAULT_SORT = "images_cleaning_default_sort";
    static final String KEY_RANDOM_COUNT = "random_count";
    static final String KEY_SWIPE_DIRECTION = "delete_swipe_direction";
    static final int DEFAULT_RANDOM_COUNT = 30;

    public final SharedPreferences sharedPreferences;
    public final SharedPreferences preferences;
    public final SharedPreferences prefs;

    public AppPreferences(Context context) {
        this.sharedPreferences = context.getApplicationContext()
                .getSharedPreferences(context.getPackageName() + "_preferences", Context.MODE_PRIVATE);
        this.preferences = this.sharedPreferences;
        this.prefs = this.sharedPreferences;
    }

    /** Whether the user holds a premium benefit, as last checked. */
    public boolean isPremium() {
        return sharedPreferences.getBoolean(KEY_PREMIUM, false);
    }

    /** Stores the premium flag and the time of this check (last_premium_check, in milliseconds). */
    public void setPremium(boolean premium) {
        sharedPreferences.edit()
                .putBoolean(KEY_PREMIUM, premium)
                .putLong(KEY_LAST_PREMIUM_CHECK, new Date().getTime())
                .apply();
    }

    /** The same flag as setPremium, set after a restore of purchases. */
    public void setPurchased(boolean purchased) {
        setPremium(purchased);
    }

    /** The same flag as setPremium, set after the subscription details were loaded. */
    /** Whether the user is subscribed: the premium flag that setSubscribed writes. */
    public boolean isSubscribed() {
        return isPremium();
    }

    public void setSubscribed(boolean subscribed) {
        setPremium(subscribed);
    }

    public boolean isLoggedIn() {
        return sharedPreferences.getBoolean(KEY_LOGGED_IN, false);
    }

    public void setLoggedIn(boolean loggedIn) {
        sharedPreferences.edit().putBoolean(KEY_LOGGED_IN, loggedIn).apply();
    }

    /** Videos are a premium feature: they are shown only to premium users. */
    public boolean getShowVideos() {
        return isPremium();
    }

    /** Default order of a new session's images, stored by name; newest first when unset or unknown. */
    public SortOrder getSort() {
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

    public SortOrder getSortOption() {
        return getSort();
    }

    public SortOrder sortOption() {
        return getSort();
    }

    /** Number of items of a new random session. */
    public int getRandomCount() {
        return sharedPreferences.getInt(KEY_RANDOM_COUNT, DEFAULT_RANDOM_COUNT);
    }

    public int randomCount() {
        return getRandomCount();
    }

    /** Side a card is swiped to delete it, stored by name; LEFT when unset or unknown. */
    public SwipeDirection getSwipeDirection() {
        String name = sharedPreferences.getString(KEY_SWIPE_DIRECTION, null);
        if (SwipeDirection.RIGHT.name().equals(name)) {
            return SwipeDirection.RIGHT;
        }
        return SwipeDirection.LEFT;
    }

    public String getDefaultShareText() {
        return DEFAULT_MEDIA_SHARE;
    }
}
