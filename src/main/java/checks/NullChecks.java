package checks;

import kotlin.jvm.internal.Intrinsics;

/**
 * Null and equality checks of the compiled Kotlin code, handed on to Kotlin's own Intrinsics.
 */
public final class NullChecks {
  private NullChecks() {
  }

  /** Throws for a lateinit property read before it was set. */
  public static void throwUninitialized(final String propertyName) {
    Intrinsics.throwUninitializedPropertyAccessException(propertyName);
  }

  public static void checkExpressionNotNull(final Object value, final String expression) {
    Intrinsics.checkNotNullExpressionValue(value, expression);
  }

  public static void checkParameterNotNull(final Object value, final String paramName) {
    Intrinsics.checkNotNullParameter(value, paramName);
  }

  /** Null-safe equals: two nulls are equal. */
  public static boolean areEqual(final Object first, final Object second) {
    return Intrinsics.areEqual(first, second);
  }
}
