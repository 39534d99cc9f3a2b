/*
 * Exposes methods to page JavaScript. Calls that touch the UI are posted through runOnUiThread:
 * refreshDone stops the refresh spinner, retry reloads the page, and setTheme hands the string to
 * ActivityTask kind 1.
 */
package app.webview;

import android.webkit.JavascriptInterface;

import com.galtenix.app.MainActivity;

import tasks.ActivityTask;

public final class JsBridge {
  public final MainActivity activity;

  public JsBridge(final MainActivity activity) {
    this.activity = activity;
  }
  
  @JavascriptInterface
  public final String appVersion() {
    return "0.4.12";
  }
  
  @JavascriptInterface
  public final boolean nativeRefresh() {
    return false;
  }
  
  @JavascriptInterface
  public final void onRoute(final String route) {
  }
  
  @JavascriptInterface
  public final void pageScroll(final int scrollY) {
    // A scroll of 2 or less counts as the top, e.g. 2 allows pull-to-refresh and 3 blocks it.
    this.activity.pageAtTop = (scrollY <= 2);
  }
  
  @JavascriptInterface
  public final void refreshDone() {
    this.activity.runOnUiThread(new MainActivityTask(this.activity, 6));
  }
  
  @JavascriptInterface
  public final void retry() {
    this.activity.runOnUiThread(new MainActivityTask(this.activity, 5));
  }
  
  @JavascriptInterface
  public final void setTheme(final String theme) {
    this.activity.runOnUiThread(new ActivityTask(this.activity, 1, theme));
  }
  
  @JavascriptInterface
  public final void shareImage(final String base64, final String text) {
    // Null, empty or over 12,000,000 characters are dropped with no report to the page.
    if (base64 != null && base64.length() != 0 && base64.length() <= 12000000) {
      this.activity.runOnUiThread(new BackgroundTask(this.activity, base64, text, 0));
    }
  }
}
