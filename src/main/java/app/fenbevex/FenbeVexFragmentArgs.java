/*
 * Holds the session id given to the FenbeVex fragment and rebuilds it from a navigation argument
 * bundle. fromBundle requires the "session_id" key and throws rather than falling back to a
 * default. Equality and hashing use only sessionId.
 */
package app.fenbevex;

import android.os.Bundle;

import androidx.navigation.NavArgs;

import kotlin.jvm.internal.Intrinsics;

public final class FenbeVexFragmentArgs implements NavArgs {

    public final long sessionId;

    public FenbeVexFragmentArgs(long sessionId) {
        this.sessionId = sessionId;
    }

    public static final FenbeVexFragmentArgs fromBundle(Bundle bundle) {
        // A null bundle fails here with a NullPointerException that names the parameter.
        Intrinsics.checkNotNullParameter(bundle, "bundle");
        // Sets the class loader before any read, so bundle contents can be unparcelled with this
        // app's classes.
        bundle.setClassLoader(FenbeVexFragmentArgs.class.getClassLoader());
        // Presence is checked first because getLong returns 0 for a missing key, which would hide
        // the omission.
        if (!bundle.containsKey("session_id")) {
            throw new IllegalArgumentException("Required argument \"session_id\" is missing and does not have an android:defaultValue");
        }
        return new FenbeVexFragmentArgs(bundle.getLong("session_id"));
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof FenbeVexFragmentArgs)) {
            return false;
        }
        return this.sessionId == ((FenbeVexFragmentArgs) other).sessionId;
    }

    @Override
    public final int hashCode() {
        return Long.hashCode(this.sessionId);
    }

    @Override
    public final String toString() {
        return "FenbeVexFragmentArgs(sessionId=" + this.sessionId + ")";
    }
}
