/*
 * Encodes and decodes Popup through kotlinx serialization, using a shared instance and a
 * five-element descriptor whose button and icon elements also accept snake_case keys. Encoding
 * writes title, icon, message and the two buttons in index order, and the optional ones are passed
 * even when null. Decoding takes elements in any order into locals and sets one mask bit per
 * index. The Popup constructor then checks the required fields and nulls the absent optional ones.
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
import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.StringSerializer;

public final class PopupSerializer implements GeneratedSerializer {
    /**
     * Declared before the static block, since the descriptor receives this instance.
     */
    public static final PopupSerializer instance = new PopupSerializer();
    private static final SerialDescriptor descriptor;

    static {
        PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("com.meltetia.sponge.data.model.config.dalvebex.Popup", instance, 5);
        pluginGeneratedSerialDescriptor.addElement("title", false);
        // titleIcon and secondaryButton are the optional elements, matching mask bits 2 and 16,
        // which the constructor nulls when clear.
        pluginGeneratedSerialDescriptor.addElement("titleIcon", true);
        // Each pushAnnotation applies to the element just added. Kind 0 here behaves exactly like
        // kind 1 in DalveBexConfigSerializer.
        pluginGeneratedSerialDescriptor.pushAnnotation(new JsonNamesImpl(0, new String[]{"title_icon"}));
        pluginGeneratedSerialDescriptor.addElement("message", false);
        pluginGeneratedSerialDescriptor.addElement("primaryButton", false);
        pluginGeneratedSerialDescriptor.pushAnnotation(new JsonNamesImpl(0, new String[]{"primary_button"}));
        pluginGeneratedSerialDescriptor.addElement("secondaryButton", true);
        pluginGeneratedSerialDescriptor.pushAnnotation(new JsonNamesImpl(0, new String[]{"secondary_button"}));
        descriptor = pluginGeneratedSerialDescriptor;
    }

    @Override
    public void serialize(Encoder encoder, Object value) {
        Popup popup = (Popup) value;
        Intrinsics.checkNotNullParameter(encoder, "encoder");
        Intrinsics.checkNotNullParameter(popup, "value");
        SerialDescriptor descriptor = PopupSerializer.descriptor;
        CompositeEncoder composite = encoder.beginStructure(descriptor);
        Intrinsics.checkNotNullParameter(descriptor, "descriptor");
        String title = popup.title;
        // Required fields are checked one at a time just before they are written, so a null
        // message throws UninitializedPropertyAccessException after title and icon were already
        // passed on.
        if (title != null) {
            composite.encodeStringElement(descriptor, 0, title);
            // titleIcon goes through the serializer in slot 1 of Popup.childSerializers and is
            // passed even when null.
            composite.encodeNullableSerializableElement(descriptor, 1, Popup.childSerializers[1], popup.titleIcon);
            String message = popup.message;
            if (message != null) {
                composite.encodeStringElement(descriptor, 2, message);
                // The same ButtonSerializer instance writes both buttons, and only the secondary
                // one may be null.
                ButtonSerializer buttonSerializer = ButtonSerializer.instance;
                Button primaryButton = popup.primaryButton;
                if (primaryButton != null) {
                    composite.encodeSerializableElement(descriptor, 3, buttonSerializer, primaryButton);
                    composite.encodeNullableSerializableElement(descriptor, 4, buttonSerializer, popup.secondaryButton);
                    composite.endStructure(descriptor);
                    return;
                }
                Intrinsics.throwUninitializedPropertyAccessException("primaryButton");
                throw null;
            }
            Intrinsics.throwUninitializedPropertyAccessException("message");
            throw null;
        }
        Intrinsics.throwUninitializedPropertyAccessException("title");
        throw null;
    }

    @Override
    public KSerializer[] childSerializers() {
        KSerializer[] childSerializers = Popup.childSerializers;
        // Entries follow descriptor indices. The two optional properties are the ones wrapped by
        // BuiltinSerializersKt.getNullable.
        return new KSerializer[]{StringSerializer.INSTANCE, BuiltinSerializersKt.getNullable(childSerializers[1]), StringSerializer.INSTANCE, ButtonSerializer.instance, BuiltinSerializersKt.getNullable(ButtonSerializer.instance)};
    }

    @Override
    public Object deserialize(Decoder decoder) {
        int updated;
        Intrinsics.checkNotNullParameter(decoder, "decoder");
        SerialDescriptor descriptor = PopupSerializer.descriptor;
        CompositeDecoder composite = decoder.beginStructure(descriptor);
        KSerializer[] childSerializers = Popup.childSerializers;
        // Its result is unused, so every element is read through the index loop.
        composite.decodeSequentially();
        Button primaryButton = null;
        String title = null;
        int seen = 0;
        Button secondaryButton = null;
        String message = null;
        TitleIcon titleIcon = null;
        boolean reading = true;
        while (reading) {
            int index = composite.decodeElementIndex(descriptor);
            switch (index) {
                case -1:
                    // -1 marks the end of the structure. The continue bypasses the mask update,
                    // since updated is unset on this path.
                    reading = false;
                    continue;
                case 0:
                    title = composite.decodeStringElement(descriptor, 0);
                    updated = seen | 1;
                    break;
                case 1:
                    // The icon is decoded as nullable, so an explicit null still sets bit 2 and
                    // leaves titleIcon null.
                    titleIcon = composite.decodeNullableSerializableElement(descriptor, 1, childSerializers[1], titleIcon);
                    updated = seen | 2;
                    break;
                case 2:
                    message = composite.decodeStringElement(descriptor, 2);
                    updated = seen | 4;
                    break;
                case 3:
                    // The earlier button is passed as the old value, so a repeated key hands it to
                    // the decoder again.
                    primaryButton = composite.decodeSerializableElement(descriptor, 3, ButtonSerializer.instance, primaryButton);
                    updated = seen | 8;
                    break;
                case 4:
                    // Works like the primary button but is nullable, so an explicit null sets bit
                    // 16 and still yields no secondary button.
                    secondaryButton = composite.decodeNullableSerializableElement(descriptor, 4, ButtonSerializer.instance, secondaryButton);
                    updated = seen | 16;
                    break;
                default:
                    // Any index outside 0..4 throws UnknownFieldException with that index.
                    throw new UnknownFieldException(index);
            }
            seen = updated;
        }
        composite.endStructure(descriptor);
        // Example: decoding title, message and both buttons gives seen = 1|4|8|16 = 29. Since 29 &
        // 13 = 13, the check passes and titleIcon stays null. Without primaryButton, 21 & 13 = 5,
        // and the constructor throws MissingFieldException.
        return new Popup(seen, title, titleIcon, message, primaryButton, secondaryButton);
    }

    @Override
    public KSerializer[] typeParametersSerializers() {
        // Library default for type-parameter serializers.
        return GeneratedSerializer.DefaultImpls.typeParametersSerializers(this);
    }

    @Override
    public SerialDescriptor getDescriptor() {
        return descriptor;
    }
}
