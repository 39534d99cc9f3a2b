package app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.text.InputType;
import android.util.AttributeSet;
import android.view.View;
import android.view.Window;
import android.view.accessibility.AccessibilityNodeInfo;
import android.widget.AutoCompleteTextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import app.access.ExtraDataAccessibilityProvider;
import app.access.NodeInfoWrapper;
import app.access.TouchExplorationListener;
import app.theme.ThemeOverlayHelper;
import app.ui.LegacyDarkWindowBarsController;
import app.ui.LegacyWindowBarsController;
import app.ui.ModernWindowBarsController;
import app.ui.TypedPropertyAccessor;
import app.ui.ViewBoundsSnapshot;
import app.ui.WindowInsetsBarsController;
import app.webview.BackCallbackHolder;
import app.webview.BackgroundTask;

import com.galtenix.app.R;

import compat.CompatBase;

import dropdown.DelegateHolder;
import dropdown.DropdownMenuDelegate;

import emoji.EmojiSupport;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import provider.ProviderCompat;

import themes.ThemedContext;

import views.ViewHandle;

/** The support code's public calls (jobs 13 to 20). */
@RunWith(RobolectricTestRunner.class)
public class SupportCodeTest {
  private final Context context = RuntimeEnvironment.getApplication();

  @Test
  public void barsControllersSetAndClearOnlyTheirLightBits() {
    final Window window = Robolectric.buildActivity(Activity.class).setup().get().getWindow();
    final View decor = window.getDecorView();
    final ViewHandle handle = new ViewHandle(decor, 0);
    final CompatBase[] controllers = {new LegacyWindowBarsController(window, handle),
        new LegacyDarkWindowBarsController(window, handle), new WindowInsetsBarsController(window, handle),
        new ModernWindowBarsController(window, handle)};
    for (CompatBase controller : controllers) {
      final int navigation = controller instanceof LegacyWindowBarsController
          && !(controller instanceof LegacyDarkWindowBarsController) ? 0 : 0x10;
      decor.setSystemUiVisibility(0);
      controller.setLightStatusBar(true);
      controller.setLightNavigationBar(true);
      assertEquals(0x2000 | navigation, decor.getSystemUiVisibility() & 0x2010);
      controller.setLightStatusBar(false);
      assertEquals(navigation, decor.getSystemUiVisibility() & 0x2010);
      controller.setLightNavigationBar(false);
      assertEquals(0, decor.getSystemUiVisibility() & 0x2010);
      if (controller instanceof LegacyWindowBarsController) {
        assertEquals(Integer.MIN_VALUE, window.getAttributes().flags & Integer.MIN_VALUE);
      }
    }
    // the insets controller's appearance follows too
    final WindowInsetsBarsController insets = (WindowInsetsBarsController) controllers[2];
    insets.setLightStatusBar(true);
    insets.setLightNavigationBar(true);
    assertEquals(24, window.getInsetsController().getSystemBarsAppearance() & 24);
    insets.setLightStatusBar(false);
    assertEquals(16, window.getInsetsController().getSystemBarsAppearance() & 24);
  }

  @Test
  public void accessibilityProviderHandsOnToTheProviderCompat() {
    final AccessibilityNodeInfo node = AccessibilityNodeInfo.obtain();
    final ExtraDataAccessibilityProvider provider = new ExtraDataAccessibilityProvider(new ProviderCompat() {
      @Override public NodeInfoWrapper createNodeInfo(int id) { return id == 1 ? new NodeInfoWrapper(node) : null; }
      @Override public NodeInfoWrapper findFocusedNode(int type) { return new NodeInfoWrapper(node); }
      @Override public boolean performNodeAction(int id, int action, Bundle arguments) { return action == 16; }
    });
    assertSame(node, provider.createAccessibilityNodeInfo(1));
    assertNull(provider.createAccessibilityNodeInfo(2));
    assertSame(node, provider.findFocus(AccessibilityNodeInfo.FOCUS_ACCESSIBILITY));
    assertTrue(provider.performAction(1, 16, null));
    assertFalse(provider.performAction(1, 32, null));
    assertNull(new ExtraDataAccessibilityProvider(new ProviderCompat()).findFocus(1));
  }

  @Test
  public void typedPropertiesAreSetReadBackAndCompared() {
    final View view = new View(context);
    final TypedPropertyAccessor focusable = new TypedPropertyAccessor(1, Boolean.class, 0, 28, 0);
    final TypedPropertyAccessor paneTitle = new TypedPropertyAccessor(2, CharSequence.class, 8, 28, 1);
    final TypedPropertyAccessor heading = new TypedPropertyAccessor(3, Boolean.class, 0, 28, 2);
    focusable.setValue(view, true);
    paneTitle.setValue(view, "Filters");
    heading.setValue(view, true);
    assertEquals(true, focusable.getValue(view));
    assertEquals("Filters", paneTitle.getValue(view).toString());
    assertEquals(true, heading.getValue(view));
    assertFalse(heading.valuesDiffer(null, false));
    assertTrue(focusable.valuesDiffer(null, true));
    assertFalse(paneTitle.valuesDiffer(null, null));
    assertTrue(paneTitle.valuesDiffer("Filters", "Sort"));
    assertThrows(ClassCastException.class, () -> heading.setValue(view, "yes"));
  }

  @Test
  public void themeOverlayWrapsOnceAndOnlyWithAnOverlay() {
    final AttributeSet attrs = Robolectric.buildAttributeSet()
        .addAttribute(R.attr.materialThemeOverlay, "@style/ThemeOverlay.MaterialComponents.Dark").build();
    final Context wrapped = ThemeOverlayHelper.wrapWithOverlayTheme(context, attrs, 0, 0);
    assertEquals(R.style.ThemeOverlay_MaterialComponents_Dark, ((ThemedContext) wrapped).themeResId);
    assertSame(wrapped, ThemeOverlayHelper.wrapWithOverlayTheme(wrapped, attrs, 0, 0));
    assertSame(context, ThemeOverlayHelper.wrapWithOverlayTheme(context, Robolectric.buildAttributeSet().build(), 0, 0));
  }

  @Test
  public void dropdownIconFollowsTouchExplorationOnlyWhenNotEditable() {
    final DropdownMenuDelegate menu = new DropdownMenuDelegate();
    menu.autoCompleteTextView = new AutoCompleteTextView(context);
    menu.autoCompleteTextView.setInputType(InputType.TYPE_NULL);
    menu.iconView = new View(context);
    final DelegateHolder holder = new DelegateHolder();
    holder.delegate = menu;
    final TouchExplorationListener listener = new TouchExplorationListener(holder);
    listener.onTouchExplorationStateChanged(true);
    assertEquals(View.IMPORTANT_FOR_ACCESSIBILITY_NO, menu.iconView.getImportantForAccessibility());
    listener.onTouchExplorationStateChanged(false);
    assertEquals(View.IMPORTANT_FOR_ACCESSIBILITY_YES, menu.iconView.getImportantForAccessibility());
    menu.autoCompleteTextView.setInputType(InputType.TYPE_CLASS_TEXT);
    listener.onTouchExplorationStateChanged(true);
    assertEquals(View.IMPORTANT_FOR_ACCESSIBILITY_YES, menu.iconView.getImportantForAccessibility());
  }

  @Test
  public void boundsSnapshotKeepsLeftAndTop() {
    final View item = new View(context);
    item.layout(5, 7, 50, 70);
    final ViewBoundsSnapshot snapshot = new ViewBoundsSnapshot();
    snapshot.captureBounds(new RecyclerView.ViewHolder(item) { });
    assertEquals(5, snapshot.left);
    assertEquals(7, snapshot.top);
  }

  @Test
  public void emojiLoadingWithoutAFontProviderReportsAndShutsDown() {
    final ProviderCompat owner = new ProviderCompat();
    owner.context = context;
    final Throwable[] failure = new Throwable[1];
    final EmojiSupport callback = new EmojiSupport() {
      @Override public void onLoadFailed(Throwable throwable) { failure[0] = throwable; }
    };
    final ThreadPoolExecutor executor = new ThreadPoolExecutor(1, 1, 1, TimeUnit.SECONDS, new LinkedBlockingQueue<>());
    new BackgroundTask(owner, callback, executor, 1).run();
    assertEquals("EmojiCompat font provider not available on this device.", failure[0].getMessage());
    assertTrue(executor.isShutdown());
  }

  @Test
  public void backForAFragmentHostPopsItsBackStack() {
    final FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
    final FragmentManager fragments = activity.getSupportFragmentManager();
    fragments.beginTransaction().add(new Fragment(), "page").addToBackStack("page").commit();
    fragments.executePendingTransactions();
    final BackCallbackHolder back = new BackCallbackHolder(fragments);
    assertFalse(back.isEnabled());
    activity.getOnBackPressedDispatcher().addCallback(back);
    back.setEnabled(true);
    activity.getOnBackPressedDispatcher().onBackPressed();
    assertEquals(0, fragments.getBackStackEntryCount());
  }
}
