/*
 * Describes one navigation action, the resource action_fenbeVexFragment_to_finalActionFragment,
 * carrying a single session id. The navigation controller reads getActionId to pick the route and
 * getArguments to fill the destination's bundle. equals and hashCode depend only on sessionId, so
 * two actions with the same id compare equal.
 */
package app.fenbevex;

import android.os.Bundle;

import com.sponge.app.R;

import androidx.navigation.NavDirections;

public final class ActionFenbeVexToFinalAction implements NavDirections {

    public final long sessionId;

    public ActionFenbeVexToFinalAction(long sessionId) {
        this.sessionId = sessionId;
    }

    @Override
    public final Bundle getArguments() {
        // A fresh Bundle is built on each call, so changing one returned bundle does not affect
        // later calls.
        Bundle bundle = new Bundle();
        // Stored under the key "sessionId", and this is the only argument the bundle holds.
        bundle.putLong("sessionId", this.sessionId);
        return bundle;
    }

    @Override
    public final int getActionId() {
        return R.id.action_fenbeVexFragment_to_finalActionFragment;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ActionFenbeVexToFinalAction)) {
            return false;
        }
        return this.sessionId == ((ActionFenbeVexToFinalAction) other).sessionId;
    }

    @Override
    public final int hashCode() {
        return Long.hashCode(this.sessionId);
    }

    @Override
    public final String toString() {
        return "ActionFenbeVexFragmentToFinalActionFragment(sessionId=" + this.sessionId + ")";
    }
}
