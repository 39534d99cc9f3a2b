package app.webview;

import app.ui.InsetsListener;
import app.ui.WindowInsetsState;

import android.view.View;

import checks.NullChecks;

import com.galtenix.app.MainActivity;

import geometry.InsetValues;

import java.util.ArrayList;

import navigation.ReselectionListener;
import navigation.SelectionListener;
import refresh.RefreshListener;
import refresh.ScrollUpCallback;
import splash.SplashCondition;

public final class MainActivityInsetsListener implements SplashCondition, SelectionListener, ReselectionListener, RefreshListener, ScrollUpCallback, InsetsListener {
  public final MainActivity activity;

  public MainActivityInsetsListener(final MainActivity activity) {
    this.activity = activity;
  }

  /**
   * Reports the activity's starting flag.
   */
  @Override
  public boolean isFlagSet() {
    return this.activity.starting;
  }
  
  /**
   * Replaces all padding: the system-bar top goes to swipeRefresh, the bottom to bottomNav, e.g.
   * insets 63 and 48 give (0,63,0,0) and (0,0,0,48). Insets are returned unconsumed.
   */
  @Override
  public WindowInsetsState applyWindowInsets(final View view, final WindowInsetsState insets) {
    final ArrayList tabList = MainActivity.tabList;
    NullChecks.checkParameterNotNull(view, "<unused var>");
    final InsetValues systemBars = insets.impl.getInsets(7);
    NullChecks.checkExpressionNotNull(systemBars, "getInsets(...)");
    final View swipeRefresh = this.activity.swipeRefresh;
    if (swipeRefresh == null) {
      NullChecks.throwUninitialized("swipeRefresh");
      throw null;
    }
    swipeRefresh.setPadding(0, systemBars.top, 0, 0);
    final View bottomNav = this.activity.bottomNav;
    if (bottomNav == null) {
      NullChecks.throwUninitialized("bottomNav");
      throw null;
    }
    bottomNav.setPadding(0, 0, 0, systemBars.bottom);
    return insets;
  }
}
