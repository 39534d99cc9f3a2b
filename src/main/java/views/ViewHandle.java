package views;

import android.view.View;

/**
 * Holds a view together with a type.
 */
public class ViewHandle {
  public final View view;
  public final int type;

  public ViewHandle(final View view, final int type) {
    this.view = view;
    this.type = type;
  }
}
