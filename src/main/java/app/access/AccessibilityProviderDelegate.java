/*
 * Adapts a ProviderCompat to the platform AccessibilityNodeProvider. Node creation and focus
 * lookup unwrap the NodeInfoWrapper's info, and pass null through when the delegate returns no
 * wrapper. Actions go to performNodeAction with their arguments unchanged.
 */
package app.access;

import android.os.Bundle;
import android.view.accessibility.AccessibilityNodeInfo;
import android.view.accessibility.AccessibilityNodeProvider;

import java.util.List;

import provider.ProviderCompat;

public class AccessibilityProviderDelegate extends AccessibilityNodeProvider {
  public final ProviderCompat delegate;

  public AccessibilityProviderDelegate(final ProviderCompat delegate) {
    this.delegate = delegate;
  }

  @Override
  public final AccessibilityNodeInfo createAccessibilityNodeInfo(int virtualViewId) {
    NodeInfoWrapper nodeInfo = this.delegate.createNodeInfo(virtualViewId);
    if (nodeInfo == null) {
      return null;
    }
    return nodeInfo.info;
  }

  @Override
  public final List findAccessibilityNodeInfosByText(String text, int virtualViewId) {
    // getClass() only dereferences the delegate, so a null delegate throws here. Otherwise no
    // search is made and the result is null.
    this.delegate.getClass();
    return null;
  }

  @Override
  public final AccessibilityNodeInfo findFocus(int focus) {
    NodeInfoWrapper nodeInfo = this.delegate.findFocusedNode(focus);
    if (nodeInfo == null) {
      return null;
    }
    return nodeInfo.info;
  }

  @Override
  public final boolean performAction(int virtualViewId, int action, Bundle arguments) {
    return this.delegate.performNodeAction(virtualViewId, action, arguments);
  }
}
