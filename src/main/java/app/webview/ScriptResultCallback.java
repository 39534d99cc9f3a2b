/*
 * Reacts to the string result of a JavaScript evaluation, chosen by taskId. A result of exactly
 * "1" means the page handled the request itself.
 */
package app.webview;

import android.view.View;
import android.webkit.ValueCallback;
import android.webkit.WebView;

import checks.NullChecks;

import com.galtenix.app.MainActivity;

public final class ScriptResultCallback implements ValueCallback {
  public final MainActivity activity;
  public final int taskId;
  
  public ScriptResultCallback(final MainActivity activity, final int taskId) {
    this.taskId = taskId;
    this.activity = activity;
  }
  
  @Override
  public final void onReceiveValue(final Object value) {
    final MainActivity main = this.activity;
    switch (taskId) {
      default: {
        // This is the refresh path. A page that handled the refresh gets 1.5 s before
        // MainActivityTask 1 clears the spinner. Any other result, including null, reloads the
        // WebView.
        final String result = (String) value;
        if (NullChecks.areEqual(result, "1")) {
          final View swipeRefresh = main.swipeRefresh;
          if (swipeRefresh != null) {
            swipeRefresh.postDelayed(new MainActivityTask(main, 1), 1500L);
            return;
          }
          NullChecks.throwUninitialized("swipeRefresh");
          throw null;
        }
        else {
          final WebView webView = main.webView;
          if (webView != null) {
            webView.reload();
            return;
          }
          NullChecks.throwUninitialized("webView");
          throw null;
        }
      }
      case 0: {
        final String result = (String) value;
        // Reloads only when the page did not return "1" and more than 60 s have passed since
        // lastPauseTime. For example, "0" after 90 s reloads, while "0" after 30 s does nothing.
        if (!NullChecks.areEqual(result, "1") && System.currentTimeMillis() - main.lastPauseTime > 60000L) {
          final WebView webView2 = main.webView;
          if (webView2 != null) {
            webView2.reload();
            return;
          }
          NullChecks.throwUninitialized("webView");
          throw null;
        }
      }
    }
  }
}
