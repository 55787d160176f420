package app.auth;

import app.imagelist.CallbackDispatcher;

import com.meltetia.sponge.ui.pages.auth.start.AuthStartFragment;
import com.meltetia.sponge.ui.pages.trash.TrashFragment;

import gd.u_2;

// Shared supplier; kind selects which action runs for the captured target.
public final class AuthStartResultSupplier implements sd.a_2 {
    public final int kind;
    public final Object target;

    public AuthStartResultSupplier(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override // sd.a_2
    public final Object b() {
        // The target's runtime type must match kind: 0 AuthStartFragment, 1 TrashFragment, 2
        // ne.e_2, otherwise oe.h_2. A mismatch throws ClassCastException.
        switch (this.kind) {
            case 0:
                AuthStartFragment authStartFragment = (AuthStartFragment) this.target;
                int emptyState = AuthStartFragment.EMPTY_STATE;
                authStartFragment.S().finish();
                return u_2.a;
            case 1:
                TrashFragment trashFragment = (TrashFragment) this.target;
                int stableFlag = TrashFragment.stableFlag;
                trashFragment.enterSelectionMode();
                return u_2.a;
            case 2:
                ne.e_2 owner = (ne.e_2) this.target;
                // The descriptor gets the name "kotlinx.serialization.Polymorphic" and an empty
                // type parameter array.
                oe.h_2 descriptor = o5.f_2.i("kotlinx.serialization.Polymorphic", oe.c_2.a, new oe.g_2[0], new CallbackDispatcher(owner, 4));
                yd.b_2 context = owner.a;
                return new oe.b_2(descriptor, context);
            default:
                oe.h_2 source = (oe.h_2) this.target;
                return o5.f_2.B(source, source.k);
        }
    }
}
