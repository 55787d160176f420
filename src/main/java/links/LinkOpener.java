/*
 * Sends a URL to whichever activity handles ACTION_VIEW, and falls back to a toast showing the
 * URL.
 */
package links;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.widget.Toast;

/**
 * Opens a link of the credits or about screens in the app that handles it (usually the browser).
 */
public final class LinkOpener {

    /**
     * Static use only; no instances are made.
     */
    private LinkOpener() {
    }

    public static void open(Context context, String url) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        // Needed when context is not an activity, since starting an activity from such a context
        // without a new task fails.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            // No app on the device can open the link.
            Toast.makeText(context, url, Toast.LENGTH_LONG).show();
        }
    }
}
