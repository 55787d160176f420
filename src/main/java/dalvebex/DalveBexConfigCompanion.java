package dalvebex;

public final class DalveBexConfigCompanion {
    public final ne.b_2 serializer() {
        // Always returns the shared DalveBexConfigSerializer.instance.
        return DalveBexConfigSerializer.instance;
    }
}
