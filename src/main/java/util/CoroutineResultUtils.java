/*
 * Static helpers the screens call to set view visibility, navigate with a guard, and format sizes,
 * dates and theme or session-type colours for the default locale. The methods keep no state and
 * never call one another, and the private constructor keeps the class from being created.
 */
package util;

import android.content.Context;
import android.util.TypedValue;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.navigation.NavController;
import androidx.navigation.NavDestination;
import androidx.navigation.NavDirections;

import com.sponge.app.R;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import session.SessionType;

/**
 * View, navigation and formatting helpers shared by the screens. Kotlin code reaches the same
 * helpers as extensions (ViewExtensions.kt).
 */
public final class CoroutineResultUtils {

    private CoroutineResultUtils() {
    }

    /** Makes the view visible. */
    public static void show(View view) {
        view.setVisibility(View.VISIBLE);
    }

    /** Hides the view and frees its space (GONE). */
    public static void hide(View view) {
        view.setVisibility(View.GONE);
    }

    /** Hides the view but keeps its space (INVISIBLE). */
    public static void makeInvisible(View view) {
        view.setVisibility(View.INVISIBLE);
    }

    /** Hides an error text while keeping its space, so the layout does not jump. */
    public static void reset(TextView textView) {
        textView.setVisibility(View.INVISIBLE);
    }

    /** Trims the text the user typed, such as an e-mail address before it is validated. */
    public static String normalize(String value) {
        return value.trim();
    }

    /**
     * Navigates only when the current destination knows the action, so a second tap that arrives
     * after the first navigation (or a stale fragment) does nothing instead of throwing.
     */
    public static void navigate(NavController navController, NavDirections directions) {
        NavDestination current = navController.getCurrentDestination();
        // Both checks are needed: current is null until a graph is set, and getAction gives null
        // when the action can't be reached from the current destination, as after a double tap has
        // already moved on.
        if (current != null && current.getAction(directions.getActionId()) != null) {
            navController.navigate(directions);
        }
    }

    /** A byte count as megabytes, or gigabytes from 1 GB on, with one decimal: "12.5 MB". */
    public static String formatFileSize(long size, Context context) {
        // Binary units, so 1 MB is 1,048,576 bytes: 13,107,200 bytes gives 12.5 MB, and
        // 1,610,612,736 bytes gives 1536.0 MB, which is at least 1024, so it prints as 1.5 GB.
        double megabytes = size / (1024.0 * 1024.0);
        if (megabytes >= 1024.0) {
            return String.format(Locale.getDefault(), "%.1f GB", megabytes / 1024.0);
        }
        return String.format(Locale.getDefault(), "%.1f MB", megabytes);
    }

    /** Month (0-based, as Calendar.MONTH) and year as "January 2024". */
    public static String formatMonthYear(int month, int year) {
        Calendar calendar = Calendar.getInstance();
        // clear() drops the current time and every other field, so only year, month and day 1 make
        // up the date, and today's day of month (such as 31) can't push the month forward.
        calendar.clear();
        calendar.set(Calendar.YEAR, year);
        calendar.set(Calendar.MONTH, month);
        calendar.set(Calendar.DAY_OF_MONTH, 1);
        // Each call builds a new SimpleDateFormat, so no formatter state is shared between
        // callers; "MMMM" gives the full month name in the default locale.
        return new SimpleDateFormat("MMMM yyyy", Locale.getDefault()).format(calendar.getTime());
    }

    /** Date and time of a session's last change, such as "Mar 5, 2024 14:30". */
    public static String formatTimestamp(Date date) {
        return new SimpleDateFormat("MMM d, yyyy HH:mm", Locale.getDefault()).format(date);
    }

    /** The colour that marks a session type on the home lists. */
    public static int resolveTypeColor(SessionType sessionType, Context context) {
        int colorRes;
        // Every type other than MONTH_WISE and ALBUM_WISE gets the random colour; a null
        // sessionType throws NullPointerException at the switch.
        switch (sessionType) {
            case MONTH_WISE:
                colorRes = R.color.session_type_month_wise;
                break;
            case ALBUM_WISE:
                colorRes = R.color.session_type_album_wise;
                break;
            default:
                colorRes = R.color.session_type_random;
                break;
        }
        return ContextCompat.getColor(context, colorRes);
    }

    /** The colour a theme attribute (such as R.attr.negativeColor) holds in the context's theme. */
    public static int resolveColor(Context context, int attr) {
        TypedValue value = new TypedValue();
        // With resolveRefs true, a colour resource leaves its id in resourceId, while an inline
        // colour literal leaves resourceId at 0 and its ARGB value in data.
        context.getTheme().resolveAttribute(attr, value, true);
        if (value.resourceId != 0) {
            return ContextCompat.getColor(context, value.resourceId);
        }
        // Also reached when the attribute is not defined in the theme; the fresh TypedValue then
        // still holds 0.
        return value.data;
    }
}
