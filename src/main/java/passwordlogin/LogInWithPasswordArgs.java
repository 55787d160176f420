/*
 * Carries the e-mail into the password log-in screen, reading it from the destination bundle and
 * writing it back under the single key "email".
 */
package passwordlogin;

import android.os.Bundle;

import androidx.navigation.NavArgs;

/**
 * Navigation arguments of the password log-in screen: the e-mail the start screen found a password account for.
 */
public final class LogInWithPasswordArgs implements NavArgs {
    public final String email;

    public LogInWithPasswordArgs(String email) {
        this.email = email;
    }

    /**
     * Read by NavArgsLazy from the destination's arguments. The e-mail is required: every action
     * to this screen carries it.
     */
    public static LogInWithPasswordArgs fromBundle(Bundle bundle) {
        // Set before any read, so the bundle unparcels with this class's loader.
        bundle.setClassLoader(LogInWithPasswordArgs.class.getClassLoader());
        // containsKey tells a missing key apart from one present with a null value, and each case
        // gets its own error.
        if (!bundle.containsKey("email")) {
            throw new IllegalArgumentException("Required argument \"email\" is missing and does not have an android:defaultValue");
        }
        String email = bundle.getString("email");
        if (email == null) {
            throw new IllegalArgumentException("Argument \"email\" is marked as non-null but was passed a null value.");
        }
        return new LogInWithPasswordArgs(email);
    }

    /**
     * Writes only the email key, so fromBundle(toBundle()) gives an equal object.
     */
    public final Bundle toBundle() {
        Bundle bundle = new Bundle();
        bundle.putString("email", this.email);
        return bundle;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Equality and hashCode use only email, compared case-sensitively.
        return (obj instanceof LogInWithPasswordArgs) && this.email.equals(((LogInWithPasswordArgs) obj).email);
    }

    @Override
    public int hashCode() {
        return this.email.hashCode();
    }

    @Override
    public String toString() {
        return "LogInWithPasswordArgs(email=" + this.email + ")";
    }
}
