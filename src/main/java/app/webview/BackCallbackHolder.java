package app.webview;

import android.webkit.WebView;

import androidx.activity.OnBackPressedCallback;
import androidx.activity.OnBackPressedDispatcher;
import androidx.fragment.app.FragmentManager;

import checks.NullChecks;

import com.galtenix.app.MainActivity;

import java.util.concurrent.CopyOnWriteArrayList;

/**
 * An activity owner starts enabled as kind 0; a FragmentManager host starts disabled as kind 1.
 */
public final class BackCallbackHolder extends OnBackPressedCallback {
  public boolean enabled;
  public int kind;
  public Object owner;
  /**
   * Copy-on-write, so callbacks can be added or removed while the list is iterated.
   */
  public final CopyOnWriteArrayList callbacks;
  public OnBackPressedDispatcher dispatcher;

  public BackCallbackHolder(final boolean enabled) {
    super(enabled);
    this.enabled = enabled;
    this.callbacks = new CopyOnWriteArrayList();
  }
  
  public BackCallbackHolder(final MainActivity activity) {
    this(true);
    this.kind = 0;
    this.owner = activity;
  }

  public BackCallbackHolder(FragmentManager host) {
    this(false);
    this.kind = 1;
    this.owner = host;
  }

  /**
   * Kind 0 goes back in the WebView's history while it can, then leaves the activity; kind 1 pops
   * its host's back stack.
   */
  @Override
  public final void handleOnBackPressed() {
    if (this.kind != 0) {
      ((FragmentManager) this.owner).popBackStackImmediate();
      return;
    }
    final MainActivity activity = (MainActivity) this.owner;
    final WebView webView = activity.webView;
    if (webView == null) {
      NullChecks.throwUninitialized("webView");
      throw null;
    }
    if (webView.canGoBack()) {
      webView.goBack();
    } else {
      activity.finish();
    }
  }
}
