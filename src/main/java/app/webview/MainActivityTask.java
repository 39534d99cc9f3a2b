/*
 * Runs one MainActivity UI action chosen by taskId, so callers can post it to the UI thread or to
 * a view's queue. Id 0 hides the splash overlay; 1 and 2 end the swipe refresh spinner; 3 shows
 * the progress bar once its deadline has passed; 4 turns off WebView file access; 5 reloads; any
 * other id calls stopRefresh. A needed view that is still null is reported by field name through
 * throwUninitialized.
 */
package app.webview;

import android.view.View;
import android.webkit.WebView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import checks.NullChecks;

import com.galtenix.app.MainActivity;

public final class MainActivityTask implements Runnable {
  public final MainActivity activity;
  public final int taskId;
  
  public MainActivityTask(final MainActivity activity, final int taskId) {
    this.taskId = taskId;
    this.activity = activity;
  }
  
  @Override
  public final void run() {
    switch (taskId) {
      default: {
        this.activity.stopRefresh();
        return;
      }
      case 5: {
        this.activity.reloadPage();
        return;
      }
      case 4: {
        final WebView webView = this.activity.webView;
        if (webView != null) {
          webView.getSettings().setAllowFileAccess(false);
          return;
        }
        NullChecks.throwUninitialized("webView");
        throw null;
      }
      case 3: {
        final MainActivity activity = this.activity;
        // The bar appears only while loading is still running, the offline screen is not up and
        // progressDeadline has passed. A task that arrives early does nothing.
        if (activity.progressRunning && !activity.showingOffline && System.currentTimeMillis() >= activity.progressDeadline) {
          final View progressBar = activity.progressBar;
          if (progressBar != null) {
            progressBar.setVisibility(View.VISIBLE);
            return;
          }
          NullChecks.throwUninitialized("progressBar");
          throw null;
        }
        return;
      }
      case 2: {
        final SwipeRefreshLayout swipeRefresh = this.activity.swipeRefresh;
        if (swipeRefresh != null) {
          swipeRefresh.setRefreshing(false);
          return;
        }
        NullChecks.throwUninitialized("swipeRefresh");
        throw null;
      }
      case 1: {
        final SwipeRefreshLayout swipeRefresh2 = this.activity.swipeRefresh;
        if (swipeRefresh2 != null) {
          swipeRefresh2.setRefreshing(false);
          return;
        }
        NullChecks.throwUninitialized("swipeRefresh");
        throw null;
      }
      case 0: {
        final View splashOverlay = this.activity.splashOverlay;
        if (splashOverlay != null) {
          splashOverlay.setVisibility(View.GONE);
          final View splashOverlay2 = this.activity.splashOverlay;
          if (splashOverlay2 != null) {
            // Alpha is reset to 1 after hiding, so the overlay is fully opaque if it is shown
            // again.
            splashOverlay2.setAlpha(1.0f);
            return;
          }
          NullChecks.throwUninitialized("splashOverlay");
          throw null;
        }
        else {
          NullChecks.throwUninitialized("splashOverlay");
          throw null;
        }
      }
    }
  }
}
