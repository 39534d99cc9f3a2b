/*
 * Adds the extra-data hook to the delegating provider. The hook only dereferences the delegate and
 * puts nothing into the node info or its bundle.
 */
package app.access;

import android.os.Bundle;
import android.view.accessibility.AccessibilityNodeInfo;

import provider.ProviderCompat;

public final class ExtraDataAccessibilityProvider extends AccessibilityProviderDelegate {
  public ExtraDataAccessibilityProvider(final ProviderCompat providerCompat) {
    super(providerCompat);
  }

  @Override
  public final void addExtraDataToAccessibilityNodeInfo(int virtualViewId, AccessibilityNodeInfo info, String extraDataKey, Bundle arguments) {
    this.delegate.getClass();
  }
}
