/*
 * Holds one decoded behavior entry: a list of integer ratings, a required action and an optional
 * popup. BehaviorSerializer records which elements it read as bits of a mask and passes that mask
 * here, where missing required elements are rejected and an absent popup becomes null.
 */
package dalvebex;

import java.util.List;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.Serializable;
import kotlinx.serialization.internal.ArrayListSerializer;
import kotlinx.serialization.internal.IntSerializer;
import kotlinx.serialization.internal.PluginExceptionsKt;

@Serializable
public final class Behavior {
    public static final BehaviorCompanion Companion = new BehaviorCompanion();
    /**
     * Entries follow element indices. The null slot is popup, whose serializer BehaviorSerializer
     * names directly.
     */
    public static final KSerializer[] childSerializers = {new ArrayListSerializer(IntSerializer.INSTANCE), Action.Companion.serializer(), null};
    public final Action action;
    public final Popup popup;
    public final List ratings;

    public Behavior(int mask, List ratings, Action action, Popup popup) {
        // Bit n of mask is set when property n was decoded; the first two are required.
        if (3 != (mask & 3)) {
            PluginExceptionsKt.throwMissingFieldException(mask, 3, BehaviorSerializer.instance.getDescriptor());
            throw null;
        }
        this.ratings = ratings;
        this.action = action;
        if ((mask & 4) == 0) {
            this.popup = null;
        } else {
            this.popup = popup;
        }
    }
}
