/*
 * Runnable carrying up to three untyped values whose meaning depends on kind. Kind 0 shares a PNG
 * sent from the web page: it checks the WebView's host, decodes the base64, writes a fresh cache
 * file and opens a share chooser with a FileProvider URI. Any other kind initialises EmojiCompat
 * from a font request config on the given executor.
 */
package app.webview;

import android.content.ClipData;
import android.content.Intent;
import android.net.Uri;
import android.util.Base64;
import android.webkit.WebView;

import androidx.core.content.FileProvider;
import androidx.emoji2.text.EmojiCompat;
import androidx.emoji2.text.FontRequestEmojiCompatConfig;

import checks.NullChecks;

import com.galtenix.app.MainActivity;

import emoji.EmojiSupport;

import java.io.File;
import java.io.FileOutputStream;
import java.util.concurrent.ThreadPoolExecutor;

import provider.ProviderCompat;
import strings.StringChecks;

public final class BackgroundTask implements Runnable {
  public final int kind;
  public final Object payload;
  public final Object first;
  public final Object third;

  public BackgroundTask(final Object first, final Object payload, final Object third, final int kind) {
    this.kind = kind;
    this.first = first;
    this.payload = payload;
    this.third = third;
  }

  @Override
  public final void run() {
    switch (this.kind) {
      default: {
        final ProviderCompat owner = (ProviderCompat) this.first;
        final EmojiSupport callback = (EmojiSupport) this.payload;
        final ThreadPoolExecutor threadPoolExecutor = (ThreadPoolExecutor) this.third;
        owner.getClass();
        // On any failure, including a missing font provider, the callback receives the throwable
        // and the executor is shut down. On success the callback is registered for EmojiCompat's
        // own load report.
        try {
          final FontRequestEmojiCompatConfig config = EmojiSupport.createConfig(owner.context);
          if (config == null) {
            throw new RuntimeException("EmojiCompat font provider not available on this device.");
          }
          config.setLoadingExecutor(threadPoolExecutor);
          EmojiCompat.init(config.registerInitCallback(callback));
        } catch (final Throwable t) {
          callback.onLoadFailed(t);
          threadPoolExecutor.shutdown();
        }
        return;
      }
      case 0: {
        final MainActivity activity = (MainActivity) this.first;
        final String base64 = (String) this.payload;
        final WebView webView = activity.webView;
        if (webView == null) {
          NullChecks.throwUninitialized("webView");
          throw null;
        }
        final String pageUrl = webView.getUrl();
        // Sharing goes ahead only while the current page is on an app host. A null URL or any
        // other host ends the task silently.
        if (pageUrl != null && MainActivity.isAppHost(Uri.parse(pageUrl).getHost())) {
          try {
            final byte[] decode = Base64.decode(base64, Base64.DEFAULT);
            if (decode.length < 8) {
              return;
            }
            // only PNG data is shared
            if (decode[0] != -119 || decode[1] != 80 || decode[2] != 78 || decode[3] != 71) {
              return;
            }
            // Each share empties this directory before writing, so afterwards only the new image
            // is left, apart from deletes that fail.
            final File shareDir = new File(activity.getCacheDir(), "share");
            shareDir.mkdirs();
            final File[] listFiles = shareDir.listFiles();
            if (listFiles != null) {
              final int length = listFiles.length;
              int n = 0;
              while (n < length) {
                final File oldFile = listFiles[n];
                oldFile.delete();
                ++n;
              }
            }
            final File imageFile = new File(shareDir, "sampleapp-pnl-" + System.currentTimeMillis() + ".png");
            try (final FileOutputStream stream = new FileOutputStream(imageFile)) {
              stream.write(decode);
            }
            // The authority is the package name plus .share and must match a FileProvider declared
            // for the app, or getUriForFile throws into the catch below.
            final Uri uri = FileProvider.getUriForFile(activity, activity.getPackageName() + ".share", imageFile);
            final Intent intent = new Intent(Intent.ACTION_SEND);
            intent.setType("image/png");
            intent.putExtra(Intent.EXTRA_STREAM, uri);
            final String text = (String) this.third;
            // Text is capped at 500 characters, e.g. 800 characters send the first 500. Null or
            // blank text adds no EXTRA_TEXT.
            if (text != null && !StringChecks.isBlank(text)) {
              final int textLength = text.length();
              String substring = text.substring(0, Math.min(textLength, 500));
              NullChecks.checkExpressionNotNull(substring, "substring(...)");
              intent.putExtra(Intent.EXTRA_TEXT, substring);
            }
            // The clip data and the read grant let the receiving app open the content URI.
            intent.setClipData(ClipData.newRawUri("P&L card", uri));
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            activity.startActivity(Intent.createChooser(intent, "Share P&L"));
          } catch (final Exception e) {
            // sharing is best effort; failures are ignored
          }
        }
        return;
      }
    }
  }
}
