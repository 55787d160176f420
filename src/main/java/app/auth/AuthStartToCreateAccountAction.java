package app.auth;

import android.os.Bundle;

import com.sponge.app.R;

import t1.i0_2;

public final class AuthStartToCreateAccountAction implements i0_2 {
    public final String email;
    public final int actionId;

    public AuthStartToCreateAccountAction(String email) {
        this.email = email;
        // The destination id is fixed per class, so equals and hashCode depend on email alone.
        this.actionId = R.id.action_authStartFragment_to_createAccountFragment;
    }

    @Override // t1.i0_2
    public final Bundle a() {
        Bundle bundle = new Bundle();
        // The key "email" must match the argument name the destination reads.
        bundle.putString("email", this.email);
        return bundle;
    }

    @Override // t1.i0_2
    public final int b() {
        return this.actionId;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        return (obj instanceof AuthStartToCreateAccountAction) && x8.a_2.b(this.email, ((AuthStartToCreateAccountAction) obj).email);
    }

    @Override
    public final int hashCode() {
        // email must be non-null here, because hashCode calls a method on it directly.
        return this.email.hashCode();
    }

    @Override
    public final String toString() {
        // This gives e.g. "ActionAuthStartFragmentToCreateAccountFragment(email=x)".
        return android.support.v4.media.a_2.j(new StringBuilder("ActionAuthStartFragmentToCreateAccountFragment(email="), this.email, ")");
    }
}
