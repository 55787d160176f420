/*
 * Holds a button's text and action. ButtonSerializer passes a bit mask of the decoded elements,
 * and the constructor rejects the button unless bits 0 and 1 are both set.
 */
package dalvebex;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.Serializable;
import kotlinx.serialization.internal.PluginExceptionsKt;

@Serializable
public final class Button {
    public static final ButtonCompanion Companion = new ButtonCompanion();
    public static final KSerializer[] childSerializers = {null, Action.Companion.serializer()};
    public final Action action;
    public final String text;

    public Button(int mask, String text, Action action) {
        if (3 != (mask & 3)) {
            PluginExceptionsKt.throwMissingFieldException(mask, 3, ButtonSerializer.instance.getDescriptor());
            throw null;
        }
        this.text = text;
        this.action = action;
    }
}
