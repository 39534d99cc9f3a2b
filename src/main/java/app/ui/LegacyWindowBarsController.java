/*
 * Switches the status bar between light and dark through window flags and decor view system UI
 * visibility bits. The view handle passed to the constructor is not kept. Light mode drops
 * translucency and enables drawing of bar backgrounds, which the platform needs before the light
 * flag takes effect.
 */
package app.ui;

import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import compat.CompatBase;
import views.ViewHandle;

public class LegacyWindowBarsController extends CompatBase {
  public final Window window;

  public LegacyWindowBarsController(final Window window, ViewHandle view) {
    super(0);
    this.window = window;
  }

  @Override
  public final void setLightStatusBar(final boolean light) {
    if (light) {
      this.window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
      this.window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
      View decorView = this.window.getDecorView();
      decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR | decorView.getSystemUiVisibility());
      return;
    }
    this.clearSystemUiFlags(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
  }

  public final void clearSystemUiFlags(final int flags) {
    View decorView = this.window.getDecorView();
    // Only the given bits are removed, e.g. clearing 0x2000 from 0x2010 leaves 0x10. The window
    // flags added for light mode stay set.
    decorView.setSystemUiVisibility(~flags & decorView.getSystemUiVisibility());
  }
}
