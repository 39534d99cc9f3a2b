package dropdown;

/**
 * Holds the dropdown menu's delegate.
 */
public class DelegateHolder {
  public Object delegate;
}
