package dalvebex;

import kotlinx.serialization.KSerializer;

public final class TitleIconCompanion {
    public final KSerializer serializer() {
        // Casts whatever TitleIcon.cachedSerializer yields. A value that isn't an KSerializer throws
        // ClassCastException.
        return (KSerializer) TitleIcon.cachedSerializer.getValue();
    }
}
