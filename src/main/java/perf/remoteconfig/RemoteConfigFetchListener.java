/*
 * Serves as both the success and the failure listener of one task: a success result is cast to
 * Boolean and passed with the held RemoteConfigManager to its static a, and a failure's exception
 * goes to its static b.
 */
package perf.remoteconfig;

import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.perf.config.RemoteConfigManager;

public final class RemoteConfigFetchListener implements OnSuccessListener, OnFailureListener {
    public final RemoteConfigManager configManager;

    public RemoteConfigFetchListener(RemoteConfigManager manager) {
        this.configManager = manager;
    }

    @Override
    public final void onFailure(Exception e) {
        RemoteConfigManager.b(this.configManager, e);
    }

    @Override
    public final void onSuccess(Object obj) {
        RemoteConfigManager.a(this.configManager, (Boolean) obj);
    }
}
