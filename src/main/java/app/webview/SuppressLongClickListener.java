package app.webview;

import android.view.View;

import com.galtenix.app.MainActivity;

import java.util.ArrayList;

public final class SuppressLongClickListener implements View.OnLongClickListener {
  public SuppressLongClickListener() {
  }
  
  /**
   * Returning true consumes every long click, so no default long-press handling runs.
   */
  @Override
  public final boolean onLongClick(final View view) {
    ArrayList tabList = MainActivity.tabList;
    return true;
  }
}
