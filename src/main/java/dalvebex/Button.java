package dalvebex;

@ne.f_2
public final class Button {
    public static final ButtonCompanion Companion = new ButtonCompanion();
    /**
     * Slot 0 is null because text is read and written directly as a string.
     */
    public static final ne.b_2[] childSerializers = {null, Action.Companion.serializer()};
    public final Action action;
    public final String text;

    public Button(int mask, String text, Action action) {
        // Both bits are required: mask & 3 must equal 3, and nothing defaults.
        if (3 != (mask & 3)) {
            x8.a_2.Q(mask, 3, ButtonSerializer.instance.e());
            throw null;
        }
        this.text = text;
        this.action = action;
    }
}
