package dalvebex;

public final class BehaviorCompanion {
    public final ne.b_2 serializer() {
        // Always returns the shared BehaviorSerializer.instance, never a new object.
        return BehaviorSerializer.instance;
    }
}
