/*
 * Carries the success screen's two counts from the navigation bundle into typed fields, with value
 * equality so two summaries with the same numbers compare equal. fromBundle checks both keys
 * before reading them, and toString reports the fields under their bundle key names.
 */
package successpage;

import android.os.Bundle;

import androidx.navigation.NavArgs;

import kotlin.jvm.internal.Intrinsics;

/**
 * Navigation arguments of the success screen, written by FinalActionToSuccessAction: the number of
 * items reviewed in the session ("reviewCount") and the bytes the deletion freed ("spaceSavedBytes").
 */
public final class SuccessSummary implements NavArgs {
    public final long itemCount;
    public final long spaceSaved;

    public SuccessSummary(long itemCount, long spaceSaved) {
        this.itemCount = itemCount;
        this.spaceSaved = spaceSaved;
    }

    /**
     * Parses navigation arguments. Both keys are required longs; a missing one throws.
     */
    public static final SuccessSummary fromBundle(Bundle bundle) {
        Intrinsics.checkNotNullParameter(bundle, "bundle");
        // The class loader is set first so the bundle can unpack its contents with this app's
        // classes.
        bundle.setClassLoader(SuccessSummary.class.getClassLoader());
        // containsKey is checked because getLong returns 0 for a missing key, which would pass as
        // a real count.
        if (!bundle.containsKey("reviewCount")) {
            throw new IllegalArgumentException("Required argument \"reviewCount\" is missing and does not have an android:defaultValue");
        }
        long reviewCount = bundle.getLong("reviewCount");
        if (!bundle.containsKey("spaceSavedBytes")) {
            throw new IllegalArgumentException("Required argument \"spaceSavedBytes\" is missing and does not have an android:defaultValue");
        }
        long spaceSavedBytes = bundle.getLong("spaceSavedBytes");
        return new SuccessSummary(reviewCount, spaceSavedBytes);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SuccessSummary)) {
            return false;
        }
        SuccessSummary other = (SuccessSummary) obj;
        return this.itemCount == other.itemCount && this.spaceSaved == other.spaceSaved;
    }

    @Override
    public final int hashCode() {
        // Combines both fields as 31 * h(itemCount) + h(spaceSaved); for 2 items and 3 bytes that
        // is 62 + 3 = 65, consistent with equals, which also uses both fields.
        return Long.hashCode(this.itemCount) * 31 + Long.hashCode(this.spaceSaved);
    }

    @Override
    public final String toString() {
        return "SuccessSummary(reviewCount=" + this.itemCount + ", spaceSavedBytes=" + this.spaceSaved + ')';
    }
}
