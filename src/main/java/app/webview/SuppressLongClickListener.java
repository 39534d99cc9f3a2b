/*
 * Consumes every long click by returning true, so the view's default long-press handling never
 * runs.
 */
package app.webview;

import android.view.View;

public final class SuppressLongClickListener implements View.OnLongClickListener {
  public SuppressLongClickListener() {
  }
  
  @Override
  public final boolean onLongClick(final View view) {
    return true;
  }
}
