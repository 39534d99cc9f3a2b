package themes;

import android.content.Context;

import androidx.appcompat.view.ContextThemeWrapper;

/**
 * A context wrapper that remembers the theme it was made with.
 */
public class ThemedContext extends ContextThemeWrapper {
  public final int themeResId;

  public ThemedContext(final Context base, final int themeResId) {
    super(base, themeResId);
    this.themeResId = themeResId;
  }
}
