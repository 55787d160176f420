package dalvebex;

import kotlinx.serialization.KSerializer;

public final class ActionCompanion {
    /**
     * Casts whatever Action.cachedSerializer yields. A value that isn't an KSerializer throws
     * ClassCastException.
     */
    public final KSerializer serializer() {
        return (KSerializer) Action.cachedSerializer.getValue();
    }
}
