package app.ui;

import android.view.View;
import android.view.Window;

import views.ViewHandle;

/**
 * Adds navigation bar handling on top of the inherited status bar handling.
 */
public final class LegacyDarkWindowBarsController extends LegacyWindowBarsController {
  public LegacyDarkWindowBarsController(final Window window, ViewHandle view) {
    super(window, view);
  }
  
  /**
   * Same pattern as the status bar: window flags change only when setting, never when clearing.
   */
  @Override
  public final void setLightNavigationBar(final boolean dark) {
    if (dark) {
      this.window.clearFlags(134217728);
      this.window.addFlags(Integer.MIN_VALUE);
      View decorView = this.window.getDecorView();
      decorView.setSystemUiVisibility(16 | decorView.getSystemUiVisibility());
      return;
    }
    this.clearSystemUiFlags(16);
  }
}
