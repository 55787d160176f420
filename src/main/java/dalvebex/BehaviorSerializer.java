/*
 * Converts Behavior to and from the kotlinx encoder and decoder API, using one shared instance and
 * a three-element descriptor. Encoding writes ratings, action and popup in index order and rejects
 * a Behavior whose required fields are null. Decoding loops over whatever indices the format
 * reports and keeps the last value read for each. It sets one mask bit per index, and the Behavior
 * constructor then checks the required bits and fills the default.
 */
package dalvebex;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;

public final class BehaviorSerializer implements GeneratedSerializer {
    /**
     * Must be declared before the static block, because the descriptor is built with this instance
     * and would otherwise receive null.
     */
    public static final BehaviorSerializer instance = new BehaviorSerializer();
    private static final SerialDescriptor descriptor;

    static {
        // The order of names sets the element indices of (de)serialize: ratings 0, action 1, popup 2.
        // The count 3 matches. Only popup, which the constructor may default, is flagged true.
        PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("com.meltetia.sponge.data.model.config.dalvebex.Behavior", instance, 3);
        pluginGeneratedSerialDescriptor.addElement("ratings", false);
        pluginGeneratedSerialDescriptor.addElement("action", false);
        pluginGeneratedSerialDescriptor.addElement("popup", true);
        descriptor = pluginGeneratedSerialDescriptor;
    }

    @Override
    public void serialize(Encoder encoder, Object value) {
        Behavior behavior = (Behavior) value;
        Intrinsics.checkNotNullParameter(encoder, "encoder");
        Intrinsics.checkNotNullParameter(behavior, "value");
        SerialDescriptor descriptor = BehaviorSerializer.descriptor;
        // An encoder that isn't a CompositeEncoder fails here with ClassCastException.
        CompositeEncoder composite = encoder.beginStructure(descriptor);
        Intrinsics.checkNotNullParameter(descriptor, "descriptor");
        KSerializer[] childSerializers = Behavior.childSerializers;
        KSerializer ratingsSerializer = childSerializers[0];
        List list = behavior.ratings;
        // Each required field is checked for null just before it is written. A null action throws
        // UninitializedPropertyAccessException after ratings was already passed to the encoder.
        if (list != null) {
            composite.encodeSerializableElement(descriptor, 0, ratingsSerializer, list);
            KSerializer actionSerializer = childSerializers[1];
            Action action = behavior.action;
            if (action != null) {
                composite.encodeSerializableElement(descriptor, 1, actionSerializer, action);
                // Popup is passed even when null, with no default check, so how an absent popup
                // appears is up to the encoder.
                composite.encodeNullableSerializableElement(descriptor, 2, PopupSerializer.instance, behavior.popup);
                composite.endStructure(descriptor);
                return;
            }
            Intrinsics.throwUninitializedPropertyAccessException("action");
            throw null;
        }
        Intrinsics.throwUninitializedPropertyAccessException("ratings");
        throw null;
    }

    @Override
    public KSerializer[] childSerializers() {
        KSerializer[] childSerializers = Behavior.childSerializers;
        // PluginGeneratedSerialDescriptor draws its element descriptors from this array, so the
        // order must stay ratings, action, popup. Popup is wrapped as nullable to match its
        // optional, null-defaulted field.
        return new KSerializer[]{childSerializers[0], childSerializers[1], BuiltinSerializersKt.getNullable(PopupSerializer.instance)};
    }

    @Override
    public Object deserialize(Decoder decoder) {
        Intrinsics.checkNotNullParameter(decoder, "decoder");
        SerialDescriptor descriptor = BehaviorSerializer.descriptor;
        CompositeDecoder composite = decoder.beginStructure(descriptor);
        KSerializer[] childSerializers = Behavior.childSerializers;
        // Its return value is unused, so elements are always read through the index loop below,
        // whatever the format supports.
        composite.decodeSequentially();
        int reading = 1;
        Popup popup = null;
        int seen = 0;
        Action action = null;
        List list = null;
        // The loop ends when decodeElementIndex returns -1 at the end of the structure. An index
        // seen twice simply overwrites its local.
        while (reading != 0) {
            int index = composite.decodeElementIndex(descriptor);
            if (index != -1) {
                if (index == 0) {
                    // Passing the earlier list as the old value means a repeated ratings key
                    // reaches the decoder together with what was read before. The bit is just set
                    // again.
                    list = composite.decodeSerializableElement(descriptor, 0, childSerializers[0], list);
                    seen |= 1;
                } else if (index == 1) {
                    action = composite.decodeSerializableElement(descriptor, 1, childSerializers[1], action);
                    seen |= 2;
                } else if (index == 2) {
                    popup = composite.decodeNullableSerializableElement(descriptor, 2, PopupSerializer.instance, popup);
                    seen |= 4;
                } else {
                    // Any index outside 0..2 throws UnknownFieldException carrying that index.
                    throw new UnknownFieldException(index);
                }
            } else {
                reading = 0;
            }
        }
        composite.endStructure(descriptor);
        // Example: input with ratings and popup but no action gives seen = 1|4 = 5. Since 5 & 3 =
        // 1, the constructor throws MissingFieldException.
        return new Behavior(seen, list, action, popup);
    }

    @Override
    public KSerializer[] typeParametersSerializers() {
        // Falls back to the library default for type-parameter serializers.
        return GeneratedSerializer.DefaultImpls.typeParametersSerializers(this);
    }

    @Override
    public SerialDescriptor getDescriptor() {
        return descriptor;
    }
}
