package dalvebex;

public final class TitleIconCompanion {
    public final ne.b_2 serializer() {
        // Casts whatever TitleIcon.cachedSerializer yields. A value that isn't an ne.b_2 throws
        // ClassCastException.
        return (ne.b_2) TitleIcon.cachedSerializer.getValue();
    }
}
