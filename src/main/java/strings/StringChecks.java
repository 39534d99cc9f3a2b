package strings;

import kotlin.text.StringsKt;

/**
 * String helpers of the compiled Kotlin code, handed on to Kotlin's own StringsKt.
 */
public final class StringChecks {
  private StringChecks() {
  }

  /** True when the text is empty or holds only whitespace. */
  public static boolean isBlank(final CharSequence text) {
    return StringsKt.isBlank(text);
  }

  /** The text before the first delimiter, or all of it when there is none. */
  public static String substringBefore(final String text, final char delimiter) {
    return StringsKt.substringBefore(text, delimiter, text);
  }
}
