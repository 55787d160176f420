/*
 * Exposes the DalveBexConfig serializer to callers that reach it through the Companion field.
 */
package dalvebex;

import kotlinx.serialization.KSerializer;

public final class DalveBexConfigCompanion {
    public final KSerializer serializer() {
        // Always returns the shared DalveBexConfigSerializer.instance.
        return DalveBexConfigSerializer.instance;
    }
}
