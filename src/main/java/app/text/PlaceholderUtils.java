package app.text;

import android.text.TextUtils;

import java.util.regex.Pattern;

/** Small string helpers. */
public abstract class PlaceholderUtils {
  public static final int DEFAULT_INDEX = 0;

  static {
    // Pattern for placeholders of the form ${name}
    Pattern.compile("\\$\\{(.*?)\\}");
  }

  /** Returns {@code s} if it is non-null and non-empty; otherwise returns {@code null}. */
  public static String nonEmptyOrNull(String s) {
    // Empty input returns null, so callers need only one null check.
    return TextUtils.isEmpty(s) ? null : s;
  }
}
