/*
 * Navigation directions from the auth start screen to the log-in-with-password screen, carrying
 * the entered email as the single "email" string argument. The action id is fixed in the
 * constructor, so equals and hashCode depend on email alone. getArguments builds a new Bundle on
 * every call.
 */
package app.auth;

import android.os.Bundle;

import com.sponge.app.R;

import androidx.navigation.NavDirections;

import kotlin.jvm.internal.Intrinsics;

public final class AuthStartToPasswordLogInAction implements NavDirections {
    public final String email;
    public final int actionId;

    public AuthStartToPasswordLogInAction(String email) {
        this.email = email;
        this.actionId = R.id.action_authStartFragment_to_logInWithPasswordFragment;
    }

    @Override // NavDirections
    public final Bundle getArguments() {
        Bundle bundle = new Bundle();
        bundle.putString("email", this.email);
        return bundle;
    }

    @Override // NavDirections
    public final int getActionId() {
        return this.actionId;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Intrinsics.areEqual treats two null emails as equal.
        return (obj instanceof AuthStartToPasswordLogInAction) && Intrinsics.areEqual(this.email, ((AuthStartToPasswordLogInAction) obj).email);
    }

    @Override
    public final int hashCode() {
        // Hashes email alone, which matches equals; email must be non-null here.
        return this.email.hashCode();
    }

    @Override
    public final String toString() {
        return util.StringConcat.appendAndGet(new StringBuilder("ActionAuthStartFragmentToLogInWithPasswordFragment(email="), this.email, ")");
    }
}
