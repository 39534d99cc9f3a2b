package app.theme;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import themes.ThemedContext;

public abstract class ThemeOverlayHelper {
  public static final int[] overlayAttrs;
  public static final int[] themeAttrs;

  static {
    themeAttrs = new int[] { android.R.attr.theme, androidx.appcompat.R.attr.theme };
    overlayAttrs = new int[] { com.google.android.material.R.attr.materialThemeOverlay };
  }

  /**
   * Wraps the context in the overlay theme unless it is already a ThemedContext with that same
   * theme id; with no overlay set, the context is returned unchanged.
   */
  public static Context wrapWithOverlayTheme(
      final Context context, final AttributeSet attrs, final int n, final int n2) {
    TypedArray a = context.obtainStyledAttributes(attrs, ThemeOverlayHelper.overlayAttrs, n, n2);
    int resourceId = a.getResourceId(0, 0);
    a.recycle();
    boolean b = context instanceof ThemedContext && ((ThemedContext)context).themeResId == resourceId;
    if (resourceId != 0 && !b) {
      final ThemedContext wrapper = new ThemedContext(context, resourceId);
      final TypedArray obtainStyledAttributes = context.obtainStyledAttributes(attrs, ThemeOverlayHelper.themeAttrs);
      int theme = obtainStyledAttributes.getResourceId(0, 0);
      final int resourceId2 = obtainStyledAttributes.getResourceId(1, 0);
      obtainStyledAttributes.recycle();
      // The first attribute wins; the second is used only when the first is 0.
      if (theme == 0) {
        theme = resourceId2;
      }
      if (theme != 0) {
        // Applied over the overlay with force set, so the view's own theme overrides overlay
        // values.
        wrapper.getTheme().applyStyle(theme, true);
      }
      return wrapper;
    }
    return context;
  }
}
