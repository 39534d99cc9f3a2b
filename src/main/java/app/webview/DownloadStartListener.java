/*
 * Handles WebView downloads. https URLs go to the activity's openExternal; any other scheme gets a
 * short toast naming the file, with the name guessed by URLUtil from the URL, content disposition
 * and MIME type.
 */
package app.webview;

import android.net.Uri;
import android.webkit.DownloadListener;
import android.webkit.URLUtil;
import android.widget.Toast;

import checks.NullChecks;

import com.galtenix.app.MainActivity;

public final class DownloadStartListener implements DownloadListener {
  public final MainActivity activity;

  public DownloadStartListener(final MainActivity activity) {
    this.activity = activity;
  }
  
  @Override
  public final void onDownloadStart(final String url, final String userAgent, final String contentDisposition,
    final String mimetype, final long contentLength) {
    final Uri data = Uri.parse(url);
    // Anything but an exact https scheme, such as http or none, takes the toast path.
    if (NullChecks.areEqual(data.getScheme(), "https")) {
      activity.openExternal(data);
    } else {
      final String message = "Download not supported: " + URLUtil.guessFileName(url, contentDisposition, mimetype);
      final MainActivity activity = this.activity;
      activity.getClass();
      try {
        Toast.makeText(activity, message, Toast.LENGTH_SHORT).show();
      } catch (final Exception e) {
        // the toast is only a hint; failures to show it are ignored
      }
    }
  }
}
