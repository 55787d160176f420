package dalvebex;

import java.util.List;

import qe.f0_2;

@ne.f_2
public final class Behavior {
    public static final BehaviorCompanion Companion = new BehaviorCompanion();
    /**
     * One slot per property index. popup's slot is null because the serializers use
     * PopupSerializer.instance directly.
     */
    public static final ne.b_2[] childSerializers = {new qe.c_2(f0_2.a), Action.Companion.serializer(), null};
    public final Action action;
    public final Popup popup;
    public final List ratings;

    public Behavior(int mask, List ratings, Action action, Popup popup) {
        // Bit n of mask is set when property n was decoded; the first two are required.
        if (3 != (mask & 3)) {
            x8.a_2.Q(mask, 3, BehaviorSerializer.instance.e());
            throw null;
        }
        this.ratings = ratings;
        this.action = action;
        // When bit 2 is unset, popup is null whatever was passed.
        if ((mask & 4) == 0) {
            this.popup = null;
        } else {
            this.popup = popup;
        }
    }
}
