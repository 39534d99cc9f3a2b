package provider;

import android.content.Context;
import android.os.Bundle;

import app.access.NodeInfoWrapper;

/**
 * An accessibility node provider: it has no node, no focus and handles no action until a subclass
 * overrides these calls.
 */
public class ProviderCompat {
  public Context context;

  public NodeInfoWrapper createNodeInfo(final int virtualViewId) {
    return null;
  }

  public NodeInfoWrapper findFocusedNode(final int focusType) {
    return null;
  }

  public boolean performNodeAction(final int virtualViewId, final int action, final Bundle arguments) {
    return false;
  }
}
