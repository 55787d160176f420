/*
 * Navigation directions for the action that leaves the clean-mode selection screen, carrying one
 * session id. getArguments builds a new Bundle on each call with the id under "session_id", the
 * key the destination has to read. equals and hashCode depend only on sessionId, so two actions
 * for the same session compare equal.
 */
package cleanmode;

import android.os.Bundle;

import androidx.navigation.NavDirections;

import com.sponge.app.R;

public final class ToFenbeVexAction implements NavDirections {
    public final long sessionId;

    public ToFenbeVexAction(long sessionId) {
        this.sessionId = sessionId;
    }

    @Override
    public final Bundle getArguments() {
        final Bundle bundle = new Bundle();
        bundle.putLong("session_id", this.sessionId);
        return bundle;
    }

    @Override
    public final int getActionId() {
        return R.id.action_cleanModeSelectionFragment_to_fenbeVexFragment;
    }

    @Override
    public final boolean equals(final Object other) {
        return this == other || ((other instanceof ToFenbeVexAction) && this.sessionId == ((ToFenbeVexAction) other).sessionId);
    }

    @Override
    public final int hashCode() {
        return Long.hashCode(this.sessionId);
    }

    @Override
    public final String toString() {
        final long sessionId = this.sessionId;
        return "ActionCleanModeSelectionFragmentToFenbeVexFragment(sessionId=" + sessionId + ")";
    }
}
