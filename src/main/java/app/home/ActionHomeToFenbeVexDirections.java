/*
 * Describes one navigation action, identified by a resource action id, and carries a single long
 * session id. getArguments() packs that id into a new Bundle under the key "session_id" each time
 * it is called.
 */
package app.home;

import android.os.Bundle;

import com.sponge.app.R;

import androidx.navigation.NavDirections;

public final class ActionHomeToFenbeVexDirections implements NavDirections {
    public final long sessionId;

    public ActionHomeToFenbeVexDirections(long sessionId) {
        this.sessionId = sessionId;
    }

    @Override
    public final Bundle getArguments() {
        Bundle bundle = new Bundle();
        bundle.putLong("session_id", this.sessionId);
        return bundle;
    }

    @Override
    public final int getActionId() {
        return R.id.action_homeFragment_to_fenbeVexFragment;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Two instances are equal only when their session ids match, and hashCode() hashes that
        // same long, so equal directions always give equal hash codes.
        return (obj instanceof ActionHomeToFenbeVexDirections) && this.sessionId == ((ActionHomeToFenbeVexDirections) obj).sessionId;
    }

    @Override
    public final int hashCode() {
        long id = this.sessionId;
        return Long.hashCode(id);
    }

    @Override
    public final String toString() {
        long id = this.sessionId;
        return "ActionHomeFragmentToFenbeVexFragment(sessionId=" + id + ")";
    }
}
