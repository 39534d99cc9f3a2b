package app.access;

import android.view.accessibility.AccessibilityNodeInfo;

/**
 * Wraps the framework's node info.
 */
public class NodeInfoWrapper {
  public final AccessibilityNodeInfo info;

  public NodeInfoWrapper(final AccessibilityNodeInfo info) {
    this.info = info;
  }
}
