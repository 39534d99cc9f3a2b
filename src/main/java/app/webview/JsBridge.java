package app.webview;

import android.webkit.JavascriptInterface;

import com.galtenix.app.MainActivity;

import tasks.ActivityTask;

/**
 * Methods are called from JavaScript on a WebView thread, not the UI thread, so UI work goes
 * through runOnUiThread.
 */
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
  public final void onRoute(final String s) {
  }
  
  @JavascriptInterface
  public final void pageScroll(final int n) {
    // True for positions up to and including 2.
    this.activity.loadPending = (n <= 2);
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
  public final void setTheme(final String s) {
    this.activity.runOnUiThread(new ActivityTask(this.activity, 1, s));
  }
  
  @JavascriptInterface
  public final void shareImage(final String s, final String s2) {
    // Null, empty or over 12,000,000-character data is dropped; that much Base64 decodes to at
    // most 9,000,000 bytes.
    if (s != null && s.length() != 0 && s.length() <= 12000000) {
      this.activity.runOnUiThread(new BackgroundTask(this.activity, s, s2, 0));
    }
  }
}
