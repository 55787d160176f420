/*
 * Gives callers the one shared ButtonSerializer instance for Button.
 */
package dalvebex;

import kotlinx.serialization.KSerializer;

public final class ButtonCompanion {
    public final KSerializer serializer() {
        return ButtonSerializer.instance;
    }
}
