/*
 * Records the left and top of a holder's item view at call time. The values stay until the next
 * capture.
 */
package app.ui;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class ViewBoundsSnapshot {
  public int left;
  public int top;

  public void captureBounds(final RecyclerView.ViewHolder holder) {
    final View itemView = holder.itemView;
    this.left = itemView.getLeft();
    this.top = itemView.getTop();
  }
}
