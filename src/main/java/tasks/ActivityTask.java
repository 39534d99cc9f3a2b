package tasks;

import com.galtenix.app.MainActivity;

/**
 * A UI action posted for the activity with one value; kind 1 applies the theme that the page asked
 * for.
 */
public final class ActivityTask implements Runnable {
  public final MainActivity activity;
  public final int kind;
  public final String value;

  public ActivityTask(final MainActivity activity, final int kind, final String value) {
    this.activity = activity;
    this.kind = kind;
    this.value = value;
  }

  @Override
  public final void run() {
    if (this.kind == 1) {
      this.activity.applyTheme(this.value);
    }
  }
}
