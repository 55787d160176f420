package dalvebex;

import kotlinx.serialization.KSerializer;

public final class ActionCompanion {
    /**
     * Casts whatever Action.cachedSerializer yields. A value that isn't an ne.b_2 throws
     * ClassCastException.
     */
    public final KSerializer serializer() {
        return (KSerializer) Action.cachedSerializer.getValue();
    }
}
