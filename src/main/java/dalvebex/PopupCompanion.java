package dalvebex;

public final class PopupCompanion {
    public final ne.b_2 serializer() {
        // Always returns the shared PopupSerializer.instance.
        return PopupSerializer.instance;
    }
}
