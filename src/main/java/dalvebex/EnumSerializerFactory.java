package dalvebex;

import java.lang.annotation.Annotation;

import qe.w0_2;

import re.c0_2;
import re.s_2;
import re.v_2;
import re.z_2;

// Supplies an enum serializer or a descriptor, chosen by kind.
public final class EnumSerializerFactory implements sd.a_2 {
    /**
     * Only 0 and 1 build a new serializer; every other value returns a field from re.
     */
    public final int kind;

    public EnumSerializerFactory(int i) {
        this.kind = i;
    }

    @Override
    public Object b() {
        switch (this.kind) {
            case 0:
                // The name and annotation arrays each hold four entries. Keep them the same length
                // when changing Action's names.
                return o5.f_2.s("com.meltetia.sponge.data.model.config.dalvebex.Action", Action.values(), new String[]{"write_to_us", "dismiss", "rate_play_store", "show_popup"}, new Annotation[][]{null, null, null, null});
            case 1:
                // Two names and two null annotation entries. Keep the arrays aligned with each
                // other.
                return o5.f_2.s("com.meltetia.sponge.data.model.config.dalvebex.TitleIcon", TitleIcon.values(), new String[]{"happy", "sad"}, new Annotation[][]{null, null});
            case 2: {
                re.o_2 instance = re.o_2.a;
                c0_2 serializer = c0_2.a;
                return c0_2.b;
            }
            // Kinds 2 to 5 and any unlisted kind return an existing static field rather than
            // building anything.
            case 3: {
                re.o_2 instance = re.o_2.a;
                v_2 serializer = v_2.a;
                return v_2.b;
            }
            case 4: {
                re.o_2 instance = re.o_2.a;
                w0_2 descriptor = s_2.a;
                return s_2.a;
            }
            case 5: {
                re.o_2 instance = re.o_2.a;
                return z_2.b;
            }
            default: {
                re.o_2 instance = re.o_2.a;
                return re.g_2.b;
            }
        }
    }
}
