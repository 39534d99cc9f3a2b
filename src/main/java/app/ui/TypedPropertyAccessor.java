/*
 * Reads, writes and compares one accessibility property of a view through ViewCompat, chosen by
 * kind. Kind 0 is screen reader focusable, kind 1 is the pane title, and any other value is the
 * heading flag. The constructor also fills the inherited tag key, value type, content change type
 * and minimum SDK.
 */
package app.ui;

import android.text.TextUtils;
import android.view.View;

import androidx.core.view.ViewCompat;

public final class TypedPropertyAccessor extends ViewProperty {
  public final int kind;
  
  public TypedPropertyAccessor(final int tagKey, final Class valueType, final int contentChangeType, final int minSdk, final int kind) {
    super(0);
    this.kind = kind;
    this.tagKey = tagKey;
    this.valueType = valueType;
    this.contentChangeType = contentChangeType;
    this.minSdk = minSdk;
  }
  
  @Override
  public final Object getValue(final View view) {
    switch (this.kind) {
      default:
        return ViewCompat.isAccessibilityHeading(view);
      case 1:
        return ViewCompat.getAccessibilityPaneTitle(view);
      case 0:
        return ViewCompat.isScreenReaderFocusable(view);
    }
  }
  
  @Override
  public final void setValue(final View view, final Object o) {
    switch (this.kind) {
      default:
        ViewCompat.setAccessibilityHeading(view, (Boolean)o);
        return;
      case 1:
        ViewCompat.setAccessibilityPaneTitle(view, (CharSequence)o);
        return;
      case 0:
        ViewCompat.setScreenReaderFocusable(view, (Boolean)o);
    }
  }
  
  @Override
  public final boolean valuesDiffer(final Object o, final Object o2) {
    // The Boolean kinds treat null as false, so null and false never differ while null and true
    // do. Pane titles are compared by their characters.
    switch (this.kind) {
      default:
        final Boolean b = (Boolean)o;
        final Boolean b2 = (Boolean)o2;
        return (b != null && b) != (b2 != null && b2);
      case 1:
        return !TextUtils.equals((CharSequence)o, (CharSequence)o2);
      case 0:
        final Boolean b3 = (Boolean)o;
        final Boolean b4 = (Boolean)o2;
        return (b3 != null && b3) != (b4 != null && b4);
    }
  }
}
