/*
 * Describes the navigation action that getActionId() returns, together with one session id.
 * getArguments() builds a fresh Bundle holding that id on each call. Equality and hashCode depend
 * only on sessionId, since the action id is a constant.
 */
package app.sessions;

import android.os.Bundle;

import com.sponge.app.R;

import androidx.navigation.NavDirections;

public final class ActionPendingSessionsToFenbeVex implements NavDirections {
    public final long sessionId;

    public ActionPendingSessionsToFenbeVex(long sessionId) {
        this.sessionId = sessionId;
    }

    @Override
    public final Bundle getArguments() {
        Bundle arguments = new Bundle();
        // The receiving destination must read the id under this same key, as a long.
        arguments.putLong("session_id", this.sessionId);
        return arguments;
    }

    @Override
    public final int getActionId() {
        return R.id.action_pendingSessionsFragment_to_fenbeVexFragment;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        } else if (!(o instanceof ActionPendingSessionsToFenbeVex)) {
            return false;
        } else {
            ActionPendingSessionsToFenbeVex other = (ActionPendingSessionsToFenbeVex) o;
            return this.sessionId == other.sessionId;
        }
    }

    @Override
    public int hashCode() {
        return Long.hashCode(this.sessionId);
    }

    @Override
    public String toString() {
        return "ActionPendingSessionsFragmentToFenbeVexFragment(sessionId=" + this.sessionId + ")";
    }
}
