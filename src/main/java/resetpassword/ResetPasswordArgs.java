/*
 * Holds the e-mail for the reset-password screen, read from the destination bundle under the key
 * "email".
 */
package resetpassword;

import android.os.Bundle;

import androidx.navigation.NavArgs;

/**
 * Navigation arguments of the reset-password screen: the e-mail the reset link is sent to.
 */
public final class ResetPasswordArgs implements NavArgs {
    /**
     * Never null when built by fromBundle, which rejects both a missing key and a null value.
     */
    public final String email;

    public ResetPasswordArgs(String email) {
        this.email = email;
    }

    /**
     * Read by NavArgsLazy from the destination's arguments. The e-mail is required: every action
     * to this screen carries it.
     */
    public static ResetPasswordArgs fromBundle(Bundle bundle) {
        // Set before reading, so the bundle unparcels with this class's loader.
        bundle.setClassLoader(ResetPasswordArgs.class.getClassLoader());
        // A missing key and a key holding null fail with separate messages.
        if (!bundle.containsKey("email")) {
            throw new IllegalArgumentException("Required argument \"email\" is missing and does not have an android:defaultValue");
        }
        String email = bundle.getString("email");
        if (email == null) {
            throw new IllegalArgumentException("Argument \"email\" is marked as non-null but was passed a null value.");
        }
        return new ResetPasswordArgs(email);
    }
}
