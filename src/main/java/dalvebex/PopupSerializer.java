package dalvebex;

import qe.a0_2;
import qe.c1_2;
import qe.s0_2;

public final class PopupSerializer implements a0_2 {
    public static final PopupSerializer instance = new PopupSerializer();
    private static final oe.g_2 descriptor;

    static {
        // Indices follow the name order: title 0, titleIcon 1, message 2, primaryButton 3,
        // secondaryButton 4. Each JsonNamesImpl comes right after the camelCase name whose
        // snake_case form it holds. The true flags mark exactly the properties the Popup
        // constructor lets default to null.
        s0_2 pluginGeneratedSerialDescriptor = new s0_2("com.meltetia.sponge.data.model.config.dalvebex.Popup", instance, 5);
        pluginGeneratedSerialDescriptor.m("title", false);
        pluginGeneratedSerialDescriptor.m("titleIcon", true);
        pluginGeneratedSerialDescriptor.n(new JsonNamesImpl(0, new String[]{"title_icon"}));
        pluginGeneratedSerialDescriptor.m("message", false);
        pluginGeneratedSerialDescriptor.m("primaryButton", false);
        pluginGeneratedSerialDescriptor.n(new JsonNamesImpl(0, new String[]{"primary_button"}));
        pluginGeneratedSerialDescriptor.m("secondaryButton", true);
        pluginGeneratedSerialDescriptor.n(new JsonNamesImpl(0, new String[]{"secondary_button"}));
        descriptor = pluginGeneratedSerialDescriptor;
    }

    @Override
    public void a(pe.d_2 encoder, Object obj) {
        Popup popup = (Popup) obj;
        x8.a_2.o(encoder, "encoder");
        x8.a_2.o(popup, "value");
        oe.g_2 descriptor = PopupSerializer.descriptor;
        com.bumptech.glide.d_2 composite = (com.bumptech.glide.d_2) encoder;
        x8.a_2.o(descriptor, "descriptor");
        PopupCompanion popupCompanion = Popup.Companion;
        String title = popup.title;
        if (title != null) {
            composite.I(descriptor, 0, title);
            composite.G(descriptor, 1, Popup.childSerializers[1], popup.titleIcon);
            String message = popup.message;
            if (message != null) {
                composite.I(descriptor, 2, message);
                ButtonSerializer buttonSerializer = ButtonSerializer.instance;
                Button primaryButton = popup.primaryButton;
                if (primaryButton != null) {
                    composite.H(descriptor, 3, buttonSerializer, primaryButton);
                    // Both buttons share ButtonSerializer.instance. Only the secondary one is
                    // passed without a null check.
                    composite.G(descriptor, 4, buttonSerializer, popup.secondaryButton);
                    return;
                }
                x8.a_2.S("primaryButton");
                throw null;
            }
            x8.a_2.S("message");
            throw null;
        }
        x8.a_2.S("title");
        throw null;
    }

    @Override
    public ne.b_2[] b() {
        ne.b_2[] childSerializers = Popup.childSerializers;
        // Entries follow descriptor indices. The two optional properties are the ones wrapped by
        // d7.c_2.E.
        return new ne.b_2[]{c1_2.a, d7.c_2.E(childSerializers[1]), c1_2.a, ButtonSerializer.instance, d7.c_2.E(ButtonSerializer.instance)};
    }

    @Override
    public Object c(pe.c_2 decoder) {
        int updated;
        x8.a_2.o(decoder, "decoder");
        oe.g_2 descriptor = PopupSerializer.descriptor;
        pe.a_2 composite = decoder.b(descriptor);
        ne.b_2[] childSerializers = Popup.childSerializers;
        composite.o();
        Button primaryButton = null;
        String title = null;
        int seen = 0;
        Button secondaryButton = null;
        String message = null;
        TitleIcon titleIcon = null;
        boolean reading = true;
        while (reading) {
            int index = composite.m(descriptor);
            switch (index) {
                case -1:
                    reading = false;
                    continue;
                case 0:
                    title = composite.v(descriptor, 0);
                    updated = seen | 1;
                    break;
                case 1:
                    titleIcon = (TitleIcon) composite.F(descriptor, 1, childSerializers[1], titleIcon);
                    updated = seen | 2;
                    break;
                case 2:
                    message = composite.v(descriptor, 2);
                    updated = seen | 4;
                    break;
                case 3:
                    primaryButton = (Button) composite.A(descriptor, 3, ButtonSerializer.instance, primaryButton);
                    updated = seen | 8;
                    break;
                case 4:
                    secondaryButton = (Button) composite.F(descriptor, 4, ButtonSerializer.instance, secondaryButton);
                    updated = seen | 16;
                    break;
                default:
                    // Any index outside 0..4 throws ne.h_2 with that index.
                    throw new ne.h_2(index);
            }
            seen = updated;
        }
        composite.n(descriptor);
        return new Popup(seen, title, titleIcon, message, primaryButton, secondaryButton);
    }

    @Override
    public void d() {
    }

    @Override
    public oe.g_2 e() {
        return descriptor;
    }
}
