package passwordlogin;

import android.os.Bundle;

import com.sponge.app.R;

import t1.i0_2;

/**
 * Navigation action to the reset password screen. The email travels in the argument bundle under
 * the key "email".
 */
public final class ResetPasswordNavAction implements i0_2 {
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
        // Equality and hash use only the email, because actionId is the same for every instance.
        return x8.a_2.b(this.email, ((ResetPasswordNavAction) obj).email);
    }

    @Override
    public int b() {
        return this.actionId;
    }

    @Override
    public Bundle a() {
        Bundle bundle = new Bundle();
        bundle.putString("email", this.email);
        return bundle;
    }

    @Override
    public int hashCode() {
        // This throws on a null email, so the email must be non-null.
        return this.email.hashCode();
    }

    @Override
    public String toString() {
        return android.support.v4.media.a_2.j(new StringBuilder("ActionLogInWithPasswordFragmentToResetPasswordFragment(email="), this.email, ")");
    }
}
