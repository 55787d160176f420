package dalvebex;

import java.lang.annotation.Annotation;

import kotlin.jvm.functions.Function0;

import kotlinx.serialization.descriptors.PrimitiveKind;
import kotlinx.serialization.internal.EnumsKt;
import kotlinx.serialization.internal.PrimitiveSerialDescriptor;

import kotlinx.serialization.json.JsonArraySerializer;
import kotlinx.serialization.json.JsonNullSerializer;
import kotlinx.serialization.json.JsonObjectSerializer;
import kotlinx.serialization.json.JsonPrimitiveSerializer;

// Supplies an enum serializer or a descriptor, chosen by kind.
public final class EnumSerializerFactory implements Function0 {
    /**
     * Only 0 and 1 build a new serializer; every other value returns a JSON element descriptor.
     */
    public final int kind;

    public EnumSerializerFactory(int kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        switch (this.kind) {
            case 0:
                // The name and annotation arrays each hold four entries. Keep them the same length
                // when changing Action's names.
                return EnumsKt.createMarkedEnumSerializer("com.meltetia.sponge.data.model.config.dalvebex.Action", Action.values(), new String[]{"write_to_us", "dismiss", "rate_play_store", "show_popup"}, new Annotation[][]{null, null, null, null});
            case 1:
                // Two names and two null annotation entries. Keep the arrays aligned with each
                // other.
                return EnumsKt.createMarkedEnumSerializer("com.meltetia.sponge.data.model.config.dalvebex.TitleIcon", TitleIcon.values(), new String[]{"happy", "sad"}, new Annotation[][]{null, null});
            case 2: {
                return JsonPrimitiveSerializer.INSTANCE.getDescriptor();
            }
            // Kinds 2, 3, 5 and any unlisted kind return an existing descriptor rather than
            // building anything; kind 4 builds JsonLiteral's anew, its serializer being private.
            case 3: {
                return JsonNullSerializer.INSTANCE.getDescriptor();
            }
            case 4: {
                return new PrimitiveSerialDescriptor("kotlinx.serialization.json.JsonLiteral", PrimitiveKind.STRING.INSTANCE);
            }
            case 5: {
                return JsonObjectSerializer.INSTANCE.getDescriptor();
            }
            default: {
                return JsonArraySerializer.INSTANCE.getDescriptor();
            }
        }
    }
}
