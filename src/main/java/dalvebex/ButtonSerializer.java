package dalvebex;

import qe.a0_2;
import qe.c1_2;
import qe.s0_2;

public final class ButtonSerializer implements a0_2 {
    public static final ButtonSerializer instance = new ButtonSerializer();
    private static final oe.g_2 descriptor;

    static {
        // Two names give indices text 0 and action 1. Neither is flagged true, and Button has no
        // defaults.
        s0_2 pluginGeneratedSerialDescriptor = new s0_2("com.meltetia.sponge.data.model.config.dalvebex.Button", instance, 2);
        pluginGeneratedSerialDescriptor.m("text", false);
        pluginGeneratedSerialDescriptor.m("action", false);
        descriptor = pluginGeneratedSerialDescriptor;
    }

    @Override
    public void a(pe.d_2 encoder, Object obj) {
        Button button = (Button) obj;
        x8.a_2.o(encoder, "encoder");
        x8.a_2.o(button, "value");
        oe.g_2 descriptor = ButtonSerializer.descriptor;
        com.bumptech.glide.d_2 composite = (com.bumptech.glide.d_2) encoder;
        x8.a_2.o(descriptor, "descriptor");
        ButtonCompanion buttonCompanion = Button.Companion;
        String text = button.text;
        if (text != null) {
            composite.I(descriptor, 0, text);
            ne.b_2 actionSerializer = Button.childSerializers[1];
            Action action = button.action;
            if (action != null) {
                composite.H(descriptor, 1, actionSerializer, action);
                return;
            }
            // Reached only when action is null, after text has already been passed to the encoder.
            x8.a_2.S("action");
            throw null;
        }
        x8.a_2.S("text");
        throw null;
    }

    @Override
    public ne.b_2[] b() {
        // Index order: c1_2.a for text, then the action serializer from Button.childSerializers.
        return new ne.b_2[]{c1_2.a, Button.childSerializers[1]};
    }

    @Override
    public Object c(pe.c_2 decoder) {
        int updated;
        x8.a_2.o(decoder, "decoder");
        oe.g_2 descriptor = ButtonSerializer.descriptor;
        pe.a_2 composite = decoder.b(descriptor);
        ne.b_2[] childSerializers = Button.childSerializers;
        composite.o();
        String text = null;
        int seen = 0;
        boolean reading = true;
        Action action = null;
        while (reading) {
            int index = composite.m(descriptor);
            if (index != -1) {
                if (index == 0) {
                    text = composite.v(descriptor, 0);
                    updated = seen | 1;
                } else if (index == 1) {
                    action = (Action) composite.A(descriptor, 1, childSerializers[1], action);
                    updated = seen | 2;
                } else {
                    // Any index other than 0 or 1 throws ne.h_2 with that index.
                    throw new ne.h_2(index);
                }
                seen = updated;
            } else {
                reading = false;
            }
        }
        composite.n(descriptor);
        return new Button(seen, text, action);
    }

    @Override
    public void d() {
    }

    @Override
    public oe.g_2 e() {
        return descriptor;
    }
}
