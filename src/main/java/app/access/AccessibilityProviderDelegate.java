package app.access;

import android.os.Bundle;
import android.view.accessibility.AccessibilityNodeInfo;
import android.view.accessibility.AccessibilityNodeProvider;

import java.util.List;

import provider.ProviderCompat;

/**
 * Exposes a ProviderCompat to the framework; a null wrapper from the delegate becomes null,
 * meaning no node.
 */
public class AccessibilityProviderDelegate extends AccessibilityNodeProvider {
  public final ProviderCompat delegate;

  public AccessibilityProviderDelegate(final ProviderCompat delegate) {
    this.delegate = delegate;
  }

  @Override
  public final AccessibilityNodeInfo createAccessibilityNodeInfo(int i) {
    NodeInfoWrapper nodeInfo = this.delegate.createNodeInfo(i);
    if (nodeInfo == null) {
      return null;
    }
    return nodeInfo.info;
  }

  /**
   * Text search is not offered and always returns null; getClass() only throws if the delegate is
   * null.
   */
  @Override
  public final List findAccessibilityNodeInfosByText(String str, int i) {
    this.delegate.getClass();
    return null;
  }

  @Override
  public final AccessibilityNodeInfo findFocus(int i) {
    NodeInfoWrapper nodeInfo = this.delegate.findFocusedNode(i);
    if (nodeInfo == null) {
      return null;
    }
    return nodeInfo.info;
  }

  @Override
  public final boolean performAction(int i, int i2, Bundle bundle) {
    return this.delegate.performNodeAction(i, i2, bundle);
  }
}
