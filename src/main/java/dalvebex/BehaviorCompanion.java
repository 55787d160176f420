/*
 * Hands callers the single shared BehaviorSerializer instance for Behavior.
 */
package dalvebex;

import kotlinx.serialization.KSerializer;

public final class BehaviorCompanion {
    public final KSerializer serializer() {
        return BehaviorSerializer.instance;
    }
}
