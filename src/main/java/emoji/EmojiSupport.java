package emoji;

import android.content.Context;
import android.util.Log;

import androidx.emoji2.text.DefaultEmojiCompatConfig;
import androidx.emoji2.text.EmojiCompat;
import androidx.emoji2.text.FontRequestEmojiCompatConfig;

/**
 * Hears how emoji font loading ends; a failure, from EmojiCompat or before it starts, is reported
 * through onLoadFailed.
 */
public class EmojiSupport extends EmojiCompat.InitCallback {
  /** The config for the device's emoji font provider, or null when the device has none. */
  public static FontRequestEmojiCompatConfig createConfig(final Context context) {
    return DefaultEmojiCompatConfig.create(context);
  }

  @Override
  public void onFailed(final Throwable throwable) {
    onLoadFailed(throwable);
  }

  public void onLoadFailed(final Throwable throwable) {
    Log.w("EmojiSupport", "Emoji font loading failed", throwable);
  }
}
