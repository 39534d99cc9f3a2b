/*
 * Adds nothing to WindowInsetsBarsController; construction passes straight through.
 */
package app.ui;

import android.view.Window;

import views.ViewHandle;

public final class ModernWindowBarsController extends WindowInsetsBarsController {
  public ModernWindowBarsController(final Window window, final ViewHandle view) {
    super(window, view);
  }
}
