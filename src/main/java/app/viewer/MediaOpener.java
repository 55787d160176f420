/*
 * Resolves the URI's MIME type through the content resolver and builds the view intent. It adds
 * FLAG_ACTIVITY_NEW_TASK when the context is not an Activity, which Android requires when starting
 * an activity from such a context. A missing handler becomes a toast instead of a crash.
 */
package app.viewer;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.widget.Toast;

import com.sponge.app.R;

/**
 * Opens one image of the media store in the device's viewer: an ACTION_VIEW intent on its content
 * URI, with read permission granted to the viewer. With no viewer installed it says so in a toast.
 */
public final class MediaOpener {
    public final Context context;

    public MediaOpener(Context context) {
        this.context = context;
    }

    public final void open(Uri uri) {
        // getType can return null for a URI the resolver cannot type, and the fallback below
        // covers that case.
        String type = context.getContentResolver().getType(uri);
        Intent intent = new Intent(Intent.ACTION_VIEW);
        // The store's own type when it knows one, so the viewer is chosen for this file.
        intent.setDataAndType(uri, type != null ? type : "image/*");
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(context, R.string.no_app_to_open_media, Toast.LENGTH_SHORT).show();
        }
    }
}
