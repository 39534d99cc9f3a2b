package app.webview;

import androidx.activity.H_2;
import androidx.fragment.app.G;

import com.galtenix.app.MainActivity;

import java.util.concurrent.CopyOnWriteArrayList;

/**
 * An activity owner starts enabled as kind 0; a G host starts disabled as kind 1.
 */
public final class BackCallbackHolder {
  public boolean enabled;
  public int kind;
  public Object owner;
  /**
   * Copy-on-write, so callbacks can be added or removed while the list is iterated.
   */
  public final CopyOnWriteArrayList callbacks;
  public H_2 dispatcher;

  public BackCallbackHolder(final boolean enabled) {
    this.enabled = enabled;
    this.callbacks = new CopyOnWriteArrayList();
  }
  
  public BackCallbackHolder(final MainActivity activity) {
    this(true);
    this.kind = 0;
    this.owner = activity;
  }

  public BackCallbackHolder(G host) {
    this(false);
    this.kind = 1;
    this.owner = host;
  }
}
