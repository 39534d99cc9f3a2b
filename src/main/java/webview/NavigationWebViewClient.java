package webview;

import android.webkit.RenderProcessGoneDetail;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.galtenix.app.MainActivity;

/**
 * Routes main-frame links, keeps the tab in step with the page's URL, shows the offline page when
 * the main page fails and replaces the WebView when its renderer is gone.
 */
public final class NavigationWebViewClient extends WebViewClient {
  public final MainActivity activity;

  public NavigationWebViewClient(final MainActivity activity) {
    this.activity = activity;
  }

  /** Sub-frames load as they are; main-frame links go through routeExternalUri. */
  @Override
  public final boolean shouldOverrideUrlLoading(final WebView view, final WebResourceRequest request) {
    if (!request.isForMainFrame()) {
      return false;
    }
    return MainActivity.routeExternalUri(this.activity, request.getUrl());
  }

  /** Hash routes change the history without a new load, so the tab follows them here. */
  @Override
  public final void doUpdateVisitedHistory(final WebView view, final String url, final boolean isReload) {
    this.activity.syncTabToUrl(url);
  }

  @Override
  public final void onReceivedError(final WebView view, final WebResourceRequest request, final WebResourceError error) {
    if (request.isForMainFrame()) {
      this.activity.showOffline();
    }
  }

  /** The saved state then reloads the remote page instead of the dead WebView's history. */
  @Override
  public final boolean onRenderProcessGone(final WebView view, final RenderProcessGoneDetail detail) {
    final MainActivity activity = this.activity;
    activity.rendererGone = true;
    activity.savedRemoteUrl = activity.currentUrl;
    MainActivity.recreateWebView(activity, activity.currentUrl);
    return true;
  }
}
