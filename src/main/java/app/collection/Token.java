/*
 * Holds one token string, and its equality, hash and text form all come from that string alone, so
 * two tokens with the same string, null included, count as equal.
 */
package app.collection;

import com.google.android.gms.common.internal.Objects;

import java.util.Arrays;

import com.google.android.gms.common.internal.Objects.ToStringHelper;

public final class Token {
  public final String token;

  public Token(String str) {
    this.token = str;
  }

  @Override
  public final boolean equals(Object obj) {
    if (!(obj instanceof Token)) {
      return false;
    }
    // Objects.equal also treats two null tokens as equal.
    return Objects.equal(this.token, ((Token) obj).token);
  }

  @Override
  public final int hashCode() {
    return Arrays.hashCode(new Object[]{this.token});
  }

  @Override
  public final String toString() {
    ToStringHelper helper = Objects.toStringHelper(this);
    helper.add("token", this.token);
    return helper.toString();
  }
}
