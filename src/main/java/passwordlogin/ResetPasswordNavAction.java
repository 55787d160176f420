/*
 * Navigation step from the password log-in screen to the password reset screen, carrying the
 * user's email as its only argument.
 */
package passwordlogin;

import android.os.Bundle;

import com.sponge.app.R;

import androidx.navigation.NavDirections;

import kotlin.jvm.internal.Intrinsics;

public final class ResetPasswordNavAction implements NavDirections {
    public final int actionId;
    public final String email;

    public ResetPasswordNavAction(String email) {
        this.email = email;
        this.actionId = R.id.action_logInWithPasswordFragment_to_resetPasswordFragment;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ResetPasswordNavAction)) {
            return false;
        }
        // Equality and hashCode depend only on email, because the action id is the same constant
        // for every instance, so two actions for one email compare equal.
        return Intrinsics.areEqual(this.email, ((ResetPasswordNavAction) obj).email);
    }

    @Override
    public int getActionId() {
        return this.actionId;
    }

    @Override
    public Bundle getArguments() {
        Bundle bundle = new Bundle();
        // This key must match the argument name the reset destination reads.
        bundle.putString("email", this.email);
        return bundle;
    }

    @Override
    public int hashCode() {
        return this.email.hashCode();
    }

    @Override
    public String toString() {
        return util.StringConcat.appendAndGet(new StringBuilder("ActionLogInWithPasswordFragmentToResetPasswordFragment(email="), this.email, ")");
    }
}
