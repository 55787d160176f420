/*
 * Returns the one shared PopupSerializer instance for Popup callers.
 */
package dalvebex;

import kotlinx.serialization.KSerializer;

public final class PopupCompanion {
    public final KSerializer serializer() {
        return PopupSerializer.instance;
    }
}
