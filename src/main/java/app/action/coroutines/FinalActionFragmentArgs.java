/*
 * Holds the sessionId navigation argument, reads it from a Bundle, and compares, hashes and prints
 * instances by that one value.
 */
package app.action.coroutines;

import android.os.Bundle;

import androidx.navigation.NavArgs;

import kotlin.jvm.internal.Intrinsics;

public final class FinalActionFragmentArgs
      implements NavArgs {

  public final long sessionId;

  public FinalActionFragmentArgs(final long sessionId) {
    this.sessionId = sessionId;
  }

  public static final FinalActionFragmentArgs fromBundle(final Bundle bundle) {
    Intrinsics.checkNotNullParameter(bundle, "bundle");
    // The class loader is set before any read so that the Bundle unparcels with this app's loader.
    bundle.setClassLoader(FinalActionFragmentArgs.class.getClassLoader());
    // Presence is tested separately because getLong returns 0 for a missing key, which would look
    // like a real sessionId of 0.
    if (! bundle.containsKey("sessionId")) {
      throw new IllegalArgumentException("Required argument \"sessionId\" is missing and does not have an android:defaultValue");
    }
    else {
      final long sessionId =
            bundle.getLong("sessionId");
      return new FinalActionFragmentArgs(sessionId);
    }
  }

  @Override
  public final boolean equals(final Object obj) {
    if (this == obj) {
      return true;
    }
    else if (! (obj instanceof FinalActionFragmentArgs)) {
      return false;
    }
    else {
      final FinalActionFragmentArgs other =
            (FinalActionFragmentArgs) obj;
      return this.sessionId == other.sessionId;
    }
  }

  @Override
  public final int hashCode() {
    // Hashes only sessionId, the same field that equals compares.
    return Long.hashCode(this.sessionId);
  }

  @Override
  public final String toString() {
    return "FinalActionFragmentArgs(sessionId=" +
          this.sessionId + ')';
  }
}
