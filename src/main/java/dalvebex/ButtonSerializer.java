/*
 * Writes and reads Button through kotlinx serialization, using a shared instance and a two-element
 * descriptor with text at index 0 and action at 1. Encoding fails on a null text or action.
 * Decoding collects elements in any order into locals and a bit mask, and leaves the
 * required-field check to the Button constructor.
 */
package dalvebex;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.StringSerializer;

public final class ButtonSerializer implements GeneratedSerializer {
    /**
     * Declared before the static block, because the descriptor constructor receives this instance.
     */
    public static final ButtonSerializer instance = new ButtonSerializer();
    private static final SerialDescriptor descriptor;

    static {
        PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("com.meltetia.sponge.data.model.config.dalvebex.Button", instance, 2);
        // Both elements are marked non-optional, so the descriptor reports neither one as optional
        // to formats.
        pluginGeneratedSerialDescriptor.addElement("text", false);
        pluginGeneratedSerialDescriptor.addElement("action", false);
        descriptor = pluginGeneratedSerialDescriptor;
    }

    @Override
    public void serialize(Encoder encoder, Object value) {
        Button button = (Button) value;
        Intrinsics.checkNotNullParameter(encoder, "encoder");
        Intrinsics.checkNotNullParameter(button, "value");
        SerialDescriptor descriptor = ButtonSerializer.descriptor;
        CompositeEncoder composite = encoder.beginStructure(descriptor);
        Intrinsics.checkNotNullParameter(descriptor, "descriptor");
        String text = button.text;
        // Text is written before action is even fetched, so a null action still leaves text in the
        // output before the exception.
        if (text != null) {
            composite.encodeStringElement(descriptor, 0, text);
            // Only slot 1 of Button.childSerializers is filled. Text needs no entry because it
            // goes through encodeStringElement.
            KSerializer actionSerializer = Button.childSerializers[1];
            Action action = button.action;
            if (action != null) {
                composite.encodeSerializableElement(descriptor, 1, actionSerializer, action);
                composite.endStructure(descriptor);
                return;
            }
            Intrinsics.throwUninitializedPropertyAccessException("action");
            throw null;
        }
        Intrinsics.throwUninitializedPropertyAccessException("text");
        throw null;
    }

    @Override
    public KSerializer[] childSerializers() {
        // Index order: StringSerializer.INSTANCE for text, then the action serializer from Button.childSerializers.
        return new KSerializer[]{StringSerializer.INSTANCE, Button.childSerializers[1]};
    }

    @Override
    public Object deserialize(Decoder decoder) {
        int updated;
        Intrinsics.checkNotNullParameter(decoder, "decoder");
        SerialDescriptor descriptor = ButtonSerializer.descriptor;
        CompositeDecoder composite = decoder.beginStructure(descriptor);
        KSerializer[] childSerializers = Button.childSerializers;
        // The result is ignored, so decoding always proceeds through decodeElementIndex.
        composite.decodeSequentially();
        String text = null;
        int seen = 0;
        boolean reading = true;
        Action action = null;
        while (reading) {
            int index = composite.decodeElementIndex(descriptor);
            if (index != -1) {
                if (index == 0) {
                    // A repeated text key replaces the earlier string, and the mask bit is just
                    // set again.
                    text = composite.decodeStringElement(descriptor, 0);
                    updated = seen | 1;
                } else if (index == 1) {
                    action = composite.decodeSerializableElement(descriptor, 1, childSerializers[1], action);
                    updated = seen | 2;
                } else {
                    // Any index other than 0 or 1 throws UnknownFieldException with that index.
                    throw new UnknownFieldException(index);
                }
                // Both value branches assign updated and the default branch throws, so seen
                // changes only after a known element.
                seen = updated;
            } else {
                reading = false;
            }
        }
        composite.endStructure(descriptor);
        // Example: decoding only text gives seen = 1. Since 1 & 3 = 1, not 3, the constructor
        // throws MissingFieldException.
        return new Button(seen, text, action);
    }

    @Override
    public KSerializer[] typeParametersSerializers() {
        // Uses the library default for type-parameter serializers.
        return GeneratedSerializer.DefaultImpls.typeParametersSerializers(this);
    }

    @Override
    public SerialDescriptor getDescriptor() {
        return descriptor;
    }
}
