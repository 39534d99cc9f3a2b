/*
 * Adds light navigation bar control to the legacy controller, using the same steps as its status
 * bar method. Turning light on clears translucent navigation, enables drawing of bar backgrounds
 * and sets the decor flag. Turning it off clears only that flag.
 */
package app.ui;

import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import views.ViewHandle;

public final class LegacyDarkWindowBarsController extends LegacyWindowBarsController {
  public LegacyDarkWindowBarsController(final Window window, ViewHandle view) {
    super(window, view);
  }
  
  @Override
  public final void setLightNavigationBar(final boolean light) {
    if (light) {
      this.window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
      this.window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
      View decorView = this.window.getDecorView();
      decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR | decorView.getSystemUiVisibility());
      return;
    }
    this.clearSystemUiFlags(View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR);
  }
}
