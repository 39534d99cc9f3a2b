package compat;

import android.widget.EditText;

/**
 * Base of the system bar controllers: the light bar calls do nothing unless a controller overrides
 * them.
 */
public class CompatBase {
  public CompatBase(final int unused) {
  }

  public void setLightStatusBar(final boolean light) {
  }

  public void setLightNavigationBar(final boolean light) {
  }

  /** True when the field takes typed input, that is its input type is not 0. */
  public static boolean isEditable(final EditText editText) {
    return editText.getInputType() != 0;
  }
}
