/*
 * Navigation direction that carries reviewCount and spaceSavedBytes to the success destination.
 * Both values are packed into a Bundle under keys of the same names, and equality and hashing
 * cover both.
 */
package app.action.coroutines;

import android.os.Bundle;

import com.sponge.app.R;

import androidx.navigation.NavDirections;

public final class FinalActionToSuccessAction  implements NavDirections {

  public final long reviewCount;

  public final long spaceSavedBytes;

  public FinalActionToSuccessAction(
        final long reviewCount,
        final long spaceSavedBytes) {
    this.reviewCount = reviewCount;
    this.spaceSavedBytes = spaceSavedBytes;
  }

  @Override
  public final Bundle getArguments() {
    // A new Bundle is built on each call, so changes a receiver makes to it do not reach this
    // object.
    final Bundle result =
          new Bundle();
    result.putLong("reviewCount",
          this.reviewCount);
    result.putLong("spaceSavedBytes",
          this.spaceSavedBytes);
    return result;
  }

  @Override
  public final int getActionId() {
    return R.id.action_finalActionFragment_to_successFragment;
  }

  @Override
  public final boolean equals(final Object obj) {
    if (this == obj) {
      return true;
    }
    else if (! (obj instanceof FinalActionToSuccessAction)) {
      return false;
    }
    else {
      final FinalActionToSuccessAction other =
            (FinalActionToSuccessAction) obj;
      // Both fields must match; the order of the two tests does not change the result.
      if (this.reviewCount != other.reviewCount) {
        return false;
      }
      else if (this.spaceSavedBytes != other.spaceSavedBytes) {
        return false;
      }
      else {
        return true;
      }
    }
  }

  @Override
  public final int hashCode() {
    // Worked case: reviewCount 2 and spaceSavedBytes 10 give 2 * 31 + 10 = 72, since Long.hashCode
    // of a small non-negative long is the value itself.
    return Long.hashCode(this.reviewCount) * 31 +
          Long.hashCode(this.spaceSavedBytes);
  }

  @Override
  public final String toString() {
    final StringBuilder stringbuilder =
          new StringBuilder();
    stringbuilder
          .append("ActionFinalActionFragmentToSuccessFragment(reviewCount=");
    stringbuilder
          .append(this.reviewCount);
    stringbuilder.append(", spaceSavedBytes=");
    stringbuilder.append(this.spaceSavedBytes);
    stringbuilder.append(')');
    return stringbuilder.toString();
  }
}
