/*
 * Drives the activity's progress bar from WebView load progress. While the offline screen is up
 * the bar is hidden; reaching 100 finishes progress and hides the splash; lower values update the
 * bar.
 */
package app.webview;

import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.ProgressBar;

import checks.NullChecks;

import com.galtenix.app.MainActivity;

public final class ProgressChromeClient extends WebChromeClient {
  public final MainActivity activity;

  public ProgressChromeClient(final MainActivity activity) {
    this.activity = activity;
  }
  
  @Override
  public final void onProgressChanged(final WebView webView, final int newProgress) {
    if (this.activity.showingOffline) {
      final View progressBar = this.activity.progressBar;
      if (progressBar != null) {
        progressBar.setVisibility(View.GONE);
        return;
      }
      NullChecks.throwUninitialized("progressBar");
      throw null;
    }
    else if (newProgress >= 100) {
      this.activity.finishProgress();
      this.activity.hideSplash();
    }
    else {
      final ProgressBar progressBar2 = this.activity.progressBar;
      if (progressBar2 != null) {
        progressBar2.setProgress(newProgress);
        final MainActivity activity = this.activity;
        // Visibility changes only once progressDeadline has passed while progressRunning is set.
        // Before that only the value updates, e.g. progress 40 before the deadline leaves a hidden
        // bar hidden.
        if (activity.progressRunning && System.currentTimeMillis() >= activity.progressDeadline) {
          final View progressBar3 = this.activity.progressBar;
          if (progressBar3 != null) {
            progressBar3.setVisibility(View.VISIBLE);
            return;
          }
          NullChecks.throwUninitialized("progressBar");
          throw null;
        }
      }
      else {
        NullChecks.throwUninitialized("progressBar");
        throw null;
      }
    }
  }
}
