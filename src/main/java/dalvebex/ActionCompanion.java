package dalvebex;

public final class ActionCompanion {
    /**
     * Casts whatever Action.cachedSerializer yields. A value that isn't an ne.b_2 throws
     * ClassCastException.
     */
    public final ne.b_2 serializer() {
        return (ne.b_2) Action.cachedSerializer.getValue();
    }
}
