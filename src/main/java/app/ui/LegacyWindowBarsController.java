package app.ui;

import android.view.View;
import android.view.Window;

import compat.CompatBase;
import views.ViewHandle;

/**
 * Sets bar appearance through window flags and bits on the decor view's system UI visibility.
 */
public class LegacyWindowBarsController extends CompatBase {
  public final Window window;

  public LegacyWindowBarsController(final Window window, ViewHandle view) {
    super(0);
    this.window = window;
  }

  /**
   * True changes two window flags first, then ORs the bit in; false clears only that bit and
   * leaves the window flags as they are.
   */
  @Override
  public final void setLightStatusBar(final boolean dark) {
    if (dark) {
      this.window.clearFlags(67108864);
      this.window.addFlags(Integer.MIN_VALUE);
      View decorView = this.window.getDecorView();
      decorView.setSystemUiVisibility(8192 | decorView.getSystemUiVisibility());
      return;
    }
    this.clearSystemUiFlags(8192);
  }

  /**
   * Clears just the given bits and keeps the rest, e.g. current 0x2010 with flags 0x2000 leaves
   * 0x0010.
   */
  public final void clearSystemUiFlags(final int flags) {
    View decorView = this.window.getDecorView();
    decorView.setSystemUiVisibility(~flags & decorView.getSystemUiVisibility());
  }
}
