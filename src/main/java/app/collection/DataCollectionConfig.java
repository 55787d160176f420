/*
 * Decides once, at construction, whether Firebase data collection is on by default for one
 * persistence key. A value stored in preferences wins, then the app manifest's meta-data is
 * checked, and if neither has the key the result is true.
 */
package app.collection;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

import androidx.core.content.ContextCompat;

public final class DataCollectionConfig
{
    public final boolean dataCollectionEnabled;

    public DataCollectionConfig(Context context, String persistenceKey) {
        SharedPreferences sharedPreferences;
        // Device-protected storage is used so the preference can be read before the user unlocks
        // the device.
        Context ctx = ContextCompat.createDeviceProtectedStorageContext(context);
        // The key suffix gives each persistence key its own preferences file, so their settings
        // never mix.
        sharedPreferences = ctx.getSharedPreferences("com.google.firebase.common.prefs:" + persistenceKey, Context.MODE_PRIVATE);
        if (sharedPreferences.contains("firebase_data_collection_default_enabled")) {
            this.dataCollectionEnabled = sharedPreferences.getBoolean("firebase_data_collection_default_enabled", true);
        }
        else {
            // Falls back to the manifest meta-data, enabled unless it says otherwise
            boolean enabled = true;
            try {
                final PackageManager packageManager = ctx.getPackageManager();
                if (packageManager != null) {
                    // GET_META_DATA is needed; without it metaData is null and the
                    // default is kept.
                    final ApplicationInfo applicationInfo = packageManager.getApplicationInfo(ctx.getPackageName(), PackageManager.GET_META_DATA);
                    if (applicationInfo != null && applicationInfo.metaData != null && applicationInfo.metaData.containsKey("firebase_data_collection_default_enabled")) {
                        // Bundle.getBoolean gives false when the stored value is not a boolean.
                        enabled = applicationInfo.metaData.getBoolean("firebase_data_collection_default_enabled");
                    }
                }
            }
            catch (final PackageManager.NameNotFoundException ex) {}
            this.dataCollectionEnabled = enabled;
        }
    }
}
