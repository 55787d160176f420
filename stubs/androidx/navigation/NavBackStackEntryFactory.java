// Stand-in for navigation 2.4's NavBackStackEntry.create(context, destination, arguments,
// hostLifecycleState, viewModelStoreProvider, id, savedState), which this build's navigation 2.3.5
// lacks: it makes the entry through 2.3.5's package-private constructor with the given context,
// destination, arguments, id and saved state, and brings the entry's lifecycle to the host state.
// 2.3.5's entries take their view-model stores from the NavController's own view model, so the
// provider is not handed on.
package androidx.navigation;

import android.content.Context;
import android.os.Bundle;

import androidx.lifecycle.Lifecycle;

import java.util.UUID;

public final class NavBackStackEntryFactory {
    private NavBackStackEntryFactory() {
    }

    public static NavBackStackEntry create(Context context, NavDestination destination, Bundle arguments,
            Lifecycle.State hostLifecycleState, NavViewModelStoreProvider viewModelStoreProvider, String id,
            Bundle savedState) {
        // An id that is not in UUID form makes UUID.fromString throw IllegalArgumentException
        // here, whereas navigation 2.4's create keeps any string as the entry's id.
        NavBackStackEntry entry = new NavBackStackEntry(context, destination, arguments, null, null,
                UUID.fromString(id), savedState);
        Lifecycle.Event event = hostLifecycleState == Lifecycle.State.DESTROYED
                ? Lifecycle.Event.ON_DESTROY : Lifecycle.Event.upTo(hostLifecycleState);
        if (event != null) {
            entry.handleLifecycleEvent(event);
        }
        return entry;
    }
}
