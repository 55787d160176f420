/*
 * Answers whether the app may post notifications for the context it was built with, and builds
 * preferences from that same context.
 */
package notify;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;

import androidx.core.content.ContextCompat;

import app.prefs.AppPreferences;

public final class NotificationPermission {
	public final Context context;
	public final AppPreferences preferences;

	public NotificationPermission(Context context) {
		super();
		this.context = context;
		this.preferences = new AppPreferences(this.context);
	}

	/**
	 * Below API level 33 there is no POST_NOTIFICATIONS runtime permission, so the check
	 * short-circuits to true; from 33 up a granted permission is required.
	 */
	public final boolean isNotificationAllowed() {
		return Build.VERSION.SDK_INT < 33 ||
				ContextCompat
						.checkSelfPermission(
								this.context, Manifest.permission.POST_NOTIFICATIONS)
				== PackageManager.PERMISSION_GRANTED;
	}
}
