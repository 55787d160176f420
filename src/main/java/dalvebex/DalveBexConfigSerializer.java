/*
 * Encodes and decodes DalveBexConfig through kotlinx serialization, using one shared instance and
 * a seven-element descriptor. Four elements also accept snake_case JSON keys through JsonNamesImpl
 * annotations. Encoding writes all seven elements in index order, including the defaulted
 * primitives, and stops with an exception at the first null required field. Decoding accepts
 * elements in any order and tracks them in a seven-bit mask. It hands that mask to the
 * DalveBexConfig constructor, which checks the required fields and applies defaults.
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
import kotlinx.serialization.encoding.AbstractEncoder;
import kotlinx.serialization.internal.BooleanSerializer;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.IntSerializer;
import kotlinx.serialization.internal.LongSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.StringSerializer;

public final class DalveBexConfigSerializer implements GeneratedSerializer {
    /**
     * Declared ahead of the static block, because the descriptor is built with this reference.
     */
    public static final DalveBexConfigSerializer instance = new DalveBexConfigSerializer();
    private static final SerialDescriptor descriptor;

    static {
        PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("com.meltetia.sponge.data.model.config.dalvebex.DalveBexConfig", instance, 7);
        // Element indices come from call order, 0 for enabled up to 6 for behavior. They must
        // match the case labels in deserialize and the indices used in serialize. The boolean
        // marks the elements that may be absent, which are the three the constructor defaults.
        pluginGeneratedSerialDescriptor.addElement("enabled", true);
        pluginGeneratedSerialDescriptor.addElement("statMessage", false);
        // pushAnnotation attaches to the element added most recently, so each call must stay
        // directly after its addElement. Here statMessage also accepts the key stat_message.
        pluginGeneratedSerialDescriptor.pushAnnotation(new JsonNamesImpl(1, new String[]{"stat_message"}));
        pluginGeneratedSerialDescriptor.addElement("reviewMessage", false);
        pluginGeneratedSerialDescriptor.pushAnnotation(new JsonNamesImpl(1, new String[]{"review_message"}));
        pluginGeneratedSerialDescriptor.addElement("milestones", false);
        // This element and the next both carry an alias and are optional, matching mask bits 16
        // and 32, which the constructor defaults.
        pluginGeneratedSerialDescriptor.addElement("maxAttempts", true);
        pluginGeneratedSerialDescriptor.pushAnnotation(new JsonNamesImpl(1, new String[]{"max_attempts"}));
        pluginGeneratedSerialDescriptor.addElement("minimumTimeGapInSeconds", true);
        pluginGeneratedSerialDescriptor.pushAnnotation(new JsonNamesImpl(1, new String[]{"minimum_time_gap"}));
        // behavior has no alias, so only that exact key matches it.
        pluginGeneratedSerialDescriptor.addElement("behavior", false);
        descriptor = pluginGeneratedSerialDescriptor;
    }

    @Override
    public void serialize(Encoder encoder, Object value) {
        DalveBexConfig config = (DalveBexConfig) value;
        Intrinsics.checkNotNullParameter(encoder, "encoder");
        Intrinsics.checkNotNullParameter(config, "value");
        SerialDescriptor descriptor = DalveBexConfigSerializer.descriptor;
        CompositeEncoder composite = encoder.beginStructure(descriptor);
        Intrinsics.checkNotNullParameter(descriptor, "descriptor");
        // Each primitive takes an encodeElement call with its index, then the value call:
        // encodeBoolean, encodeInt, encodeLong. Keep each pair adjacent and in index order.
        ((AbstractEncoder) composite).encodeElement(descriptor, 0);
        ((Encoder) composite).encodeBoolean(config.enabled);
        String statMessage = config.statMessage;
        // Each required string or list is checked for null just before it is written. A null
        // throws UninitializedPropertyAccessException naming the property, after the earlier
        // elements have already been passed to the encoder.
        if (statMessage != null) {
            composite.encodeStringElement(descriptor, 1, statMessage);
            String reviewMessage = config.reviewMessage;
            if (reviewMessage != null) {
                composite.encodeStringElement(descriptor, 2, reviewMessage);
                // The milestones and behavior serializers are the list serializers stored in the
                // shared array at slots 3 and 6.
                KSerializer[] childSerializers = DalveBexConfig.childSerializers;
                KSerializer milestonesSerializer = childSerializers[3];
                List milestones = config.milestones;
                if (milestones != null) {
                    composite.encodeSerializableElement(descriptor, 3, milestonesSerializer, milestones);
                    ((AbstractEncoder) composite).encodeElement(descriptor, 4);
                    ((Encoder) composite).encodeInt(config.maxAttempts);
                    ((AbstractEncoder) composite).encodeElement(descriptor, 5);
                    ((Encoder) composite).encodeLong(config.minimumTimeGapInSeconds);
                    // The behavior list goes through an ArrayListSerializer wrapping
                    // BehaviorSerializer, so each entry is written by
                    // BehaviorSerializer.serialize.
                    KSerializer behaviorSerializer = childSerializers[6];
                    List behavior = config.behavior;
                    if (behavior != null) {
                        composite.encodeSerializableElement(descriptor, 6, behaviorSerializer, behavior);
                        composite.endStructure(descriptor);
                        return;
                    }
                    Intrinsics.throwUninitializedPropertyAccessException("behavior");
                    throw null;
                }
                Intrinsics.throwUninitializedPropertyAccessException("milestones");
                throw null;
            }
            Intrinsics.throwUninitializedPropertyAccessException("reviewMessage");
            throw null;
        }
        Intrinsics.throwUninitializedPropertyAccessException("statMessage");
        throw null;
    }

    @Override
    public KSerializer[] childSerializers() {
        // Slots 3 and 6 reuse the shared list serializers, so the descriptor and the encode and
        // decode paths agree on them.
        KSerializer[] childSerializers = DalveBexConfig.childSerializers;
        // Index order: boolean, two strings, milestones list, int, long, behavior list. IntSerializer.INSTANCE
        // here is also the element serializer of milestones and Behavior.ratings.
        return new KSerializer[]{BooleanSerializer.INSTANCE, StringSerializer.INSTANCE, StringSerializer.INSTANCE, childSerializers[3], IntSerializer.INSTANCE, LongSerializer.INSTANCE, childSerializers[6]};
    }

    @Override
    public Object deserialize(Decoder decoder) {
        int updated;
        Intrinsics.checkNotNullParameter(decoder, "decoder");
        SerialDescriptor descriptor = DalveBexConfigSerializer.descriptor;
        CompositeDecoder composite = decoder.beginStructure(descriptor);
        KSerializer[] childSerializers = DalveBexConfig.childSerializers;
        // Its return value is unused, so the switch below handles every format the same way.
        composite.decodeSequentially();
        // Locals start at false, null and zero. These placeholders reach the constructor only for
        // elements whose bit stays clear, and there the constructor either replaces them with
        // defaults or rejects the input.
        boolean enabled = false;
        List milestones = null;
        String statMessage = null;
        long minimumTimeGap = 0;
        int seen = 0;
        int maxAttempts = 0;
        String reviewMessage = null;
        List behavior = null;
        int reading = 1;
        while (reading != 0) {
            int index = composite.decodeElementIndex(descriptor);
            switch (index) {
                case -1:
                    // decodeElementIndex returns -1 at the end of the structure. The continue
                    // skips the mask update below, since updated is unset on this path.
                    reading = 0;
                    continue;
                case 0:
                    enabled = composite.decodeBooleanElement(descriptor, 0);
                    updated = seen | 1;
                    break;
                case 1:
                    statMessage = composite.decodeStringElement(descriptor, 1);
                    updated = seen | 2;
                    break;
                case 2:
                    reviewMessage = composite.decodeStringElement(descriptor, 2);
                    updated = seen | 4;
                    break;
                case 3:
                    // The earlier list is passed as the old value, so a repeated milestones key
                    // gives the decoder what was already read.
                    milestones = composite.decodeSerializableElement(descriptor, 3, childSerializers[3], milestones);
                    updated = seen | 8;
                    break;
                case 4:
                    // A repeated scalar key simply overwrites the local, and the OR leaves the bit
                    // unchanged.
                    maxAttempts = composite.decodeIntElement(descriptor, 4);
                    updated = seen | 16;
                    break;
                case 5:
                    // The long property is read through decodeLongElement. Using decodeIntElement
                    // here would not match the long field.
                    minimumTimeGap = composite.decodeLongElement(descriptor, 5);
                    updated = seen | 32;
                    break;
                case 6:
                    behavior = composite.decodeSerializableElement(descriptor, 6, childSerializers[6], behavior);
                    updated = seen | 64;
                    break;
                default:
                    // Any index outside 0..6 throws UnknownFieldException with that index.
                    throw new UnknownFieldException(index);
            }
            // Reached only after a known element, because the end marker continues past this line
            // and unknown indices throw.
            seen = updated;
        }
        composite.endStructure(descriptor);
        // Example: input with enabled, both messages, milestones and behavior sets seen =
        // 1|2|4|8|64 = 79. Since 79 & 78 = 78, the check passes, and maxAttempts and the gap take
        // their defaults.
        return new DalveBexConfig(seen, enabled, statMessage, reviewMessage, milestones, maxAttempts, minimumTimeGap, behavior);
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
