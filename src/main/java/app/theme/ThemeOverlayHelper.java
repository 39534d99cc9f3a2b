/*
 * Wraps a context in the theme overlay named by materialThemeOverlay, resolved from the attribute
 * set, the default style attribute and the default style resource. The context comes back
 * unchanged when no overlay is set. It also comes back unchanged when it is already a
 * ThemedContext for the same overlay, so repeated calls do not stack wrappers.
 */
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

  public static Context wrapWithOverlayTheme(
      final Context context, final AttributeSet attrs, final int defStyleAttr, final int defStyleRes) {
    TypedArray a = context.obtainStyledAttributes(attrs, ThemeOverlayHelper.overlayAttrs, defStyleAttr, defStyleRes);
    int resourceId = a.getResourceId(0, 0);
    a.recycle();
    boolean alreadyWrapped = context instanceof ThemedContext && ((ThemedContext)context).themeResId == resourceId;
    if (resourceId != 0 && !alreadyWrapped) {
      final ThemedContext wrapper = new ThemedContext(context, resourceId);
      final TypedArray themeValues = context.obtainStyledAttributes(attrs, ThemeOverlayHelper.themeAttrs);
      int theme = themeValues.getResourceId(0, 0);
      final int appTheme = themeValues.getResourceId(1, 0);
      themeValues.recycle();
      // The android theme attribute is preferred over the app one. Whichever is found is
      // force-applied on top of the overlay, e.g. overlay X with only app theme Y gives X, then Y.
      if (theme == 0) {
        theme = appTheme;
      }
      if (theme != 0) {
        wrapper.getTheme().applyStyle(theme, true);
      }
      return wrapper;
    }
    return context;
  }
}
