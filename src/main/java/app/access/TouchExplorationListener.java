/*
 * Reacts to touch exploration turning on or off by changing whether a dropdown field's icon is
 * important for accessibility. The listener wraps a DelegateHolder, and that holder's delegate
 * must be a DropdownMenuDelegate because the callback casts it. Equality and hash code follow the
 * owner, so two listeners built around equal holders count as the same listener wherever listeners
 * are compared.
 */
package app.access;

import android.view.View;
import android.view.accessibility.AccessibilityManager;

import compat.CompatBase;
import dropdown.DelegateHolder;
import dropdown.DropdownMenuDelegate;

public final class TouchExplorationListener implements AccessibilityManager.TouchExplorationStateChangeListener {
  public final DelegateHolder owner;

  public TouchExplorationListener(final DelegateHolder owner) {
    this.owner = owner;
  }
  
  @Override
  public final boolean equals(final Object o) {
    if (this == o) {
      return true;
    }
    if (!(o instanceof TouchExplorationListener)) {
      return false;
    }
    final TouchExplorationListener touchExplorationListener = (TouchExplorationListener)o;
    return this.owner.equals(touchExplorationListener.owner);
  }
  
  @Override
  public final int hashCode() {
    return this.owner.hashCode();
  }
  
  @Override
  public final void onTouchExplorationStateChanged(final boolean enabled) {
    final DropdownMenuDelegate menuDelegate = (DropdownMenuDelegate) this.owner.delegate;
    // Only a non-editable field changes the icon's accessibility importance; exploration on hides
    // the icon from accessibility, off makes it important.
    if (menuDelegate.autoCompleteTextView != null && !CompatBase.isEditable(menuDelegate.autoCompleteTextView)) {
      final int importance = enabled ? View.IMPORTANT_FOR_ACCESSIBILITY_NO : View.IMPORTANT_FOR_ACCESSIBILITY_YES;
      menuDelegate.iconView.setImportantForAccessibility(importance);
    }
  }
}
