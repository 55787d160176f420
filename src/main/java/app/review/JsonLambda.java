package app.review;

import gd.u_2;

import java.util.Map;

import app.media2.ActionResultStatus;
import oe.a_2;
import dalvebex.EnumSerializerFactory;
import re.h_2;
import re.m_2;
import re.o_2;
import re.p_2;

import sd.l_2;

import se.s_2;

/**
 * One function object whose behaviour is picked by kind; kinds 0 to 3 have their own cases and
 * every other value takes the default.
 */
public final class JsonLambda implements l_2 {
    public final int kind;

    public JsonLambda(int kind){
        this.kind=kind;
    }

    @Override
    public final Object invoke(Object obj) {
        u_2 unit = u_2.a;
        switch (this.kind) {
            case 0:
                ActionResultStatus it = (ActionResultStatus) obj;
                x8.a_2.o(it, "it");
                // Uses the constant's declared name, so renaming an ActionResultStatus constant
                // changes this output.
                return ((Enum)it).name();
            case 1:
                h_2 json = (h_2) obj;
                x8.a_2.o(json, "$this$Json");
                json.c = true;
                return unit;
            case 2:
                // Beyond the check on its argument, this kind does nothing and returns unit.
                x8.a_2.o((a_2) obj, "<this>");
                return unit;
            case 3:
                a_2 $this$buildSerialDescriptor = (a_2) obj;
                o_2 $this$elementDescriptor$iv = o_2.a;
                x8.a_2.o($this$buildSerialDescriptor, "$this$buildSerialDescriptor");
                // Five elements are added in this fixed order, each with its own factory argument
                // from 2 to 6; keep each name paired with its argument when editing.
                EnumSerializerFactory this$0$iv = new EnumSerializerFactory(2);
                a_2.a($this$buildSerialDescriptor, "JsonPrimitive", new p_2(this$0$iv));
                EnumSerializerFactory this$0$iv2 = new EnumSerializerFactory(3);
                a_2.a($this$buildSerialDescriptor, "JsonNull", new p_2(this$0$iv2));
                EnumSerializerFactory this$0$iv3 = new EnumSerializerFactory(4);
                a_2.a($this$buildSerialDescriptor, "JsonLiteral", new p_2(this$0$iv3));
                EnumSerializerFactory this$0$iv4 = new EnumSerializerFactory(5);
                a_2.a($this$buildSerialDescriptor, "JsonObject", new p_2(this$0$iv4));
                EnumSerializerFactory this$0$iv5 = new EnumSerializerFactory(6);
                a_2.a($this$buildSerialDescriptor, "JsonArray", new p_2(this$0$iv5));
                return unit;
            default:
                Map.Entry $dstr$key$value = (Map.Entry) obj;
                x8.a_2.o($dstr$key$value, "<destruct>");
                String key = (String) $dstr$key$value.getKey();
                m_2 value = (m_2) $dstr$key$value.getValue();
                StringBuilder str = new StringBuilder();
                // The result is the key as appended by s_2.a, then a colon, then the value's
                // toString.
                s_2.a(str, key);
                String text = str.append(':').append(value).toString();
                x8.a_2.n(text, "toString(...)");
                return text;
        }
    }
}
