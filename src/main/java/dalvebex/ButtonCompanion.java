package dalvebex;

public final class ButtonCompanion {
    public final ne.b_2 serializer() {
        // Always returns the shared ButtonSerializer.instance.
        return ButtonSerializer.instance;
    }
}
