package dalvebex;

import java.util.List;

import qe.a0_2;
import qe.s0_2;

public final class BehaviorSerializer implements a0_2 {
    public static final BehaviorSerializer instance = new BehaviorSerializer();
    private static final oe.g_2 descriptor;

    static {
        // The order of names sets the indices used in a() and c(): ratings 0, action 1, popup 2.
        // The count 3 matches. Only popup, which the constructor may default, is flagged true.
        s0_2 pluginGeneratedSerialDescriptor = new s0_2("com.meltetia.sponge.data.model.config.dalvebex.Behavior", instance, 3);
        pluginGeneratedSerialDescriptor.m("ratings", false);
        pluginGeneratedSerialDescriptor.m("action", false);
        pluginGeneratedSerialDescriptor.m("popup", true);
        descriptor = pluginGeneratedSerialDescriptor;
    }

    @Override
    public void a(pe.d_2 encoder, Object obj) {
        Behavior behavior = (Behavior) obj;
        x8.a_2.o(encoder, "encoder");
        x8.a_2.o(behavior, "value");
        oe.g_2 descriptor = BehaviorSerializer.descriptor;
        // An encoder that isn't a com.bumptech.glide.d_2 fails here with ClassCastException.
        com.bumptech.glide.d_2 composite = (com.bumptech.glide.d_2) encoder;
        x8.a_2.o(descriptor, "descriptor");
        ne.b_2[] childSerializers = Behavior.childSerializers;
        ne.b_2 ratingsSerializer = childSerializers[0];
        List list = behavior.ratings;
        if (list != null) {
            composite.H(descriptor, 0, ratingsSerializer, list);
            ne.b_2 actionSerializer = childSerializers[1];
            Action action = behavior.action;
            if (action != null) {
                composite.H(descriptor, 1, actionSerializer, action);
                composite.G(descriptor, 2, PopupSerializer.instance, behavior.popup);
                return;
            }
            // Reached only when action is null, after ratings has already been handed to the
            // encoder.
            x8.a_2.S("action");
            throw null;
        }
        x8.a_2.S("ratings");
        throw null;
    }

    @Override
    public ne.b_2[] b() {
        ne.b_2[] childSerializers = Behavior.childSerializers;
        return new ne.b_2[]{childSerializers[0], childSerializers[1], d7.c_2.E(PopupSerializer.instance)};
    }

    @Override
    public Object c(pe.c_2 decoder) {
        x8.a_2.o(decoder, "decoder");
        oe.g_2 descriptor = BehaviorSerializer.descriptor;
        pe.a_2 composite = decoder.b(descriptor);
        ne.b_2[] childSerializers = Behavior.childSerializers;
        composite.o();
        int reading = 1;
        Popup popup = null;
        int seen = 0;
        Action action = null;
        List list = null;
        while (reading != 0) {
            int index = composite.m(descriptor);
            if (index != -1) {
                if (index == 0) {
                    list = (List) composite.A(descriptor, 0, childSerializers[0], list);
                    seen |= 1;
                } else if (index == 1) {
                    action = (Action) composite.A(descriptor, 1, childSerializers[1], action);
                    seen |= 2;
                } else if (index == 2) {
                    popup = (Popup) composite.F(descriptor, 2, PopupSerializer.instance, popup);
                    seen |= 4;
                } else {
                    // Any index outside 0..2 throws ne.h_2 carrying that index.
                    throw new ne.h_2(index);
                }
            } else {
                reading = 0;
            }
        }
        composite.n(descriptor);
        return new Behavior(seen, list, action, popup);
    }

    @Override
    public void d() {
    }

    @Override
    public oe.g_2 e() {
        return descriptor;
    }
}
