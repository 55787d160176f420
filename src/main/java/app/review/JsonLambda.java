/*
 * Bundles several small Kotlin lambdas behind one class; the constructor's kind chooses which body
 * invoke runs and what type it casts its argument to. The bodies name an action result status, set
 * up a Json builder to ignore unknown keys, fill a class serial descriptor with JSON element
 * kinds, and turn a map entry into quoted key and value text. An argument of the wrong type for
 * the kind fails at the cast.
 */
package app.review;

import kotlin.Unit;

import java.util.Map;

import app.media.ActionResultStatus;
import kotlinx.serialization.descriptors.ClassSerialDescriptorBuilder;
import kotlinx.serialization.descriptors.SerialDescriptor;
import dalvebex.EnumSerializerFactory;
import kotlinx.serialization.json.JsonBuilder;
import kotlinx.serialization.json.JsonElement;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import kotlinx.serialization.json.internal.StringOpsKt;

public final class JsonLambda implements Function1 {
    public final int kind;

    public JsonLambda(int kind){
        this.kind=kind;
    }

    @Override
    public final Object invoke(Object obj) {
        Unit unit = Unit.INSTANCE;
        switch (this.kind) {
            case 0:
                ActionResultStatus it = (ActionResultStatus) obj;
                Intrinsics.checkNotNullParameter(it, "it");
                // Returns the enum constant's declared name.
                return ((Enum)it).name();
            case 1:
                JsonBuilder json = (JsonBuilder) obj;
                Intrinsics.checkNotNullParameter(json, "$this$Json");
                // Unknown keys in the input are skipped during decoding instead of causing a
                // failure.
                json.setIgnoreUnknownKeys(true);
                return unit;
            case 2:
                // Only checks that the receiver is non-null and adds nothing to the descriptor.
                Intrinsics.checkNotNullParameter((ClassSerialDescriptorBuilder) obj, "<this>");
                return unit;
            case 3:
                ClassSerialDescriptorBuilder builder = (ClassSerialDescriptorBuilder) obj;
                Intrinsics.checkNotNullParameter(builder, "$this$buildSerialDescriptor");
                EnumSerializerFactory factory = new EnumSerializerFactory(2);
                // Adds five elements in a fixed order. Each element's descriptor comes from a
                // factory built with its own kind, 2 to 6. None of the elements has annotations or
                // is optional.
                builder.element("JsonPrimitive", (SerialDescriptor) factory.invoke(), CollectionsKt.emptyList(), false);
                EnumSerializerFactory factory2 = new EnumSerializerFactory(3);
                builder.element("JsonNull", (SerialDescriptor) factory2.invoke(), CollectionsKt.emptyList(), false);
                EnumSerializerFactory factory3 = new EnumSerializerFactory(4);
                builder.element("JsonLiteral", (SerialDescriptor) factory3.invoke(), CollectionsKt.emptyList(), false);
                EnumSerializerFactory factory4 = new EnumSerializerFactory(5);
                builder.element("JsonObject", (SerialDescriptor) factory4.invoke(), CollectionsKt.emptyList(), false);
                EnumSerializerFactory factory5 = new EnumSerializerFactory(6);
                builder.element("JsonArray", (SerialDescriptor) factory5.invoke(), CollectionsKt.emptyList(), false);
                return unit;
            default:
                // Any kind other than 0 to 3 lands here and expects a Map.Entry with a String key
                // and a JsonElement value.
                Map.Entry entry = (Map.Entry) obj;
                Intrinsics.checkNotNullParameter(entry, "<destruct>");
                String key = (String) entry.getKey();
                JsonElement value = (JsonElement) entry.getValue();
                StringBuilder keyValue = new StringBuilder();
                // The result is the key as appended by printQuoted, then a colon, then the value's
                // toString.
                StringOpsKt.printQuoted(keyValue, key);
                String text = keyValue.append(':').append(value).toString();
                Intrinsics.checkNotNullExpressionValue(text, "toString(...)");
                return text;
        }
    }
}
