/*
 * Passes the view and type unchanged to ViewHandle.
 */
package app.ui;

import android.view.View;

import views.ViewHandle;

public final class ViewOffsetCompat extends ViewHandle {
  public ViewOffsetCompat(final View view, final int type) {
    super(view, type);
  }
}
