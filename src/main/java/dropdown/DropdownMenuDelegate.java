package dropdown;

import android.view.View;
import android.widget.AutoCompleteTextView;

/**
 * The dropdown menu's text field and its end icon.
 */
public class DropdownMenuDelegate {
  public AutoCompleteTextView autoCompleteTextView;
  public View iconView;
}
