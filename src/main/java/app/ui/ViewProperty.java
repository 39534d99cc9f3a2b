package app.ui;

import android.view.View;

/**
 * A typed property of a view: how to read it, write it and tell whether two values differ.
 */
public abstract class ViewProperty {
  public int tagKey;
  public Class valueType;
  public int contentChangeType;
  public int minSdk;

  public ViewProperty(final int unused) {
  }

  public abstract Object getValue(View view);

  public abstract void setValue(View view, Object value);

  public abstract boolean valuesDiffer(Object oldValue, Object newValue);
}
