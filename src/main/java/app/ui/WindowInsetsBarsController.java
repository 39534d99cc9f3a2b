/*
 * Sets light or dark status and navigation bars through two paths at once. One path is the decor
 * view's legacy system UI visibility bits; the other is the window's WindowInsetsController,
 * reached through InsetsControllerHelper. Each setter ORs in or masks out one light bit, then
 * updates the matching appearance on the controller, so both paths agree. The view handle argument
 * is unused.
 */
package app.ui;

import android.view.View;
import android.view.Window;
import android.view.WindowInsetsController;

import compat.CompatBase;
import views.ViewHandle;

public class WindowInsetsBarsController extends CompatBase {
  public final WindowInsetsController insetsController;
  public final Window window;

  public WindowInsetsBarsController(final Window window, final ViewHandle view) {
    super(0);
    // The controller is read once here and reused by both setters. This call needs a non-null
    // window, even though the setters test the window again.
    this.insetsController = window.getInsetsController();
    this.window = window;
  }

  /**
   * The false branch clears only the light navigation bar bit, so every other visibility bit
   * survives.
   */
  @Override
  public final void setLightNavigationBar(final boolean light) {
      if (light) {
        // Without a window the decor update is skipped, but the insets controller is still
        // updated.
        if (this.window != null) {
            final View decorView = this.window.getDecorView();
            decorView.setSystemUiVisibility(decorView.getSystemUiVisibility() | View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR);
        }
        InsetsControllerHelper.setLightNavigationBars(this.insetsController);
        return;
      }
      if (this.window != null) {
        final View decorView2 = this.window.getDecorView();
        decorView2.setSystemUiVisibility(decorView2.getSystemUiVisibility() & ~View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR);
      }
      InsetsControllerHelper.clearLightNavigationBars(this.insetsController);
  }

  /**
   * Only the light status bar bit is cleared before the controller is updated.
   */
  @Override
  public final void setLightStatusBar(final boolean light) {
      if (light) {
        if (this.window != null) {
            final View decorView = this.window.getDecorView();
            decorView.setSystemUiVisibility(decorView.getSystemUiVisibility() | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
        InsetsControllerHelper.setLightStatusBars(this.insetsController);
        return;
      }
      if (this.window != null) {
        final View decorView2 = this.window.getDecorView();
        decorView2.setSystemUiVisibility(decorView2.getSystemUiVisibility() & ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
      }
      InsetsControllerHelper.clearLightStatusBars(this.insetsController);
  }
}
