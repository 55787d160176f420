package dalvebex;

import java.util.List;

import qe.a0_2;
import qe.c1_2;
import qe.f0_2;
import qe.l0_2;
import qe.s0_2;

public final class DalveBexConfigSerializer implements a0_2 {
    public static final DalveBexConfigSerializer instance = new DalveBexConfigSerializer();
    private static final oe.g_2 descriptor;

    static {
        // Seven names give indices 0..6 in this order. The true flags match the three properties
        // with constructor defaults. The alternate key for minimumTimeGapInSeconds is
        // minimum_time_gap, without _in_seconds.
        s0_2 pluginGeneratedSerialDescriptor = new s0_2("com.meltetia.sponge.data.model.config.dalvebex.DalveBexConfig", instance, 7);
        pluginGeneratedSerialDescriptor.m("enabled", true);
        pluginGeneratedSerialDescriptor.m("statMessage", false);
        pluginGeneratedSerialDescriptor.n(new JsonNamesImpl(1, new String[]{"stat_message"}));
        pluginGeneratedSerialDescriptor.m("reviewMessage", false);
        pluginGeneratedSerialDescriptor.n(new JsonNamesImpl(1, new String[]{"review_message"}));
        pluginGeneratedSerialDescriptor.m("milestones", false);
        pluginGeneratedSerialDescriptor.m("maxAttempts", true);
        pluginGeneratedSerialDescriptor.n(new JsonNamesImpl(1, new String[]{"max_attempts"}));
        pluginGeneratedSerialDescriptor.m("minimumTimeGapInSeconds", true);
        pluginGeneratedSerialDescriptor.n(new JsonNamesImpl(1, new String[]{"minimum_time_gap"}));
        pluginGeneratedSerialDescriptor.m("behavior", false);
        descriptor = pluginGeneratedSerialDescriptor;
    }

    @Override
    public void a(pe.d_2 encoder, Object obj) {
        DalveBexConfig config = (DalveBexConfig) obj;
        x8.a_2.o(encoder, "encoder");
        x8.a_2.o(config, "value");
        oe.g_2 descriptor = DalveBexConfigSerializer.descriptor;
        com.bumptech.glide.d_2 composite = (com.bumptech.glide.d_2) encoder;
        x8.a_2.o(descriptor, "descriptor");
        DalveBexConfigCompanion dalveBexConfigCompanion = DalveBexConfig.Companion;
        // Each primitive takes an E call with its index, then the value call: f for boolean, h for
        // int, j for long. Keep each pair adjacent and in index order.
        composite.E(descriptor, 0);
        composite.f(config.enabled);
        String statMessage = config.statMessage;
        if (statMessage != null) {
            composite.I(descriptor, 1, statMessage);
            String reviewMessage = config.reviewMessage;
            if (reviewMessage != null) {
                composite.I(descriptor, 2, reviewMessage);
                ne.b_2[] childSerializers = DalveBexConfig.childSerializers;
                ne.b_2 milestonesSerializer = childSerializers[3];
                List milestones = config.milestones;
                if (milestones != null) {
                    composite.H(descriptor, 3, milestonesSerializer, milestones);
                    composite.E(descriptor, 4);
                    composite.h(config.maxAttempts);
                    composite.E(descriptor, 5);
                    composite.j(config.minimumTimeGapInSeconds);
                    ne.b_2 behaviorSerializer = childSerializers[6];
                    List behavior = config.behavior;
                    if (behavior != null) {
                        composite.H(descriptor, 6, behaviorSerializer, behavior);
                        return;
                    }
                    // Reached only when behavior is null, after indices 0 to 5 have already been
                    // passed to the encoder.
                    x8.a_2.S("behavior");
                    throw null;
                }
                x8.a_2.S("milestones");
                throw null;
            }
            x8.a_2.S("reviewMessage");
            throw null;
        }
        x8.a_2.S("statMessage");
        throw null;
    }

    @Override
    public ne.b_2[] b() {
        ne.b_2[] childSerializers = DalveBexConfig.childSerializers;
        // Index order: boolean, two strings, milestones list, int, long, behavior list. f0_2.a
        // here is also the element serializer of milestones and Behavior.ratings.
        return new ne.b_2[]{qe.f_2.a, c1_2.a, c1_2.a, childSerializers[3], f0_2.a, l0_2.a, childSerializers[6]};
    }

    @Override
    public Object c(pe.c_2 decoder) {
        int updated;
        x8.a_2.o(decoder, "decoder");
        oe.g_2 descriptor = DalveBexConfigSerializer.descriptor;
        pe.a_2 composite = decoder.b(descriptor);
        ne.b_2[] childSerializers = DalveBexConfig.childSerializers;
        composite.o();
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
            int index = composite.m(descriptor);
            switch (index) {
                case -1:
                    reading = 0;
                    continue;
                case 0:
                    enabled = composite.u(descriptor, 0);
                    updated = seen | 1;
                    break;
                case 1:
                    statMessage = composite.v(descriptor, 1);
                    updated = seen | 2;
                    break;
                case 2:
                    reviewMessage = composite.v(descriptor, 2);
                    updated = seen | 4;
                    break;
                case 3:
                    milestones = (List) composite.A(descriptor, 3, childSerializers[3], milestones);
                    updated = seen | 8;
                    break;
                case 4:
                    maxAttempts = composite.k(descriptor, 4);
                    updated = seen | 16;
                    break;
                case 5:
                    // The long property is read through G. Using the int reader k here would not
                    // match the long field.
                    minimumTimeGap = composite.G(descriptor, 5);
                    updated = seen | 32;
                    break;
                case 6:
                    behavior = (List) composite.A(descriptor, 6, childSerializers[6], behavior);
                    updated = seen | 64;
                    break;
                default:
                    // Any index outside 0..6 throws ne.h_2 with that index.
                    throw new ne.h_2(index);
            }
            seen = updated;
        }
        composite.n(descriptor);
        return new DalveBexConfig(seen, enabled, statMessage, reviewMessage, milestones, maxAttempts, minimumTimeGap, behavior);
    }

    @Override
    public void d() {
    }

    @Override
    public oe.g_2 e() {
        return descriptor;
    }
}
